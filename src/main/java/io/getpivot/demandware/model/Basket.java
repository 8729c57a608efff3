/*
 * Holds one basket as read from JSON: money amounts, identifiers, addresses, and lists of items,
 * shipments and payments, exposed through getters with no setters apart from the entity tag.
 * LoganSquare fills the annotated fields by JSON key through its mapper. Android's Parcelable
 * support copies every field, including the tag, into and out of a Parcel. The tag has no JSON key
 * and is set afterwards through setETag. The field order in writeToParcel and in the Parcel
 * constructor must match exactly, because a Parcel is read back by position.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class Basket implements Parcelable, ETag {
    @JsonField(name = "_flash")
    protected ArrayList<Flash> mFlashes;
    /**
     * Amounts and flags use wrapper types, so an absent or JSON null value stays null instead of
     * becoming 0 or false.
     */
    @JsonField(name = "adjusted_merchant_total_tax")
    protected Double mAdjustedMerchantTotalTax;
    @JsonField(name = "adjusted_shipping_total_tax")
    protected Double mAdjustedShippingTotalTax;
    @JsonField(name = "agent_basket")
    protected Boolean mAgentBasket;
    @JsonField(name = "basket_id")
    protected String mBasketId;
    @JsonField(name = "billing_address")
    protected OrderAddress mBillingAddress;
    @JsonField(name = "channel_type")
    protected String mChannelType;
    /**
     * Lists follow the same rule: null means the key was absent or null, while an empty list means
     * an empty JSON array.
     */
    @JsonField(name = "coupon_items")
    protected ArrayList<CouponItem> mCouponItems;
    @JsonField(name = "currency")
    protected String mCurrency;
    @JsonField(name = "customer_info")
    protected CustomerInfo mCustomerInfo;
    @JsonField(name = "gift_certificate_items")
    protected ArrayList<GiftCertificateItem> mGiftCertificateItems;
    @JsonField(name = "merchendize_total_tax")
    protected Double mMerchandizeTotalTax;
    @JsonField(name = "notes")
    protected SimpleLink mNotes;
    @JsonField(name = "order_price_adjustments")
    protected ArrayList<PriceAdjustment> mOrderPriceAdjustments;
    @JsonField(name = "order_total")
    protected Double mOrderTotal;
    @JsonField(name = "payment_instruments")
    protected ArrayList<OrderPaymentInstrument> mPaymentInstruments;
    @JsonField(name = "product_items")
    protected ArrayList<ProductItem> mProductItems;
    @JsonField(name = "product_sub_total")
    protected Double mProductSubTotal;
    @JsonField(name = "product_total")
    protected Double mProductTotal;
    @JsonField(name = "shipments")
    protected ArrayList<Shipment> mShipments;
    @JsonField(name = "shipping_items")
    protected ArrayList<ShippingItem> mShippingItems;
    @JsonField(name = "shipping_total")
    protected Double mShippingTotal;
    @JsonField(name = "shipping_total_tax")
    protected Double mShippingTotalTax;
    @JsonField(name = "tax_total")
    protected Double mTaxTotal;
    @JsonField(name = "taxation")
    protected String mTaxation;
    /**
     * This field is not annotated, so neither JSON parsing nor serializing touches it; it only
     * arrives through setETag and travels through the Parcel.
     */
    protected String mETag;

    /**
     * The JSON mapper, in the same package, uses this constructor to create an empty instance
     * before filling its fields.
     */
    protected Basket() {
    }

    public Double getAdjustedMerchantTotalTax() {
        return mAdjustedMerchantTotalTax;
    }

    public Double getAdjustedShippingTotalTax() {
        return mAdjustedShippingTotalTax;
    }

    public Boolean getAgentBasket() {
        return mAgentBasket;
    }

    public String getBasketId() {
        return mBasketId;
    }

    public OrderAddress getBillingAddress() {
        return mBillingAddress;
    }

    public String getChannelType() {
        return mChannelType;
    }

    public ArrayList<CouponItem> getCouponItems() {
        return mCouponItems;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public CustomerInfo getCustomerInfo() {
        return mCustomerInfo;
    }

    public ArrayList<GiftCertificateItem> getGiftCertificateItems() {
        return mGiftCertificateItems;
    }

    public Double getMerchandizeTotalTax() {
        return mMerchandizeTotalTax;
    }

    public SimpleLink getNotes() {
        return mNotes;
    }

    public ArrayList<PriceAdjustment> getOrderPriceAdjustments() {
        return mOrderPriceAdjustments;
    }

    public Double getOrderTotal() {
        return mOrderTotal;
    }

    /**
     * The wildcard element type means callers cannot add anything but null through this getter,
     * though they still receive the stored list itself.
     */
    public ArrayList<? extends OrderPaymentInstrument> getPaymentInstruments() {
        return mPaymentInstruments;
    }

    public ArrayList<? extends ProductItem> getProductItems() {
        return mProductItems;
    }

    public Double getProductSubTotal() {
        return mProductSubTotal;
    }

    public Double getProductTotal() {
        return mProductTotal;
    }

    public ArrayList<? extends Shipment> getShipments() {
        return mShipments;
    }

    public ArrayList<ShippingItem> getShippingItems() {
        return mShippingItems;
    }

    public Double getShippingTotal() {
        return mShippingTotal;
    }

    public Double getShippingTotalTax() {
        return mShippingTotalTax;
    }

    public Double getTaxTotal() {
        return mTaxTotal;
    }

    public String getTaxation() {
        return mTaxation;
    }

    public String getETag() {
        return mETag;
    }

    @Override
    public void setETag(String etag) {
        mETag = etag;
    }

    public ArrayList<Flash> getFlashes() {
        return mFlashes;
    }

    @Override
    public int describeContents() {
        // Returning 0 flags no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a marker for a null list, which createTypedArrayList reads back as
        // null, so null lists and empty lists both survive.
        dest.writeTypedList(mFlashes);
        // writeValue tags each boxed Double or Boolean with its type, so a null comes back as null
        // rather than 0.
        dest.writeValue(this.mAdjustedMerchantTotalTax);
        dest.writeValue(this.mAdjustedShippingTotalTax);
        dest.writeValue(this.mAgentBasket);
        dest.writeString(this.mBasketId);
        // writeParcelable records the object's class along with its contents, and readParcelable
        // uses the supplied class loader to rebuild it; a null is written and read back as null.
        dest.writeParcelable(this.mBillingAddress, flags);
        dest.writeString(this.mChannelType);
        dest.writeTypedList(mCouponItems);
        dest.writeString(this.mCurrency);
        dest.writeParcelable(this.mCustomerInfo, flags);
        dest.writeTypedList(mGiftCertificateItems);
        dest.writeValue(this.mMerchandizeTotalTax);
        dest.writeParcelable(this.mNotes, flags);
        dest.writeTypedList(mOrderPriceAdjustments);
        dest.writeValue(this.mOrderTotal);
        dest.writeTypedList(mPaymentInstruments);
        dest.writeTypedList(mProductItems);
        dest.writeValue(this.mProductSubTotal);
        dest.writeValue(this.mProductTotal);
        dest.writeTypedList(mShipments);
        dest.writeTypedList(mShippingItems);
        dest.writeValue(this.mShippingTotal);
        dest.writeValue(this.mShippingTotalTax);
        dest.writeValue(this.mTaxTotal);
        dest.writeString(this.mTaxation);
        // The tag is written last, so the constructor must also read it last.
        dest.writeString(this.mETag);
    }

    /**
     * Reads every value in exactly the order writeToParcel wrote it; swapping or adding a field on
     * one side only shifts every later read onto the wrong data.
     */
    protected Basket(Parcel in) {
        this.mFlashes = in.createTypedArrayList(Flash.CREATOR);
        // Casting readValue's result restores the boxed type, including a null.
        this.mAdjustedMerchantTotalTax = (Double) in.readValue(Double.class.getClassLoader());
        this.mAdjustedShippingTotalTax = (Double) in.readValue(Double.class.getClassLoader());
        this.mAgentBasket = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mBasketId = in.readString();
        this.mBillingAddress = in.readParcelable(OrderAddress.class.getClassLoader());
        this.mChannelType = in.readString();
        this.mCouponItems = in.createTypedArrayList(CouponItem.CREATOR);
        this.mCurrency = in.readString();
        this.mCustomerInfo = in.readParcelable(CustomerInfo.class.getClassLoader());
        this.mGiftCertificateItems = in.createTypedArrayList(GiftCertificateItem.CREATOR);
        this.mMerchandizeTotalTax = (Double) in.readValue(Double.class.getClassLoader());
        this.mNotes = in.readParcelable(SimpleLink.class.getClassLoader());
        this.mOrderPriceAdjustments = in.createTypedArrayList(PriceAdjustment.CREATOR);
        this.mOrderTotal = (Double) in.readValue(Double.class.getClassLoader());
        this.mPaymentInstruments = in.createTypedArrayList(OrderPaymentInstrument.CREATOR);
        this.mProductItems = in.createTypedArrayList(ProductItem.CREATOR);
        this.mProductSubTotal = (Double) in.readValue(Double.class.getClassLoader());
        this.mProductTotal = (Double) in.readValue(Double.class.getClassLoader());
        this.mShipments = in.createTypedArrayList(Shipment.CREATOR);
        this.mShippingItems = in.createTypedArrayList(ShippingItem.CREATOR);
        this.mShippingTotal = (Double) in.readValue(Double.class.getClassLoader());
        this.mShippingTotalTax = (Double) in.readValue(Double.class.getClassLoader());
        this.mTaxTotal = (Double) in.readValue(Double.class.getClassLoader());
        this.mTaxation = in.readString();
        this.mETag = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild Basket instances from a Parcel.
     */
    public static final Creator<Basket> CREATOR = new Creator<Basket>() {
        public Basket createFromParcel(Parcel source) {
            return new Basket(source);
        }

        // Supplies arrays for Parcel reads of Basket arrays; each entry starts out null.
        public Basket[] newArray(int size) {
            return new Basket[size];
        }
    };
}
