/*
 * Holds one shipment's totals, tax amounts, gift details, identifiers, status, address and
 * shipping method. The JSON mapper fills it from keyed fields, and it can also be rebuilt from an
 * Android Parcel. Instances come from create() or from the mapper, since the constructor is
 * protected. Only the gift flag, gift message, shipment id, address and method have setters, and
 * each setter returns this so calls can be chained. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Shipment implements Parcelable {

    /**
     * Gives code outside the package an empty shipment: every double is 0.0, gift is false, and
     * every reference is null. It is then filled through the chained setters, for example
     * Shipment.create().setGift(true).setGiftMessage("Enjoy").
     */
    public static Shipment create() {
        return new Shipment();
    }

    /**
     * Like the other doubles here, this stays 0.0 when the JSON omits its key, so it cannot be
     * told apart from a real zero.
     */
    @JsonField(name = "adjusted_merchandize_total_tax")
    protected double mAdjustedMerchandizeTotalTax;

    @JsonField(name = "adjusted_shipping_total_tax")
    protected double mAdjustedShippingTotalTax;

    /**
     * A primitive, so it is false unless the JSON or a setter sets it.
     */
    @JsonField(name = "gift")
    protected boolean mGift;

    @JsonField(name = "gift_message")
    protected String mGiftMessage;

    @JsonField(name = "merchandize_total_tax")
    protected double mMerchandizeTotalTax;

    @JsonField(name = "product_sub_total")
    protected double mProductSubTotal;

    @JsonField(name = "product_total")
    protected double mProductTotal;

    @JsonField(name = "shipment_id")
    protected String mShipmentId;

    @JsonField(name = "shipment_no")
    protected String mShipmentNo;

    @JsonField(name = "shipment_total")
    protected double mShipmentTotal;

    @JsonField(name = "shipping_address")
    protected OrderAddress mShippingAddress;

    @JsonField(name = "shipping_method")
    protected ShippingMethod mShippingMethod;

    @JsonField(name = "shipping_status")
    protected String mShippingStatus;

    @JsonField(name = "shipping_total")
    protected double mShippingTotal;

    @JsonField(name = "shipping_total_tax")
    protected double mShippingTotalTax;

    @JsonField(name = "tax_total")
    protected double mTaxTotal;

    /**
     * Used both by create() and by the JSON mapper, which then assigns fields one key at a time.
     */
    protected Shipment() {
    }

    public double getAdjustedMerchandizeTotalTax() {
        return mAdjustedMerchandizeTotalTax;
    }

    public double getAdjustedShippingTotalTax() {
        return mAdjustedShippingTotalTax;
    }

    public boolean isGift() {
        return mGift;
    }

    /**
     * Returns this so that several setters can be chained on one expression.
     */
    public Shipment setGift(boolean isGift) {
        mGift = isGift;
        return this;
    }

    public String getGiftMessage() {
        return mGiftMessage;
    }

    public Shipment setGiftMessage(String giftMessage) {
        mGiftMessage = giftMessage;
        return this;
    }

    public double getMerchandizeTotalTax() {
        return mMerchandizeTotalTax;
    }

    public double getProductSubTotal() {
        return mProductSubTotal;
    }

    public double getProductTotal() {
        return mProductTotal;
    }

    public String getShipmentId() {
        return mShipmentId;
    }

    public Shipment setShipmentId(String shipmentId) {
        mShipmentId = shipmentId;
        return this;
    }

    public String getShipmentNo() {
        return mShipmentNo;
    }

    public double getShipmentTotal() {
        return mShipmentTotal;
    }

    public OrderAddress getShippingAddress() {
        return mShippingAddress;
    }

    /**
     * Stores the given reference as is; a null removes the address, and serialize then omits the
     * key.
     */
    public Shipment setShippingAddress(OrderAddress shippingAddress) {
        mShippingAddress = shippingAddress;
        return this;
    }

    public ShippingMethod getShippingMethod() {
        return mShippingMethod;
    }

    public Shipment setShippingMethod(ShippingMethod shippingMethod) {
        mShippingMethod = shippingMethod;
        return this;
    }

    public String getShippingStatus() {
        return mShippingStatus;
    }

    public double getShippingTotal() {
        return mShippingTotal;
    }

    public double getShippingTotalTax() {
        return mShippingTotalTax;
    }

    public double getTaxTotal() {
        return mTaxTotal;
    }


    // region: Parcelable

    @Override
    public int describeContents() {
        // 0 declares that the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read by position, so this write order must match the reads in the Parcel
        // constructor exactly. Inserting a field in only one place would shift every value after
        // it.
        dest.writeDouble(this.mAdjustedMerchandizeTotalTax);
        dest.writeDouble(this.mAdjustedShippingTotalTax);
        // Parcel has no write for a single boolean used here, so the flag is stored as the byte 1
        // or 0. The constructor reads it back with != 0.
        dest.writeByte(mGift ? (byte) 1 : (byte) 0);
        dest.writeString(this.mGiftMessage);
        dest.writeDouble(this.mMerchandizeTotalTax);
        dest.writeDouble(this.mProductSubTotal);
        dest.writeDouble(this.mProductTotal);
        dest.writeString(this.mShipmentId);
        dest.writeString(this.mShipmentNo);
        dest.writeDouble(this.mShipmentTotal);
        // writeParcelable records the class name before the contents and accepts null, so an
        // absent address or method reads back as null.
        dest.writeParcelable(this.mShippingAddress, 0);
        dest.writeParcelable(this.mShippingMethod, 0);
        dest.writeString(this.mShippingStatus);
        dest.writeDouble(this.mShippingTotal);
        dest.writeDouble(this.mShippingTotalTax);
        dest.writeDouble(this.mTaxTotal);
    }

    protected Shipment(Parcel in) {
        this.mAdjustedMerchandizeTotalTax = in.readDouble();
        this.mAdjustedShippingTotalTax = in.readDouble();
        // Any non-zero byte is read as true, which matches the 1 written for a gift.
        this.mGift = in.readByte() != 0;
        this.mGiftMessage = in.readString();
        this.mMerchandizeTotalTax = in.readDouble();
        this.mProductSubTotal = in.readDouble();
        this.mProductTotal = in.readDouble();
        this.mShipmentId = in.readString();
        this.mShipmentNo = in.readString();
        this.mShipmentTotal = in.readDouble();
        // The class loaders let the Parcel find OrderAddress's and ShippingMethod's CREATOR
        // objects when rebuilding the nested values.
        this.mShippingAddress = in.readParcelable(OrderAddress.class.getClassLoader());
        this.mShippingMethod = in.readParcelable(ShippingMethod.class.getClassLoader());
        this.mShippingStatus = in.readString();
        this.mShippingTotal = in.readDouble();
        this.mShippingTotalTax = in.readDouble();
        this.mTaxTotal = in.readDouble();
    }

    /**
     * Android rebuilds Shipment objects and typed arrays from a Parcel through CREATOR.
     */
    public static final Creator<Shipment> CREATOR = new Creator<Shipment>() {
        @Override
        public Shipment createFromParcel(Parcel source) {
            return new Shipment(source);
        }

        @Override
        public Shipment[] newArray(int size) {
            return new Shipment[size];
        }
    };

    // endregion
}
