/*
 * One result group of a reviews response: the page id it belongs to, a summary rollup and the list
 * of reviews. Its generated mapper fills it from JSON, and it can be parcelled, with the rollup
 * and each Review written by their own Parcelable code.
 */
package io.getpivot.powerreviews.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.powerreviews.model.Review;

import java.util.ArrayList;

@JsonObject
public class ReviewsResults implements Parcelable {

    @JsonField(name = "page_id")
    protected String mPageId;

    @JsonField(name = "rollup")
    protected Rollup mRollup;

    @JsonField(name = "reviews")
    protected ArrayList<Review> mReviews;

    public String getPageId() {
        return mPageId;
    }

    public Rollup getRollup() {
        return mRollup;
    }

    public ArrayList<Review> getReviews() {
        return mReviews;
    }

    /**
     * Public no-argument constructor that the mapper uses before it sets fields one by one.
     */
    public ReviewsResults() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order string, rollup, review list must match the Parcel constructor below;
     * writeTypedList records a null list as a length of -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPageId);
        dest.writeParcelable(this.mRollup, flags);
        dest.writeTypedList(this.mReviews);
    }

    protected ReviewsResults(Parcel in) {
        this.mPageId = in.readString();
        // Rollup's class loader is passed so the Parcel can find the class when it rebuilds the
        // nested object; a null rollup reads back as null.
        this.mRollup = in.readParcelable(Rollup.class.getClassLoader());
        // Review.CREATOR rebuilds each element; a list written as null comes back as null, not as
        // an empty list.
        this.mReviews = in.createTypedArrayList(Review.CREATOR);
    }

    /**
     * Android uses this static CREATOR to rebuild ReviewsResults from a Parcel.
     */
    public static final Parcelable.Creator<ReviewsResults> CREATOR = new Parcelable.Creator<ReviewsResults>() {
        @Override
        public ReviewsResults createFromParcel(Parcel source) {
            return new ReviewsResults(source);
        }

        @Override
        public ReviewsResults[] newArray(int size) {
            return new ReviewsResults[size];
        }
    };
}
