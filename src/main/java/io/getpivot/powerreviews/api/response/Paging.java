/*
 * Carries the paging block of a reviews response: result and page totals, the page size, the
 * current page number and a next-page URL. Its generated mapper fills the fields from JSON, and
 * the Parcelable methods let the object move between Android components.
 */
package io.getpivot.powerreviews.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Paging implements Parcelable {

    @JsonField(name = "total_results")
    protected int mTotalResults;
    @JsonField(name = "pages_total")
    protected int mPagesTotal;
    @JsonField(name = "page_size")
    protected int mPageSize;
    @JsonField(name = "current_page_number")
    protected int mCurrentPageNumber;
    @JsonField(name = "next_page_url")
    protected String mNextPageUrl;

    public int getTotalResults() {
        return mTotalResults;
    }

    public int getPagesTotal() {
        return mPagesTotal;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getCurrentPageNumber() {
        return mCurrentPageNumber;
    }

    public String getNextPageUrl() {
        return mNextPageUrl;
    }

    /**
     * Public no-argument constructor, used by the mapper, which creates an empty instance before
     * setting fields.
     */
    public Paging() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor below, because a
     * Parcel keeps no field names and swapping either side would mix up the four ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mTotalResults);
        dest.writeInt(this.mPagesTotal);
        dest.writeInt(this.mPageSize);
        dest.writeInt(this.mCurrentPageNumber);
        dest.writeString(this.mNextPageUrl);
    }

    /**
     * Reads back in the same order writeToParcel wrote: total results, total pages, page size,
     * current page, next URL.
     */
    protected Paging(Parcel in) {
        this.mTotalResults = in.readInt();
        this.mPagesTotal = in.readInt();
        this.mPageSize = in.readInt();
        this.mCurrentPageNumber = in.readInt();
        this.mNextPageUrl = in.readString();
    }

    /**
     * Android rebuilds Paging from a Parcel through this static CREATOR field.
     */
    public static final Parcelable.Creator<Paging> CREATOR = new Parcelable.Creator<Paging>() {
        @Override
        public Paging createFromParcel(Parcel source) {
            return new Paging(source);
        }

        @Override
        public Paging[] newArray(int size) {
            return new Paging[size];
        }
    };
}
