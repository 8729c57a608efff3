/*
 * A product item with two extra string fields, the originating store id and the shipment type. The
 * JSON mapper fills them through the setters, and they travel in a Parcel after the parent's
 * fields.
 */
package com.cyvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.ProductItem;

@JsonObject
public class LushProductItem extends ProductItem {

    /**
     * Either field may be null when the JSON lacks the key or holds null there.
     */
    @JsonField(name = "c_fromStoreId")
    protected String mFromStoreId;

    @JsonField(name = "c_shipmentType")
    protected String mShipmentType;

    // GETTER/SETTER

    public String getFromStoreId() {
        return mFromStoreId;
    }

    public void setFromStoreId(String fromStoreId) {
        mFromStoreId = fromStoreId;
    }

    public String getShipmentType() {
        return mShipmentType;
    }

    public void setShipmentType(String shipmentType) {
        mShipmentType = shipmentType;
    }

    // PARCELABLE

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parent's fields come first, then store id and shipment type; the parcel constructor must
     * read in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mFromStoreId);
        dest.writeString(mShipmentType);
    }

    /**
     * Public no-argument constructor, used by the JSON mapper when it builds an instance.
     */
    public LushProductItem() {
        super();
    }

    /**
     * Reads the two strings back in the order writeToParcel wrote them; swapping them would
     * silently exchange the values.
     */
    protected LushProductItem(Parcel in) {
        super(in);
        mFromStoreId = in.readString();
        mShipmentType = in.readString();
    }

    /**
     * Android uses this to recreate items and arrays from a Parcel.
     */
    public static final Parcelable.Creator<LushProductItem> CREATOR = new Parcelable.Creator<LushProductItem>() {
        @Override
        public LushProductItem createFromParcel(Parcel source) {
            return new LushProductItem(source);
        }

        @Override
        public LushProductItem[] newArray(int size) {
            return new LushProductItem[size];
        }
    };
}
