/*
 * Holds one page of product search results: hits, refinements, sorting options, counts and the
 * paging string. Its LoganSquare mapper fills it from JSON, and it is passed between Android
 * components as a Parcelable. The mapper reads and writes the protected fields directly. The
 * getters hand out the stored objects themselves, so edits through them reach this instance. The
 * only setter changes the selected sorting option, which serialize then writes back.
 */
package io.getpivot.demandware.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.ProductSearchHit;
import io.getpivot.demandware.model.ProductSearchRefinement;
import io.getpivot.demandware.model.ProductSearchSortingOption;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page of a product search. The selected refinements are edited in place by the filter
 * screen, so the map is never null.
 */
@JsonObject
public class ProductSearchResult implements Parcelable {

    @JsonField(name = "count")
    protected int mCount;

    @JsonField(name = "hits")
    protected ArrayList<ProductSearchHit> mProductSearchHits;

    @JsonField(name = "next")
    protected String mNext;

    @JsonField(name = "query")
    protected String mQuery;

    @JsonField(name = "refinements")
    protected ArrayList<ProductSearchRefinement> mRefinements;

    @JsonField(name = "selected_refinements")
    protected HashMap<String, String> mSelectedRefinements = new HashMap<>();

    @JsonField(name = "selected_sorting_option")
    protected String mSelectedSortingOption;

    @JsonField(name = "sorting_options")
    protected ArrayList<ProductSearchSortingOption> mProductSearchSortingOptions;

    @JsonField(name = "total")
    protected int mTotal;

    protected ProductSearchResult() {
    }

    public int getCount() { return mCount; }

    public ArrayList<ProductSearchHit> getProductSearchHits() { return mProductSearchHits; }

    public String getNext() { return mNext; }

    public String getQuery() { return mQuery; }

    public ArrayList<ProductSearchRefinement> getRefinements() { return mRefinements; }

    /**
     * Returns the live map, so entries changed through it show up in later serialization and
     * parceling.
     */
    public HashMap<String, String> getSelectedRefinements() { return mSelectedRefinements; }

    public String getSelectedSortingOption() { return mSelectedSortingOption; }

    public void setSelectedSortingOption(String selectedSortingOption) { mSelectedSortingOption = selectedSortingOption; }

    public ArrayList<ProductSearchSortingOption> getProductSearchSortingOptions() { return mProductSearchSortingOptions; }

    public int getTotal() { return mTotal; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mCount);
        out.writeTypedList(mProductSearchHits);
        out.writeString(mNext);
        out.writeString(mQuery);
        out.writeTypedList(mRefinements);
        // The map goes through Java serialization instead of the typed-list path because HashMap
        // is not Parcelable. The reader casts it back.
        out.writeSerializable(mSelectedRefinements);
        out.writeString(mSelectedSortingOption);
        out.writeTypedList(mProductSearchSortingOptions);
        out.writeInt(mTotal);
    }

    @SuppressWarnings("unchecked")
    protected ProductSearchResult(Parcel in) {
        mCount = in.readInt();
        mProductSearchHits = in.createTypedArrayList(ProductSearchHit.CREATOR);
        mNext = in.readString();
        mQuery = in.readString();
        mRefinements = in.createTypedArrayList(ProductSearchRefinement.CREATOR);
        // The unchecked cast is why the warning is suppressed. A stored object that is not a
        // HashMap would throw ClassCastException here.
        mSelectedRefinements = (HashMap<String, String>) in.readSerializable();
        mSelectedSortingOption = in.readString();
        mProductSearchSortingOptions = in.createTypedArrayList(ProductSearchSortingOption.CREATOR);
        mTotal = in.readInt();
    }

    public static final Creator<ProductSearchResult> CREATOR = new Creator<ProductSearchResult>() {
        public ProductSearchResult createFromParcel(Parcel in) {
            return new ProductSearchResult(in);
        }

        public ProductSearchResult[] newArray(int size) {
            return new ProductSearchResult[size];
        }
    };
}
