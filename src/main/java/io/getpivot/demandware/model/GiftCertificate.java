/*
 * Holds a gift certificate's amounts, enabled flag, masked code, merchant id, message, recipient,
 * sender and status, filled from JSON by its mapper and passed between Android components as a
 * Parcelable. The public surface is getters only; values are set by JSON parsing or by reading a
 * Parcel.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GiftCertificate implements Parcelable {

    /**
     * Protected so the mapper in this package can create an empty instance to fill.
     */
    protected GiftCertificate() {
    }

    /**
     * The amount of the gift certificate.
     */
    @JsonField(name = "amount")
    protected double mAmount;

    @JsonField(name = "balance")
    protected double mBalance;

    @JsonField(name = "description")
    protected String mDescription;

    /**
     * Defaults to false when the JSON leaves it out.
     */
    @JsonField(name = "enabled")
    protected boolean enabled;

    @JsonField(name = "masked_gift_certificate_code")
    protected String mMaskedGiftCertificateCode;

    @JsonField(name = "merchant_id")
    protected String mMerchantId;

    @JsonField(name = "message")
    protected String mMessage;

    @JsonField(name = "recipient_email")
    protected String mRecipientEmail;

    @JsonField(name = "recipient_name")
    protected String mRecipientName;

    @JsonField(name = "sender_name")
    protected String mSenderName;

    @JsonField(name = "status")
    protected String mStatus;

    public double getAmount() {
        return mAmount;
    }

    public double getBalance() {
        return mBalance;
    }

    public String getDescription() {
        return mDescription;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getMaskedGiftCertificateCode() {
        return mMaskedGiftCertificateCode;
    }

    public String getMerchantId() {
        return mMerchantId;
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

    public String getStatus() {
        return mStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in declaration order, with enabled between description and the masked
     * code; the Parcel constructor must read them in exactly this order, since a Parcel carries no
     * field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mAmount);
        dest.writeDouble(mBalance);
        dest.writeString(mDescription);
        // The flag travels as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(mMaskedGiftCertificateCode);
        dest.writeString(mMerchantId);
        dest.writeString(mMessage);
        dest.writeString(mRecipientEmail);
        dest.writeString(mRecipientName);
        dest.writeString(mSenderName);
        dest.writeString(mStatus);
    }

    protected GiftCertificate(Parcel in) {
        mAmount = in.readDouble();
        mBalance = in.readDouble();
        mDescription = in.readString();
        // Any non-zero byte reads back as true, matching the 1 written for true.
        enabled = in.readByte() != 0;
        mMaskedGiftCertificateCode = in.readString();
        mMerchantId = in.readString();
        mMessage = in.readString();
        mRecipientEmail = in.readString();
        mRecipientName = in.readString();
        mSenderName = in.readString();
        mStatus = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a certificate and newArray to allocate typed
     * arrays when unmarshalling.
     */
    public static final Parcelable.Creator<GiftCertificate> CREATOR = new Parcelable.Creator<GiftCertificate>() {
        public GiftCertificate createFromParcel(Parcel source) {
            return new GiftCertificate(source);
        }

        public GiftCertificate[] newArray(int size) {
            return new GiftCertificate[size];
        }
    };
}
