/*
 * Holds the link, title and type for a product list's items, as nested inside ProductListLink
 * under items_link. Values arrive from JSON through its mapper or from a parcel, and other code
 * reads them only through getters.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@SuppressWarnings("unused")
@JsonObject
public class ProductListItemsLink implements Parcelable {
    /**
     * Bound to _type in JSON, unlike ProductListItem and ProductListLink, which use type.
     */
    @JsonField(name = "_type")
    protected String mType;

    @JsonField(name = "title")
    protected String mTitle;

    @JsonField(name = "link")
    protected String mLink;

    public String getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getLink() {
        return mLink;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mType);
        dest.writeString(this.mTitle);
        dest.writeString(this.mLink);
    }

    /**
     * Public no-argument constructor. It leaves all three fields null until the mapper or a parcel
     * fills them.
     */
    public ProductListItemsLink() { }

    protected ProductListItemsLink(Parcel in) {
        this.mType = in.readString();
        this.mTitle = in.readString();
        this.mLink = in.readString();
    }

    public static final Parcelable.Creator<ProductListItemsLink> CREATOR = new Parcelable.Creator<ProductListItemsLink>() {
        @Override
        public ProductListItemsLink createFromParcel(Parcel source) {
            return new ProductListItemsLink(source);
        }

        @Override
        public ProductListItemsLink[] newArray(int size) {
            return new ProductListItemsLink[size];
        }
    };
}
