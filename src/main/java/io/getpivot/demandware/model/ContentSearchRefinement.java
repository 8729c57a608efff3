/*
 * Holds one search refinement: the attribute it filters on, a display label, and its list of value
 * options. The JSON mapper fills the protected fields, and callers read them through getters. For
 * Parcelable support, the three fields are written in order and read back in that order by the
 * Parcel constructor. The class also declares Serializable, and its list holds elements that are
 * Serializable too.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

@JsonObject
public class ContentSearchRefinement implements Parcelable, Serializable {

    @JsonField(name = "attribute_id")
    protected String mAttributeId;

    @JsonField(name = "label")
    protected String mLabel;

    @JsonField(name = "values")
    protected ArrayList<ContentSearchRefinementValue> mValues;

    protected ContentSearchRefinement() {
    }

    public String getAttributeId() {
        return mAttributeId;
    }

    public String getLabel() {
        return mLabel;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this refinement.
     */
    public ArrayList<ContentSearchRefinementValue> getValues() {
        return mValues;
    }

    public static final Creator<ContentSearchRefinement> CREATOR = new Creator<ContentSearchRefinement>() {
        @Override
        public ContentSearchRefinement createFromParcel(Parcel source) {
            return new ContentSearchRefinement(source);
        }

        @Override
        public ContentSearchRefinement[] newArray(int size) {
            return new ContentSearchRefinement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAttributeId);
        dest.writeString(this.mLabel);
        // writeTypedList writes each element with its own writeToParcel and no class name. It must
        // therefore be read back with the element type's CREATOR, as the Parcel constructor does.
        dest.writeTypedList(this.mValues);
    }

    protected ContentSearchRefinement(Parcel in) {
        this.mAttributeId = in.readString();
        this.mLabel = in.readString();
        // Pairs with writeTypedList, rebuilding each element through
        // ContentSearchRefinementValue.CREATOR.
        this.mValues = in.createTypedArrayList(ContentSearchRefinementValue.CREATOR);
    }
}
