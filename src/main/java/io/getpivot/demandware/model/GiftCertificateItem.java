/*
 * Holds a gift certificate item's amount, message, recipient email and name, sender name and
 * shipment id. It is filled from JSON by its mapper, read through getters, and flattened to a
 * Parcel for passing between Android components.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GiftCertificateItem implements Parcelable {

    /**
     * The amount allocated for this item.
     */
    @JsonField(name = "amount")
    protected double mAmount;

    /**
     * The message text to be sent with the gift certificate.
     */
    @JsonField(name = "message")
    protected String mMessage;

    /**
     *  The recipient's email address.
     */
    @JsonField(name = "recipient_email")
    protected String mRecipientEmail;

    /**
     * 	The recipient name.
     */
    @JsonField(name = "recipient_name")
    protected String mRecipientName;

    /**
     *  The sender name.
     */
    @JsonField(name = "sender_name")
    protected String mSenderName;

    /**
     * 	The id of the shipment for this item.
     */
    @JsonField(name = "shipment_id")
    protected String mShipmentId;


    /**
     * Protected so the mapper in this package can build an empty item before assigning fields.
     */
    protected GiftCertificateItem() {    }


    public double getAmount() {
        return mAmount;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getRecipientEmail() {
        return mRecipientEmail;
    }

    public String getRecipientName() {
        return mRecipientName;
    }

    public String getSenderName() {
        return mSenderName;
    }

    public String getShipmentId() {
        return mShipmentId;
    }



    /**
     * Returns 0: the parcel holds only doubles and strings, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the amount, then the five strings in declaration order; the Parcel constructor below
     * reads the same sequence, and adding a field means adding it at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mAmount);
        dest.writeString(mMessage);
        dest.writeString(mRecipientEmail);
        dest.writeString(mRecipientName);
        dest.writeString(mSenderName);
        dest.writeString(mShipmentId);
    }

    /**
     * Reads fields back in the order writeToParcel wrote them; a null string written to the Parcel
     * comes back as null.
     */
    protected GiftCertificateItem(Parcel in) {
        mAmount = in.readDouble();
        mMessage = in.readString();
        mRecipientEmail = in.readString();
        mRecipientName = in.readString();
        mSenderName = in.readString();
        mShipmentId = in.readString();
    }

    /**
     * The Android framework looks up this CREATOR field to recreate items and item arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<GiftCertificateItem> CREATOR = new Parcelable.Creator<GiftCertificateItem>() {
        @Override
        public GiftCertificateItem createFromParcel(Parcel source) {
            return new GiftCertificateItem(source);
        }

        @Override
        public GiftCertificateItem[] newArray(int size) {
            return new GiftCertificateItem[size];
        }
    };

}
