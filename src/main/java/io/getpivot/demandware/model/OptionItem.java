/*
 * Describes an option line item with prices, taxes, identifiers and three nested lists, exposed
 * through read-only getters. The package's JSON mapper writes the protected fields directly. The
 * class also implements Android's Parcelable. writeToParcel and the Parcel constructor must list
 * the fields in the same order with matching types, because a Parcel carries no field names.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@SuppressWarnings("unused")
@JsonObject
public class OptionItem implements Parcelable {

    @JsonField(name = "adjusted_tax")
    protected double mAdjustedTax;

    @JsonField(name = "base_price")
    protected double mBasePrice;

    @JsonField(name = "bonus_product_line_item")
    protected boolean mBonusProductLineItem;

    @JsonField(name = "bundle_product_items")
    protected ArrayList<BundledProductItem> mBundledProductItems;

    @JsonField(name = "inventory_id")
    protected String mInventoryId;

    @JsonField(name = "item_id")
    protected String mItemId;

    @JsonField(name = "item_text")
    protected String mItemText;

    @JsonField(name = "option_id")
    protected String mOptionId;

    /**
     * Items of the same type, so one option item can contain further option items; both the JSON
     * mapper and the Parcel code recurse through this list.
     */
    @JsonField(name = "option_items")
    protected ArrayList<OptionItem> mOptionItems;

    @JsonField(name = "option_value_id")
    protected String mOptionValueId;

    @JsonField(name = "price")
    protected double mPrice;

    @JsonField(name = "price_adjustments")
    protected ArrayList<PriceAdjustment> mPriceAdjustments;

    @JsonField(name = "price_after_item_discount")
    protected double mPriceAfterItemDiscount;

    @JsonField(name = "price_after_order_discount")
    protected double mPriceAfterOrderDiscount;

    @JsonField(name = "product_id")
    protected String mProductId;

    @JsonField(name = "product_name")
    protected String mProductName;

    @JsonField(name = "quantity")
    protected double mQuantity;

    @JsonField(name = "shipment_id")
    protected String mShipmentId;

    @JsonField(name = "shipping_item_id")
    protected String mShippingItemId;

    @JsonField(name = "tax")
    protected double mTax;

    @JsonField(name = "tax_basis")
    protected double mTaxBasis;

    @JsonField(name = "tax_class_id")
    protected String mTaxClassId;

    @JsonField(name = "tax_rate")
    protected double mTaxRate;

    /**
     * Non-public no-argument constructor used by the JSON mapper, which sets the fields itself
     * after construction.
     */
    protected OptionItem() {
    }

    public double getAdjustedTax() {
        return mAdjustedTax;
    }

    public double getBasePrice() {
        return mBasePrice;
    }

    /**
     * False both when the JSON said false and when the key was missing or null.
     */
    public boolean isBonusProductLineItem() {
        return mBonusProductLineItem;
    }

    public ArrayList<BundledProductItem> getBundledProductItems() {
        return mBundledProductItems;
    }

    public String getInventoryId() {
        return mInventoryId;
    }

    public String getItemId() {
        return mItemId;
    }

    public String getItemText() {
        return mItemText;
    }

    public String getOptionId() {
        return mOptionId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object.
     */
    public ArrayList<OptionItem> getOptionItems() {
        return mOptionItems;
    }

    public String getOptionValueId() {
        return mOptionValueId;
    }

    public double getPrice() {
        return mPrice;
    }

    public ArrayList<PriceAdjustment> getPriceAdjustments() {
        return mPriceAdjustments;
    }

    public double getPriceAfterItemDiscount() {
        return mPriceAfterItemDiscount;
    }

    public double getPriceAfterOrderDiscount() {
        return mPriceAfterOrderDiscount;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getProductName() {
        return mProductName;
    }

    public double getQuantity() {
        return mQuantity;
    }

    public String getShipmentId() {
        return mShipmentId;
    }

    public String getShippingItemId() {
        return mShippingItemId;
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
        // The order here must match the Parcel constructor step for step; any mismatch shifts
        // every later read.
        dest.writeDouble(this.mAdjustedTax);
        dest.writeDouble(this.mBasePrice);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.mBonusProductLineItem ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mBundledProductItems);
        dest.writeString(this.mInventoryId);
        dest.writeString(this.mItemId);
        dest.writeString(this.mItemText);
        dest.writeString(this.mOptionId);
        // Unlike the other two lists, this one goes through the generic writeList, which records
        // each element's class so readList can rebuild it with a class loader.
        dest.writeList(this.mOptionItems);
        dest.writeString(this.mOptionValueId);
        dest.writeDouble(this.mPrice);
        dest.writeTypedList(this.mPriceAdjustments);
        dest.writeDouble(this.mPriceAfterItemDiscount);
        dest.writeDouble(this.mPriceAfterOrderDiscount);
        dest.writeString(this.mProductId);
        dest.writeString(this.mProductName);
        dest.writeDouble(this.mQuantity);
        dest.writeString(this.mShipmentId);
        dest.writeString(this.mShippingItemId);
        dest.writeDouble(this.mTax);
        dest.writeDouble(this.mTaxBasis);
        dest.writeString(this.mTaxClassId);
        dest.writeDouble(this.mTaxRate);
    }

    protected OptionItem(Parcel in) {
        this.mAdjustedTax = in.readDouble();
        this.mBasePrice = in.readDouble();
        this.mBonusProductLineItem = in.readByte() != 0;
        this.mBundledProductItems = in.createTypedArrayList(BundledProductItem.CREATOR);
        this.mInventoryId = in.readString();
        this.mItemId = in.readString();
        this.mItemText = in.readString();
        this.mOptionId = in.readString();
        // The field is set to an empty list before reading, so it is never null after this
        // constructor. An item written with a null option_items list therefore comes back with an
        // empty one, while the typed lists read with createTypedArrayList come back null.
        this.mOptionItems = new ArrayList<OptionItem>();
        // OptionItem's class loader lets each element be re-created through CREATOR, including
        // nested items.
        in.readList(this.mOptionItems, OptionItem.class.getClassLoader());
        this.mOptionValueId = in.readString();
        this.mPrice = in.readDouble();
        this.mPriceAdjustments = in.createTypedArrayList(PriceAdjustment.CREATOR);
        this.mPriceAfterItemDiscount = in.readDouble();
        this.mPriceAfterOrderDiscount = in.readDouble();
        this.mProductId = in.readString();
        this.mProductName = in.readString();
        this.mQuantity = in.readDouble();
        this.mShipmentId = in.readString();
        this.mShippingItemId = in.readString();
        this.mTax = in.readDouble();
        this.mTaxBasis = in.readDouble();
        this.mTaxClassId = in.readString();
        this.mTaxRate = in.readDouble();
    }

    /**
     * Android calls this to rebuild an item from a Parcel; newArray only allocates an array of
     * null slots.
     */
    public static final Parcelable.Creator<OptionItem> CREATOR = new Parcelable.Creator<OptionItem>() {
        @Override
        public OptionItem createFromParcel(Parcel source) {
            return new OptionItem(source);
        }

        @Override
        public OptionItem[] newArray(int size) {
            return new OptionItem[size];
        }
    };
}
