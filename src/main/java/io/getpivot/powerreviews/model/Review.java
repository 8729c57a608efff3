/*
 * Aggregates one review: two numeric ids plus optional nested details, badges and metrics. It is
 * loaded from JSON by annotated field names and carried between Android components as a
 * Parcelable. The nested objects are parcelled with writeParcelable and read back with each type's
 * own class loader, in the same order.
 */
package io.getpivot.powerreviews.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Review implements Parcelable {

    @JsonField(name = "review_id")
    protected long mReviewId;

    @JsonField(name = "internal_review_id")
    protected long mInternalReviewId;

    @JsonField(name = "details")
    protected ReviewDetails mDetails;

    @JsonField(name ="badges")
    protected ReviewBadges mBadges;

    @JsonField(name = "metrics")
    protected ReviewMetrics mMetrics;

    public long getReviewId() {
        return mReviewId;
    }

    public long getInternalReviewId() {
        return mInternalReviewId;
    }

    public ReviewDetails getDetails() {
        return mDetails;
    }

    public ReviewBadges getBadges() {
        return mBadges;
    }

    public ReviewMetrics getMetrics() {
        return mMetrics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mReviewId);
        dest.writeLong(this.mInternalReviewId);
        // writeParcelable accepts null and records it, so a missing nested part reads back as null
        // rather than failing.
        dest.writeParcelable(this.mDetails, flags);
        dest.writeParcelable(this.mBadges, flags);
        dest.writeParcelable(this.mMetrics, flags);
    }

    public Review() {
    }

    /**
     * Reads the two longs and then the three nested objects in the same order writeToParcel wrote
     * them; any reordering corrupts every later field.
     */
    protected Review(Parcel in) {
        this.mReviewId = in.readLong();
        this.mInternalReviewId = in.readLong();
        // Each nested type's class loader is passed so the reader can find that type's CREATOR.
        this.mDetails = in.readParcelable(ReviewDetails.class.getClassLoader());
        this.mBadges = in.readParcelable(ReviewBadges.class.getClassLoader());
        this.mMetrics = in.readParcelable(ReviewMetrics.class.getClassLoader());
    }

    public static final Parcelable.Creator<Review> CREATOR = new Parcelable.Creator<Review>() {
        public Review createFromParcel(Parcel source) {
            return new Review(source);
        }

        public Review[] newArray(int size) {
            return new Review[size];
        }
    };
}
