/*
 * Describes a product list by id, name, title, description, type and public flag, with a nested
 * ProductListItemsLink pointing at the list's items. Its mapper fills the protected fields from
 * JSON in the same package, and it can travel between Android components as a Parcelable. The
 * public flag is a primitive, so unlike the other fields it defaults to false and can never be
 * null.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@SuppressWarnings("unused")
@JsonObject
public class ProductListLink implements Parcelable {
    @JsonField(name = "id")
    protected String mId;

    @JsonField(name = "description")
    protected String mDescription;

    @JsonField(name = "name")
    protected String mName;

    /**
     * Primitive boolean, so a missing or null public in JSON reads as false.
     */
    @JsonField(name = "public")
    protected boolean mPublic;

    @JsonField(name = "title")
    protected String mTitle;

    @JsonField(name = "type")
    protected String mType;

    @JsonField(name = "items_link")
    protected ProductListItemsLink mItemsLink;

    public String getId() {
        return mId;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getName() {
        return mName;
    }

    public boolean isPublic() {
        return mPublic;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public ProductListItemsLink getItemsLink() {
        return mItemsLink;
    }

    // Parcelable

    public ProductListLink() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mDescription);
        dest.writeString(this.mName);
        dest.writeByte(this.mPublic ? (byte) 1 : (byte) 0);
        dest.writeString(this.mTitle);
        dest.writeString(this.mType);
        dest.writeParcelable(this.mItemsLink, flags);
    }

    /**
     * Mirrors writeToParcel field for field. Any byte other than 0 reads as true.
     */
    protected ProductListLink(Parcel in) {
        this.mId = in.readString();
        this.mDescription = in.readString();
        this.mName = in.readString();
        this.mPublic = in.readByte() != 0;
        this.mTitle = in.readString();
        this.mType = in.readString();
        // The nested items link is rebuilt with its own creator, and a null written by
        // writeParcelable reads back as null.
        this.mItemsLink = in.readParcelable(ProductListItemsLink.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild instances, and arrays of them, from a parcel.
     */
    public static final Parcelable.Creator<ProductListLink> CREATOR = new Parcelable.Creator<ProductListLink>() {
        @Override
        public ProductListLink createFromParcel(Parcel source) {
            return new ProductListLink(source);
        }

        @Override
        public ProductListLink[] newArray(int size) {
            return new ProductListLink[size];
        }
    };
}
