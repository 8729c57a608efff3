/*
 * Holds one refinement value from a product search, possibly with child values. Its JSON mapper
 * fills it, and it moves between Android components as a Parcelable. Its fields are protected and
 * are set only by the mapper and the parcel constructor. The getters return them unchanged,
 * including the live child list. writeToParcel and the parcel constructor must handle the fields
 * in the same order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class ProductSearchRefinementValue implements Parcelable {
    @JsonField(name = "description")
    protected String mDescription;
    @JsonField(name = "hit_count")
    protected int mHitCount;
    @JsonField(name = "label")
    protected String mLabel;
    @JsonField(name = "presentation_id")
    protected String mPresentationId;
    @JsonField(name = "value")
    protected String mValue;

    @JsonField(name = "values")
    protected ArrayList<ProductSearchRefinementValue> mValues;

    /**
     * No-argument constructor used by the JSON mapper, which then fills the fields directly.
     */
    protected ProductSearchRefinementValue() {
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

    public ArrayList<ProductSearchRefinementValue> getValues() {
        return mValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mDescription);
        out.writeInt(mHitCount);
        out.writeString(mLabel);
        out.writeString(mPresentationId);
        out.writeString(mValue);
        // Each child is written through its own writeToParcel, so the whole tree is flattened into
        // the parcel, and a null list is recorded as null.
        out.writeTypedList(mValues);
    }

    public static final Parcelable.Creator<ProductSearchRefinementValue> CREATOR = new Parcelable.Creator<ProductSearchRefinementValue>() {

        @Override
        public ProductSearchRefinementValue createFromParcel(Parcel in) {
            return new ProductSearchRefinementValue(in);
        }

        @Override
        public ProductSearchRefinementValue[] newArray(int size) {
            return new ProductSearchRefinementValue[size];
        }
    };

    protected ProductSearchRefinementValue(Parcel in) {
        mDescription = in.readString();
        mHitCount = in.readInt();
        mLabel = in.readString();
        mPresentationId = in.readString();
        mValue = in.readString();
        // Rebuilds the children with this same CREATOR and restores null where null was written,
        // so a null list stays null instead of becoming empty.
        mValues = in.createTypedArrayList(CREATOR);
    }
}
