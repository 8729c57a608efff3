/*
 * A content result whose "data" list holds IngredientContent items in place of the parent's
 * content type. The list is filled by its JSON mapper and carried across Parcels after the
 * parent's fields.
 */
package com.cyvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.api.result.ContentResult;

import java.util.ArrayList;

@JsonObject
public class IngredientContentResult extends ContentResult {

    /**
     * Null when the JSON had no "data" array; elements may be null when array entries were not
     * objects.
     */
    @JsonField(name = "data")
    protected ArrayList<IngredientContent> mData;

    public ArrayList<IngredientContent> getData() {
        return mData;
    }

    // PARCELABLE
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The typed list follows the parent's fields; the parcel constructor must read in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mData);
    }

    /**
     * Public no-argument constructor, needed by the JSON mapper, which creates instances with new.
     */
    public IngredientContentResult() {
    }

    protected IngredientContentResult(Parcel in) {
        super(in);
        // Rebuilds each element through IngredientContent.CREATOR, reading back what
        // writeTypedList stored.
        mData = in.createTypedArrayList(IngredientContent.CREATOR);
    }

    public static final Parcelable.Creator<IngredientContentResult> CREATOR = new Parcelable.Creator<IngredientContentResult>() {
        @Override
        public IngredientContentResult createFromParcel(Parcel source) {
            return new IngredientContentResult(source);
        }

        @Override
        public IngredientContentResult[] newArray(int size) {
            return new IngredientContentResult[size];
        }
    };
}
