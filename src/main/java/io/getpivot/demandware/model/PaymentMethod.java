/*
 * Holds one payment method as parsed from JSON, with its id, display strings and list of card
 * specs, and carries it between Android components as a Parcelable. Each card spec in the list is
 * parceled through that class's own parcel code.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class PaymentMethod implements Parcelable {

    @JsonField(name = "cards")
    protected ArrayList<PaymentCardSpec> mCards;
    @JsonField(name = "description")
    protected String mDescription;
    @JsonField(name = "id")
    protected String mId;
    @JsonField(name = "image")
    protected String mImage;
    @JsonField(name = "name")
    protected String mName;

    protected PaymentMethod() {
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this method's data.
     */
    public ArrayList<PaymentCardSpec> getCards() {
        return mCards;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each spec through its own writeToParcel, and createTypedArrayList
        // rebuilds them with PaymentCardSpec.CREATOR. A null list comes back as null.
        dest.writeTypedList(this.mCards);
        dest.writeString(this.mDescription);
        dest.writeString(this.mId);
        dest.writeString(this.mImage);
        dest.writeString(this.mName);
    }

    /**
     * Reads in the order writeToParcel writes, starting with the card list. Changing the order on
     * one side only puts every following string into the wrong field.
     */
    protected PaymentMethod(Parcel in) {
        this.mCards = in.createTypedArrayList(PaymentCardSpec.CREATOR);
        this.mDescription = in.readString();
        this.mId = in.readString();
        this.mImage = in.readString();
        this.mName = in.readString();
    }

    public static final Parcelable.Creator<PaymentMethod> CREATOR = new Parcelable.Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel source) {
            return new PaymentMethod(source);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
}
