/*
 * Holds a shipping promotion's message, link, id and name as strings, filled from JSON by its
 * mapper and exposed through getters. As a Parcelable it writes and reads the four fields in one
 * fixed order, which writeToParcel and the Parcel constructor must both keep.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ShippingPromotion implements Parcelable {
    @JsonField(name = "callout_msg")
    protected String mCalloutMsg;

    @JsonField(name = "link")
    protected String mLink;

    @JsonField(name = "promotion_id")
    protected String mPromotionId;

    @JsonField(name = "promotion_name")
    protected String mPromotionName;

    /**
     * Used by the mapper, which then sets fields directly; all four start as null.
     */
    protected ShippingPromotion() {
    }

    public String getCalloutMsg() {
        return mCalloutMsg;
    }

    public String getLink() {
        return mLink;
    }

    public String getPromotionId() {
        return mPromotionId;
    }

    public String getPromotionName() {
        return mPromotionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are carried as null through the parcel, so an unset field stays null after
        // reading.
        dest.writeString(this.mCalloutMsg);
        dest.writeString(this.mLink);
        dest.writeString(this.mPromotionId);
        dest.writeString(this.mPromotionName);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; swapping any two would mix up their
     * values without an error.
     */
    protected ShippingPromotion(Parcel in) {
        this.mCalloutMsg = in.readString();
        this.mLink = in.readString();
        this.mPromotionId = in.readString();
        this.mPromotionName = in.readString();
    }

    public static final Parcelable.Creator<ShippingPromotion> CREATOR = new Parcelable.Creator<ShippingPromotion>() {
        @Override
        public ShippingPromotion createFromParcel(Parcel source) {
            return new ShippingPromotion(source);
        }

        @Override
        public ShippingPromotion[] newArray(int size) {
            return new ShippingPromotion[size];
        }
    };
}
