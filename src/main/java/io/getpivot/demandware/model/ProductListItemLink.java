/*
 * Carries a link and its title for a product list item. It is filled from JSON by its mapper and
 * is read-only to other code, because only getters are public. It can cross Android component
 * boundaries as a Parcelable, writing and reading its two strings in the same order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@SuppressWarnings("unused")
@JsonObject
public class ProductListItemLink implements Parcelable {
    @JsonField(name = "link")
    protected String mLink;

    @JsonField(name = "title")
    protected String mTitle;

    /**
     * Protected, so code outside the package gets instances only from the JSON mapper, a parcel or
     * a subclass.
     */
    protected ProductListItemLink() { }

    public String getLink() {
        return mLink;
    }

    public String getTitle() {
        return mTitle;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mLink);
        dest.writeString(this.mTitle);
    }

    protected ProductListItemLink(Parcel in) {
        this.mLink = in.readString();
        this.mTitle = in.readString();
    }

    public static final Parcelable.Creator<ProductListItemLink> CREATOR = new Parcelable.Creator<ProductListItemLink>() {
        @Override
        public ProductListItemLink createFromParcel(Parcel source) {
            return new ProductListItemLink(source);
        }

        @Override
        public ProductListItemLink[] newArray(int size) {
            return new ProductListItemLink[size];
        }
    };
}
