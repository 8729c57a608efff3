/*
 * Holds one option of a search refinement: a value string, label, description, presentation id,
 * hit count, and an optional nested list of child options of the same type. The JSON mapper fills
 * the protected fields, and callers read them through getters. For Parcelable support, the fields
 * are written and read in one fixed order. equals and hashCode both use all six fields. The nested
 * list is compared through ArrayList.equals, which calls equals on each child and so recurses down
 * the tree.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

@JsonObject
public class ContentSearchRefinementValue implements Parcelable, Serializable {

    @JsonField(name = "description")
    protected String mDescription;

    /**
     * Primitive, so it holds 0 when the JSON omits hit_count.
     */
    @JsonField(name = "hit_count")
    protected int mHitCount;

    @JsonField(name = "label")
    protected String mLabel;

    @JsonField(name = "presentation_id")
    protected String mPresentationId;

    @JsonField(name = "value")
    protected String mValue;

    /**
     * Child options of the same type, forming a tree. Null when the JSON omitted "values" or held
     * a non-array value there.
     */
    @JsonField(name = "values")
    protected ArrayList<ContentSearchRefinementValue> mValues;

    protected ContentSearchRefinementValue() {
    }

    public String getDescription() {
        return mDescription;
    }

    public int getHitCount() {
        return mHitCount;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getPresentationId() {
        return mPresentationId;
    }

    public String getValue() {
        return mValue;
    }

    public ArrayList<ContentSearchRefinementValue> getValues() {
        return mValues;
    }

    public static final Creator<ContentSearchRefinementValue> CREATOR = new Creator<ContentSearchRefinementValue>() {
        @Override
        public ContentSearchRefinementValue createFromParcel(Parcel source) {
            return new ContentSearchRefinementValue(source);
        }

        @Override
        public ContentSearchRefinementValue[] newArray(int size) {
            return new ContentSearchRefinementValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDescription);
        // The int sits between strings, so the Parcel constructor must read it at the same
        // position; an offset would misread every later field.
        dest.writeInt(this.mHitCount);
        dest.writeString(this.mLabel);
        dest.writeString(this.mPresentationId);
        dest.writeString(this.mValue);
        // Written as a typed list, with each child using this same writeToParcel, so nesting
        // recurses to any depth.
        dest.writeTypedList(this.mValues);
    }

    protected ContentSearchRefinementValue(Parcel in) {
        this.mDescription = in.readString();
        this.mHitCount = in.readInt();
        this.mLabel = in.readString();
        this.mPresentationId = in.readString();
        this.mValue = in.readString();
        // Rebuilds the children through CREATOR, which calls this constructor again for each
        // child.
        this.mValues = in.createTypedArrayList(ContentSearchRefinementValue.CREATOR);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (ContentSearchRefinementValue.class != obj.getClass()) {
            return false;
        }

        ContentSearchRefinementValue other = (ContentSearchRefinementValue) obj;
        if (mHitCount != other.mHitCount) {
            return false;
        } else if (mDescription != null ? !mDescription.equals(other.mDescription) : other.mDescription != null) {
            return false;
        } else if (mLabel != null ? !mLabel.equals(other.mLabel) : other.mLabel != null) {
            return false;
        } else if (mPresentationId != null ? !mPresentationId.equals(other.mPresentationId) : other.mPresentationId != null) {
            return false;
        } else if (mValue != null ? !mValue.equals(other.mValue) : other.mValue != null) {
            return false;
        } else {
            // ArrayList.equals compares sizes and then elements in order, so the same children in
            // a different order make two values unequal.
            return mValues != null ? mValues.equals(other.mValues) : other.mValues == null;
        }
    }

    @Override
    public int hashCode() {
        int result = (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + mHitCount;
        result = 31 * result + (mLabel != null ? mLabel.hashCode() : 0);
        result = 31 * result + (mPresentationId != null ? mPresentationId.hashCode() : 0);
        result = 31 * result + (mValue != null ? mValue.hashCode() : 0);
        result = 31 * result + (mValues != null ? mValues.hashCode() : 0);
        return result;
    }
}
