/*
 * Holds one category suggestion as four strings, which the matching mapper fills from JSON keys.
 * The strings are read through getters and passed between Android components as a Parcelable. The
 * parcel constructor reads the fields in the same order that writeToParcel writes them.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SuggestedCategory implements Parcelable {

    @JsonField(name = "id")
    protected String mId;
    @JsonField(name = "link")
    protected String mLink;
    @JsonField(name = "name")
    protected String mName;
    @JsonField(name = "parent_category_name")
    protected String mParentCategoryName;

    /**
     * The constructor is protected, so outside callers that are not subclasses get instances only
     * from the JSON mapper in this package or from the parcel CREATOR.
     */
    protected SuggestedCategory() {}

    public String getId() {
        return mId;
    }

    public String getLink() {
        return mLink;
    }

    public String getName() {
        return mName;
    }

    public String getParentCategoryName() {
        return mParentCategoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A parcel keeps no field names, so the write order here must match the read order in the
     * Parcel constructor. A new field must go at the same position in both. writeString accepts
     * null, and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mLink);
        dest.writeString(this.mName);
        dest.writeString(this.mParentCategoryName);
    }

    protected SuggestedCategory(Parcel in) {
        this.mId = in.readString();
        this.mLink = in.readString();
        this.mName = in.readString();
        this.mParentCategoryName = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Creator<SuggestedCategory> CREATOR = new Creator<SuggestedCategory>() {
        @Override
        public SuggestedCategory createFromParcel(Parcel source) {
            return new SuggestedCategory(source);
        }

        @Override
        public SuggestedCategory[] newArray(int size) {
            return new SuggestedCategory[size];
        }
    };
}
