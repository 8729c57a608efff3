/*
 * Holds a link together with a product description and a product title. The JSON mapper fills it,
 * and the object can be passed through an Android Parcel. The parcel write and the parcel
 * constructor handle the three strings in the same order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProductDetailsLink implements Parcelable {

    @JsonField(name = "link")
    protected String mLink;
    @JsonField(name = "product_description")
    protected String mProductDescription;
    /**
     * Serialized under the JSON key "title", even though the field is named for the product title.
     */
    @JsonField(name = "title")
    protected String mProductTitle;

    /**
     * Returns an instance whose fields are all null, because there are no setters and the
     * constructor is protected.
     */
    public static ProductDetailsLink create() {
        return new ProductDetailsLink();
    }

    /**
     * Left empty so the mapper and create can build an instance and fill it in afterward.
     */
    protected ProductDetailsLink() {
        // no-op
    }

    public String getLink() {
        return mLink;
    }

    public String getProductDescription() {
        return mProductDescription;
    }

    public String getProductTitle() {
        return mProductTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the order the parcel constructor reads them. Both places must
        // change together.
        dest.writeString(this.mLink);
        dest.writeString(this.mProductDescription);
        dest.writeString(this.mProductTitle);
    }

    public static final Parcelable.Creator<ProductDetailsLink> CREATOR = new Parcelable.Creator<ProductDetailsLink>() {
        @Override
        public ProductDetailsLink createFromParcel(Parcel source) {
            return new ProductDetailsLink(source);
        }

        @Override
        public ProductDetailsLink[] newArray(int size) {
            return new ProductDetailsLink[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel wrote them. A null string written there is read
     * back as null.
     */
    protected ProductDetailsLink(Parcel in) {
        this.mLink = in.readString();
        this.mProductDescription = in.readString();
        this.mProductTitle = in.readString();
    }
}
