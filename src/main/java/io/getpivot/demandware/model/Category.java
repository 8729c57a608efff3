/*
 * Parcelable model of a catalog category: ids, display texts, image and thumbnail references and
 * page metadata, plus a list of child categories that forms a tree. Its mapper fills it from JSON,
 * and it is copied between Android components as a parcel.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class Category implements Parcelable {

    /**
     * Child categories, which may be null. There is no public getter, so only this package and
     * subclasses can reach it.
     */
    @JsonField(name = "categories")
    protected ArrayList<Category> mCategories;

    @JsonField(name = "description")
    protected String mDescription;

    @JsonField(name = "id")
    protected String mId;

    @JsonField(name = "image")
    protected String mImage;

    @JsonField(name = "name")
    protected String mName;

    @JsonField(name = "page_description")
    protected String mPageDescription;

    @JsonField(name = "page_keywords")
    protected String mPageKeywords;

    @JsonField(name = "page_title")
    protected String mPageTitle;

    @JsonField(name = "parent_category_id")
    protected String mParentCategoryId;

    @JsonField(name = "thumbnail")
    protected String mThumbnail;

    /**
     * Left empty for the JSON mapper, which sets fields directly.
     */
    protected Category() {
    }

    public String getDescription() {
        return mDescription;
    }

    public String getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    public String getPageDescription() {
        return mPageDescription;
    }

    public String getPageKeywords() {
        return mPageKeywords;
    }

    public String getPageTitle() {
        return mPageTitle;
    }

    public String getParentCategoryId() {
        return mParentCategoryId;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The typed list writes each child without class names, relying on Category.CREATOR to
        // read them back. A null list is stored as a marker and comes back as null.
        dest.writeTypedList(this.mCategories);
        dest.writeString(this.mDescription);
        dest.writeString(this.mId);
        dest.writeString(this.mImage);
        dest.writeString(this.mName);
        dest.writeString(this.mPageDescription);
        dest.writeString(this.mPageKeywords);
        dest.writeString(this.mPageTitle);
        dest.writeString(this.mParentCategoryId);
        dest.writeString(this.mThumbnail);
    }

    /**
     * Reads in the exact order that writeToParcel writes; adding a field means adding it to both
     * at the same position.
     */
    protected Category(Parcel in) {
        this.mCategories = in.createTypedArrayList(Category.CREATOR);
        this.mDescription = in.readString();
        this.mId = in.readString();
        this.mImage = in.readString();
        this.mName = in.readString();
        this.mPageDescription = in.readString();
        this.mPageKeywords = in.readString();
        this.mPageTitle = in.readString();
        this.mParentCategoryId = in.readString();
        this.mThumbnail = in.readString();
    }

    /**
     * Also used by the parcel constructor to rebuild child categories recursively.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
