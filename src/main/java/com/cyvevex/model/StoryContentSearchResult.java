/*
 * Search result whose hits are typed story content items, mapped from JSON by the generated mapper
 * and passed between Android components as a Parcel.
 */
package com.cyvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.api.result.ContentSearchResult;

import java.util.ArrayList;

@JsonObject
public class StoryContentSearchResult extends ContentSearchResult {

    /** DW API elements start here */

    @JsonField(name = "hits")
    protected ArrayList<StoryContent> mHits;

    /** DW API elements stop here. */

    protected StoryContentSearchResult() {}

    @Override
    public ArrayList<StoryContent> getHits() {
        return mHits;
    }

    /**
     * Parcelable common methods.
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, and the parcel constructor reads them back with super(in)
        // before the hits list, so both sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.mHits);
    }

    protected StoryContentSearchResult(Parcel in) {
        super(in);
        // Each hit is rebuilt through the story content CREATOR, and a null list written by
        // writeTypedList comes back as null.
        this.mHits = in.createTypedArrayList(StoryContent.CREATOR);
    }

    public static final Parcelable.Creator<StoryContentSearchResult> CREATOR = new Parcelable.Creator<StoryContentSearchResult>() {
        @Override
        public StoryContentSearchResult createFromParcel(Parcel source) {
            return new StoryContentSearchResult(source);
        }

        @Override
        public StoryContentSearchResult[] newArray(int size) {
            return new StoryContentSearchResult[size];
        }
    };
}
