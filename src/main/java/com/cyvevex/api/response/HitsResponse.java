/*
 * Holds one page of search results: the hit list plus per-category counts and paging numbers. Its
 * mapper fills it by writing the fields directly, and callers read it through the getters. It can
 * also travel through an Android Parcel, where writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.cyvevex.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cyvevex.model.Hit;

import java.util.ArrayList;

@JsonObject
public class HitsResponse implements Parcelable {
    @JsonField(name = "productCount")
    protected int mProductCount;

    @JsonField(name = "contentCount")
    protected int mContentCount;

    @JsonField(name = "ingredientsCount")
    protected int mIngredientsCount;

    @JsonField(name = "pageCount")
    protected int mPageCount;

    @JsonField(name = "pageSize")
    protected int mPageSize;

    @JsonField(name = "currentPage")
    protected int mCurrentPage;

    /**
     * Null when the JSON had no array under hits, but never null after a Parcel round trip,
     * because the Parcel constructor always creates a list.
     */
    @JsonField(name = "hits")
    protected ArrayList<Hit> mHits;

    /**
     * Callable only from this package or subclasses, which includes the mapper that creates
     * instances during parsing.
     */
    protected HitsResponse() {

    }

    public int getProductCount() {
        return mProductCount;
    }

    public int getContentCount() {
        return mContentCount;
    }

    public int getIngredientsCount() {
        return mIngredientsCount;
    }

    public int getPageCount() {
        return mPageCount;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public ArrayList<Hit> getHits() {
        return mHits;
    }

    /**
     * Sums only the three category counts, not pageCount or the size of the hits list; for
     * example, 4 products, 2 content items and 1 ingredient give 7.
     */
    public int getTotalCount() {
        return mProductCount + mContentCount + mIngredientsCount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the order in which the Parcel constructor reads them back;
        // reordering one side without the other swaps values between fields.
        dest.writeInt(this.mProductCount);
        dest.writeInt(this.mContentCount);
        dest.writeInt(this.mIngredientsCount);
        dest.writeInt(this.mPageCount);
        dest.writeInt(this.mPageSize);
        dest.writeInt(this.mCurrentPage);
        dest.writeList(this.mHits);
    }

    protected HitsResponse(Parcel in) {
        this.mProductCount = in.readInt();
        this.mContentCount = in.readInt();
        this.mIngredientsCount = in.readInt();
        this.mPageCount = in.readInt();
        this.mPageSize = in.readInt();
        this.mCurrentPage = in.readInt();
        // A fresh list is created before readList fills it, so mHits is non-null after
        // unparceling; passing Hit's class loader lets Parcel resolve the Hit elements.
        this.mHits = new ArrayList<Hit>();
        in.readList(this.mHits, Hit.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild HitsResponse instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<HitsResponse> CREATOR = new Parcelable.Creator<HitsResponse>() {
        @Override
        public HitsResponse createFromParcel(Parcel source) {
            return new HitsResponse(source);
        }

        @Override
        public HitsResponse[] newArray(int size) {
            return new HitsResponse[size];
        }
    };
}
