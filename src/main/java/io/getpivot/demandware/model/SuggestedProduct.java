/*
 * Holds one product suggestion: currency, link, id and name strings, a double price and a nested
 * Image. The JSON mapper fills the fields, and the object is carried between Android components as
 * a Parcelable. writeToParcel and the parcel constructor must handle the six fields in the same
 * order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SuggestedProduct implements Parcelable {

    @JsonField(name = "currency")
    protected String mCurrency;
    @JsonField(name = "image")
    protected Image mImage;
    @JsonField(name = "link")
    protected String mLink;
    /**
     * Stored as a primitive, so a missing price reads back as 0.0 and looks the same as a real
     * zero.
     */
    @JsonField(name = "price")
    protected double mPrice;
    @JsonField(name = "product_id")
    protected String mProductId;
    @JsonField(name = "product_name")
    protected String mProductName;

    protected SuggestedProduct() {}

    public String getCurrency() {
        return mCurrency;
    }

    public Image getImage() {
        return mImage;
    }

    public String getLink() {
        return mLink;
    }

    public double getPrice() {
        return mPrice;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getProductName() {
        return mProductName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, and the Parcel constructor reads them in that same
     * order, so both must change together. writeParcelable records the Image's class name and
     * contents, or a null marker when mImage is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCurrency);
        dest.writeParcelable(this.mImage, 0);
        dest.writeString(this.mLink);
        dest.writeDouble(this.mPrice);
        dest.writeString(this.mProductId);
        dest.writeString(this.mProductName);
    }

    protected SuggestedProduct(Parcel in) {
        this.mCurrency = in.readString();
        // Passing Image's class loader lets the recorded Image class be found when the parcel is
        // read. A null marker reads back as null.
        this.mImage = in.readParcelable(Image.class.getClassLoader());
        this.mLink = in.readString();
        this.mPrice = in.readDouble();
        this.mProductId = in.readString();
        this.mProductName = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name. Suggestion also passes it to
     * createTypedArrayList to rebuild product lists.
     */
    public static final Creator<SuggestedProduct> CREATOR = new Creator<SuggestedProduct>() {
        @Override
        public SuggestedProduct createFromParcel(Parcel source) {
            return new SuggestedProduct(source);
        }

        @Override
        public SuggestedProduct[] newArray(int size) {
            return new SuggestedProduct[size];
        }
    };
}
