/*
 * Models one shipping method as four strings and a list of shipping promotions, filled in by the
 * generated JSON mapper and able to travel in an Android Parcel. The mapper sets the fields
 * directly through package access. The parcel write and the parcel constructor must keep the same
 * field order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class PivotShippingMethod implements Parcelable {
    @JsonField(name = "description")
    protected String mDescription;
    @JsonField(name = "id")
    protected String mId;
    @JsonField(name = "name")
    protected String mName;
    @JsonField(name = "price")
    protected String mPrice;
    /**
     * Null when the JSON key is absent or its value is not an array.
     */
    @JsonField(name = "shipping_promotions")
    protected ArrayList<ShippingPromotion> mShippingPromotions;

    /**
     * Protected, with no arguments, so the mapper in this package can create an empty instance and
     * fill it in.
     */
    protected PivotShippingMethod() {
    }

    public String getDescription() {
        return mDescription;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getPrice() {
        return mPrice;
    }

    /**
     * Price is the only field with a setter. The mapper uses it when it parses the price.
     */
    public void setPrice(String price) {
        mPrice = price;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<ShippingPromotion> getShippingPromotions() {
        return mShippingPromotions;
    }

    public static final Parcelable.Creator<PivotShippingMethod> CREATOR = new Parcelable.Creator<PivotShippingMethod>() {
        @Override
        public PivotShippingMethod createFromParcel(Parcel source) {
            return new PivotShippingMethod(source);
        }

        @Override
        public PivotShippingMethod[] newArray(int size) {
            return new PivotShippingMethod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the order the parcel constructor reads back in. Adding or moving a
        // field means changing both places together.
        dest.writeString(this.mDescription);
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mPrice);
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // missing list stays missing after the round trip.
        dest.writeTypedList(mShippingPromotions);
    }

    protected PivotShippingMethod(Parcel in) {
        this.mDescription = in.readString();
        this.mId = in.readString();
        this.mName = in.readString();
        this.mPrice = in.readString();
        this.mShippingPromotions = in.createTypedArrayList(ShippingPromotion.CREATOR);
    }
}
