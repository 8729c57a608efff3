/*
 * A content search result whose hits are IngredientContent items, overriding the parent's getHits.
 * The hits list is filled by its JSON mapper and carried across Parcels after the parent's fields.
 */
package com.cyvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.api.result.ContentSearchResult;

import java.util.ArrayList;

@JsonObject
public class IngredientContentSearchResult extends ContentSearchResult {

    /**
     * Null when the JSON had no "hits" array; entries may be null when array elements were not
     * objects.
     */
    @JsonField(name = "hits")
    protected ArrayList<IngredientContent> mHits;

    @Override
    public ArrayList<IngredientContent> getHits() {
        return mHits;
    }

    // PARCELABLE
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parent writes first, then the hits list; the parcel constructor reads in that same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mHits);
    }

    /**
     * Protected, so the mapper in this package can create instances while other packages go
     * through CREATOR.
     */
    protected IngredientContentSearchResult() {
        super();
    }

    protected IngredientContentSearchResult(Parcel in) {
        super(in);
        // Uses IngredientContent.CREATOR to rebuild each element that writeTypedList stored.
        mHits = in.createTypedArrayList(IngredientContent.CREATOR);
    }

    public static final Parcelable.Creator<IngredientContentSearchResult> CREATOR = new Parcelable.Creator<IngredientContentSearchResult>() {
        @Override
        public IngredientContentSearchResult createFromParcel(Parcel source) {
            return new IngredientContentSearchResult(source);
        }

        @Override
        public IngredientContentSearchResult[] newArray(int size) {
            return new IngredientContentSearchResult[size];
        }
    };
}
