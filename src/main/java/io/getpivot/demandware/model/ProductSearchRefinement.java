/*
 * Describes one search refinement: an attribute id, a label and a list of refinement values. It is
 * loaded from JSON by its mapper and passed between Android components as a Parcelable. The Parcel
 * constructor reads the same three slots that writeToParcel writes, in the same order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class ProductSearchRefinement implements Parcelable {

    @JsonField(name = "attribute_id")
    protected String mAttributeId;
    @JsonField(name = "label")
    protected String mLabel;
    @JsonField(name = "values")
    protected ArrayList<ProductSearchRefinementValue> mValues;

    /**
     * The JSON mapper's parse calls this before it assigns the fields.
     */
    protected ProductSearchRefinement() {
    }

    protected ProductSearchRefinement(Parcel in) {
        mAttributeId = in.readString();
        mLabel = in.readString();
        // Rebuilds each value with ProductSearchRefinementValue.CREATOR; a null list written by
        // writeTypedList reads back as null rather than empty.
        mValues = in.createTypedArrayList(ProductSearchRefinementValue.CREATOR);
    }

    public String getAttributeId() { return mAttributeId; }
    public String getLabel() { return mLabel; }
    public ArrayList<ProductSearchRefinementValue> getValues() { return mValues; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAttributeId);
        dest.writeString(mLabel);
        dest.writeTypedList(mValues);
    }

    public static final Creator<ProductSearchRefinement> CREATOR = new Creator<ProductSearchRefinement>() {
        @Override
        public ProductSearchRefinement createFromParcel(Parcel in) {
            return new ProductSearchRefinement(in);
        }

        @Override
        public ProductSearchRefinement[] newArray(int size) {
            return new ProductSearchRefinement[size];
        }
    };

}
