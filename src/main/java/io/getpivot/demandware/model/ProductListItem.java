/*
 * Holds one item of a product list as read from or written to JSON. Its fields are nullable boxed
 * types, so an absent value stays distinct from zero or false. The JSON names in the annotations
 * match those used by ProductListItem$$JsonObjectMapper, which fills the protected fields directly
 * from the same package. Instances come from create or from the mapper, and they can pass between
 * Android components as a Parcelable whose write order and read order must agree.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@SuppressWarnings("unused")
@JsonObject
public class ProductListItem implements Parcelable {
    @JsonField(name = "id")
    protected String mId;
    
    @JsonField(name = "priority")
    protected Integer mPriority;

    @JsonField(name = "product_id")
    protected String mProductId;

    @JsonField(name = "product_details_link")
    protected ProductDetailsLink mProductDetailsLink;

    /**
     * Has no getter. The JSON mapper and the parcel code read this field directly.
     */
    @JsonField(name = "public")
    protected Boolean mPublic;

    @JsonField(name = "purchased_quantity")
    protected Double mPurchasedQuantity;

    @JsonField(name = "quantity")
    protected Double mQuantity;

    @JsonField(name = "type")
    protected String mType;

    /**
     * Only the type is set. Every other field starts null until set through the chained setters.
     */
    public static ProductListItem create(final String type) {
        final ProductListItem item = new ProductListItem();
        item.mType = type;
        return item;
    }

    /**
     * Protected, so code outside the package and its subclasses gets items only from create, a
     * parcel or the JSON mapper.
     */
    protected ProductListItem() { }

    public String getId() {
        return mId;
    }

    /**
     * Each setter returns this so calls can be chained. For example,
     * create(t).setProductId(p).setQuantity(1) leaves the quantity at 1.0.
     */
    public ProductListItem setId(final String id) {
        this.mId = id;
        return this;
    }

    public Integer getPriority() {
        return mPriority;
    }

    public String getProductId() {
        return mProductId;
    }

    public ProductListItem setProductId(final String productId) {
        this.mProductId = productId;
        return this;
    }

    public ProductDetailsLink getProductDetailsLink() {
        return mProductDetailsLink;
    }

    public ProductListItem setProductDetailsLink(final ProductDetailsLink link) {
        this.mProductDetailsLink = link;
        return this;
    }

    public Double getPurchasedQuantity() {
        return mPurchasedQuantity;
    }

    public Double getQuantity() {
        return mQuantity;
    }

    /**
     * Takes a primitive, so this setter cannot clear the quantity back to null.
     */
    public ProductListItem setQuantity(final double quantity) {
        this.mQuantity = quantity;
        return this;
    }

    public String getType() {
        return mType;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeValue(this.mPriority);
        dest.writeString(this.mProductId);
        dest.writeParcelable(this.mProductDetailsLink, flags);
        dest.writeValue(this.mPublic);
        dest.writeValue(this.mPurchasedQuantity);
        dest.writeValue(this.mQuantity);
        dest.writeString(this.mType);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. The casts rely on readValue
     * returning the same boxed type that was written.
     */
    protected ProductListItem(Parcel in) {
        this.mId = in.readString();
        this.mPriority = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mProductId = in.readString();
        // The class loader lets the parcel find and rebuild the nested ProductDetailsLink through
        // that class's own creator.
        this.mProductDetailsLink = in.readParcelable(ProductDetailsLink.class.getClassLoader());
        this.mPublic = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mPurchasedQuantity = (Double) in.readValue(Double.class.getClassLoader());
        this.mQuantity = (Double) in.readValue(Double.class.getClassLoader());
        this.mType = in.readString();
    }

    /**
     * Android uses this creator to rebuild items, and arrays of items, from a parcel.
     */
    public static final Parcelable.Creator<ProductListItem> CREATOR = new Parcelable.Creator<ProductListItem>() {
        @Override
        public ProductListItem createFromParcel(Parcel source) {
            return new ProductListItem(source);
        }

        @Override
        public ProductListItem[] newArray(int size) {
            return new ProductListItem[size];
        }
    };
}
