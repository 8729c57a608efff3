/*
 * Represents one product in a search result: id, name, link, currency, orderability, a price and a
 * maximum price, a map of named prices, an image, a product type and variation attributes. The
 * JSON mapper fills the protected fields and serializes mostly through the getters. writeToParcel
 * and the Parcel constructor flatten the same eleven fields and must keep an identical order and
 * type for each slot.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

@JsonObject
public class ProductSearchHit implements Parcelable {

    @JsonField(name = "currency")
    protected String mCurrency;
    @JsonField(name = "image")
    protected Image mImage;
    @JsonField(name = "link")
    protected String mLink;
    @JsonField(name = "orderable")
    protected boolean mOrderable;
    @JsonField(name = "price")
    protected double mPrice;
    @JsonField(name = "price_max")
    protected double mPriceMax;
    /**
     * The concrete HashMap type is Serializable, which writeSerializable and the cast in the
     * Parcel constructor rely on.
     */
    @JsonField(name = "prices")
    protected HashMap<String, String> mPrices;
    @JsonField(name = "product_id")
    protected String mProductId;
    @JsonField(name = "product_name")
    protected String mProductName;
    @JsonField(name = "product_type")
    protected ProductType mProductType;
    /**
     * No getter is exposed for this list; the JSON mapper reads and writes the field directly.
     */
    @JsonField(name = "variation_attributes")
    protected ArrayList<VariationAttribute> mVariationAttributes;

    protected ProductSearchHit() {
    }

    protected ProductSearchHit(Parcel in) {
        mCurrency = in.readString();
        mImage = in.readParcelable(Image.class.getClassLoader());
        mLink = in.readString();
        // The boolean travels as a single byte, 1 for true and 0 for false, matching
        // writeToParcel.
        mOrderable = in.readByte() != 0;
        mPrice = in.readDouble();
        mPriceMax = in.readDouble();
        // readSerializable returns Object, so the cast is unchecked and depends on writeToParcel
        // having written this slot as the map.
        mPrices = (HashMap<String, String>) in.readSerializable();
        mProductId = in.readString();
        mProductName = in.readString();
        mProductType = in.readParcelable(ProductType.class.getClassLoader());
        // Each element is rebuilt with VariationAttribute.CREATOR; a list written as null comes
        // back null rather than empty.
        mVariationAttributes = in.createTypedArrayList(VariationAttribute.CREATOR);
    }

    public String getCurrency() { return mCurrency; }
    public Image getImage() { return mImage; }
    public String getLink() { return mLink; }
    public boolean isOrderable() { return mOrderable; }
    public double getPrice() { return mPrice; }
    public double getPriceMax() { return mPriceMax; }
    public HashMap<String, String> getPrices() { return mPrices; }
    public String getProductId() { return mProductId; }
    public String getProductName() { return mProductName; }
    public ProductType getProductType() { return mProductType; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCurrency);
        // Nested Parcelables are written with their class name, so readParcelable can find them
        // through the given class loader. A null image or product type reads back as null.
        dest.writeParcelable(mImage, 0);
        dest.writeString(mLink);
        dest.writeByte((byte) (mOrderable ? 1 : 0));
        dest.writeDouble(mPrice);
        dest.writeDouble(mPriceMax);
        dest.writeSerializable(mPrices);
        dest.writeString(mProductId);
        dest.writeString(mProductName);
        dest.writeParcelable(mProductType, 0);
        dest.writeTypedList(mVariationAttributes);
    }

    public static final Creator<ProductSearchHit> CREATOR = new Creator<ProductSearchHit>() {
        @Override
        public ProductSearchHit createFromParcel(Parcel in) {
            return new ProductSearchHit(in);
        }

        @Override
        public ProductSearchHit[] newArray(int size) {
            return new ProductSearchHit[size];
        }
    };

}
