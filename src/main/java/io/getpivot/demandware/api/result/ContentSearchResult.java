/*
 * Holds one page of a content search response: counts, matching content hits, paging links, the
 * query, the available refinements and the selected ones. Its JSON mapper in the same package
 * fills the protected fields directly. It is also Parcelable, so it can pass through an Android
 * Parcel, and writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package io.getpivot.demandware.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Content;
import io.getpivot.demandware.model.ContentSearchRefinement;

import java.util.ArrayList;
import java.util.HashMap;

@JsonObject
public class ContentSearchResult implements Parcelable {

    @JsonField(name = "count")
    protected int mCount;

    @JsonField(name = "hits")
    protected ArrayList<Content> mHits;

    @JsonField(name = "next")
    protected String mNext;

    @JsonField(name = "previous")
    protected String mPrevious;

    @JsonField(name = "query")
    protected String mQuery;

    @JsonField(name = "refinements")
    protected ArrayList<ContentSearchRefinement> mRefinements;

    @JsonField(name = "selected_refinements")
    protected HashMap<String, String> mSelectedRefinements;

    @JsonField(name = "start")
    protected int mStart;

    @JsonField(name = "total")
    protected int mTotal;

    /**
     * Instances come from the JSON mapper, from the Parcel constructor, or from subclasses.
     */
    protected ContentSearchResult() {}

    public int getCount() { return mCount; }

    /**
     * Returns the stored list itself, so changes made to its elements show up in this result. The
     * wildcard type stops callers from adding non-null elements through this reference.
     */
    public ArrayList<? extends Content> getHits() { return mHits; }

    public String getNext() { return mNext; }

    public String getPrevious() { return mPrevious; }

    public String getQuery() { return mQuery; }

    public ArrayList<ContentSearchRefinement> getRefinements() { return mRefinements; }

    public HashMap<String, String> getSelectedRefinements() { return mSelectedRefinements; }

    public int getStart() { return mStart; }

    public int getTotal() { return mTotal; }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<ContentSearchResult> CREATOR = new Creator<ContentSearchResult>() {
        public ContentSearchResult createFromParcel(Parcel in) {
            return new ContentSearchResult(in);
        }

        public ContentSearchResult[] newArray(int size) {
            return new ContentSearchResult[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract with the Parcel constructor, so any field added or
     * moved must be changed in both places. A null list written by writeTypedList comes back as
     * null from createTypedArrayList.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mCount);
        out.writeTypedList(mHits);
        out.writeString(mNext);
        out.writeString(mPrevious);
        out.writeString(mQuery);
        out.writeTypedList(mRefinements);
        // The map is sent as a Serializable HashMap and is cast back after readSerializable.
        out.writeSerializable(mSelectedRefinements);
        out.writeInt(mStart);
        out.writeInt(mTotal);
    }

    /**
     * Reads must follow writeToParcel exactly. Reading one int too early would shift every later
     * value.
     */
    protected ContentSearchResult(Parcel in) {
        mCount = in.readInt();
        mHits = in.createTypedArrayList(Content.CREATOR);
        mNext = in.readString();
        mPrevious = in.readString();
        mQuery = in.readString();
        mRefinements = in.createTypedArrayList(ContentSearchRefinement.CREATOR);
        mSelectedRefinements = (HashMap<String,String>)in.readSerializable();
        mStart = in.readInt();
        mTotal = in.readInt();
    }
}
