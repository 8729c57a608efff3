/*
 * Describes one shipping method option, with its identifiers, an optional price and any shipping
 * promotions, filled from JSON by its mapper. As a Parcelable it writes and reads its five fields
 * in one fixed order, which both sides must keep.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class ShippingMethod implements Parcelable {
    @JsonField(name = "description")
    protected String mDescription;

    @JsonField(name = "id")
    protected String mId;

    @JsonField(name = "name")
    protected String mName;

    @JsonField(name = "price")
    protected Double mPrice;

    @JsonField(name = "shipping_promotions")
    protected ArrayList<ShippingPromotion> mShippingPromotions;

    /**
     * Only the id is set; description, name, price and promotions stay null, so serializing the
     * result writes just "id".
     */
    public static ShippingMethod create(String id) {
        ShippingMethod shippingMethod = new ShippingMethod();
        shippingMethod.mId = id;
        return shippingMethod;
    }

    protected ShippingMethod() {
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

    public ArrayList<ShippingPromotion> getShippingPromotions() {
        return mShippingPromotions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDescription);
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        // writeValue records the type with the value, so a null price can be written and read back
        // as null, which writeDouble cannot represent.
        dest.writeValue(this.mPrice);
        dest.writeTypedList(this.mShippingPromotions);
    }

    protected ShippingMethod(Parcel in) {
        this.mDescription = in.readString();
        this.mId = in.readString();
        this.mName = in.readString();
        // Must match the writeValue call above; the cast holds because only a Double or null was
        // written.
        this.mPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.mShippingPromotions = in.createTypedArrayList(ShippingPromotion.CREATOR);
    }

    public static final Parcelable.Creator<ShippingMethod> CREATOR = new Parcelable.Creator<ShippingMethod>() {
        @Override
        public ShippingMethod createFromParcel(Parcel source) {
            return new ShippingMethod(source);
        }

        @Override
        public ShippingMethod[] newArray(int size) {
            return new ShippingMethod[size];
        }
    };
}
