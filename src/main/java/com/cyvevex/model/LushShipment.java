/*
 * Shipment subclass carrying a store origin id, a shipment type string and a LushShippingMethod.
 * It is mapped to JSON through the annotated keys and copied through Android Parcels.
 * writeToParcel and the Parcel constructor handle the inherited fields first and then these three,
 * in the same order.
 */
package com.cyvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Shipment;

@JsonObject
public class LushShipment extends Shipment {

    /**
     * Overrides with the narrower LushShippingMethod type and returns the field declared in this
     * class, so callers reach the store-pickup flag without a cast.
     */
    @Override
    public LushShippingMethod getShippingMethod() {
        return mShippingMethod;
    }

    @JsonField(name = "shipping_method")
    protected LushShippingMethod mShippingMethod;

    @JsonField(name = "c_fromStoreId")
    protected String mFromStoreId;

    @JsonField(name = "c_shipmentType")
    protected String mShipmentType;

    public String getFromStoreId() {
        return mFromStoreId;
    }

    public void setFromStoreId(final String fromStoreId) {
        this.mFromStoreId = fromStoreId;
    }

    public String getShipmentType() {
        return mShipmentType;
    }

    public void setShipmentType(final String shipmentType) {
        this.mShipmentType = shipmentType;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);

        // writeParcelable also accepts a null method, which readParcelable in the constructor
        // gives back as null.
        dest.writeParcelable(this.mShippingMethod, flags);
        dest.writeString(mFromStoreId);
        dest.writeString(mShipmentType);
    }

    public LushShipment() {
    }

    protected LushShipment(final Parcel in) {
        super(in);

        // Reads must mirror writeToParcel step for step: the inherited part, then the method, then
        // fromStoreId and shipmentType. A mismatch shifts every later value.
        this.mShippingMethod = in.readParcelable(LushShippingMethod.class.getClassLoader());
        mFromStoreId = in.readString();
        mShipmentType = in.readString();
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel, including when one is nested
     * inside another parcelable.
     */
    public static final Parcelable.Creator<LushShipment> CREATOR = new Parcelable.Creator<LushShipment>() {
        public LushShipment createFromParcel(final Parcel source) {
            return new LushShipment(source);
        }

        public LushShipment[] newArray(final int size) {
            return new LushShipment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
