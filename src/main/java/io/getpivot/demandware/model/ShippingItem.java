/*
 * Holds one shipping line item's amounts, identifiers and price adjustments. Its mapper fills the
 * annotated protected fields directly, and callers read them only through getters. Parcelable
 * support lets it pass between Android components: writeToParcel and the Parcel constructor handle
 * all twelve fields in one fixed order, and CREATOR calls that constructor. A new field must be
 * written and read at the same position in both places.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class ShippingItem implements Parcelable {
    @JsonField(name = "adjusted_tax")
    protected double mAdjustedTax;

    @JsonField(name = "base_price")
    protected double mBasePrice;

    @JsonField(name = "item_id")
    protected String mItemId;

    @JsonField(name = "item_text")
    protected String mItemText;

    @JsonField(name = "price")
    protected double mPrice;

    /**
     * Null when the JSON had no array under this key, otherwise holding the parsed entries in
     * array order.
     */
    @JsonField(name = "price_adjustments")
    protected ArrayList<PriceAdjustment> mPriceAdjustments;

    @JsonField(name = "price_after_item_discount")
    protected double mPriceAfterItemDiscount;

    @JsonField(name = "shipment_id")
    protected String mShipmentId;

    @JsonField(name = "tax")
    protected double mTax;

    @JsonField(name = "tax_basis")
    protected double mTaxBasis;

    @JsonField(name = "tax_class_id")
    protected String mTaxClassId;

    @JsonField(name = "tax_rate")
    protected double mTaxRate;

    /**
     * Used by the mapper, which sets fields directly afterwards; until then the doubles are 0.0
     * and the other fields null.
     */
    protected ShippingItem() {
    }

    public double getAdjustedTax() {
        return mAdjustedTax;
    }

    public double getBasePrice() {
        return mBasePrice;
    }

    public String getItemId() {
        return mItemId;
    }

    public String getItemText() {
        return mItemText;
    }

    public double getPrice() {
        return mPrice;
    }

    /**
     * Returns the field itself, not a copy, so changes a caller makes to the list are seen by this
     * object.
     */
    public ArrayList<PriceAdjustment> getPriceAdjustments() {
        return mPriceAdjustments;
    }

    public double getPriceAfterItemDiscount() {
        return mPriceAfterItemDiscount;
    }

    public String getShipmentId() {
        return mShipmentId;
    }

    public double getTax() {
        return mTax;
    }

    public double getTaxBasis() {
        return mTaxBasis;
    }

    public String getTaxClassId() {
        return mTaxClassId;
    }

    public double getTaxRate() {
        return mTaxRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.mAdjustedTax);
        dest.writeDouble(this.mBasePrice);
        dest.writeString(this.mItemId);
        dest.writeString(this.mItemText);
        dest.writeDouble(this.mPrice);
        // writeTypedList marks a null list, so createTypedArrayList returns null rather than an
        // empty list; each element uses PriceAdjustment's own Parcelable code.
        dest.writeTypedList(this.mPriceAdjustments);
        dest.writeDouble(this.mPriceAfterItemDiscount);
        dest.writeString(this.mShipmentId);
        dest.writeDouble(this.mTax);
        dest.writeDouble(this.mTaxBasis);
        dest.writeString(this.mTaxClassId);
        dest.writeDouble(this.mTaxRate);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; any mismatch puts values into the wrong
     * fields with no error raised.
     */
    protected ShippingItem(Parcel in) {
        this.mAdjustedTax = in.readDouble();
        this.mBasePrice = in.readDouble();
        this.mItemId = in.readString();
        this.mItemText = in.readString();
        this.mPrice = in.readDouble();
        this.mPriceAdjustments = in.createTypedArrayList(PriceAdjustment.CREATOR);
        this.mPriceAfterItemDiscount = in.readDouble();
        this.mShipmentId = in.readString();
        this.mTax = in.readDouble();
        this.mTaxBasis = in.readDouble();
        this.mTaxClassId = in.readString();
        this.mTaxRate = in.readDouble();
    }

    public static final Parcelable.Creator<ShippingItem> CREATOR = new Parcelable.Creator<ShippingItem>() {
        @Override
        public ShippingItem createFromParcel(Parcel source) {
            return new ShippingItem(source);
        }

        @Override
        public ShippingItem[] newArray(int size) {
            return new ShippingItem[size];
        }
    };
}
