/*
 * Rating summary for a product's reviews: recommended ratio, average rating, review count and
 * name. Its generated mapper fills it from JSON, and it is a Parcelable so it can be written
 * inside a ReviewsResults parcel and rebuilt from it.
 */
package io.getpivot.powerreviews.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Rollup implements Parcelable {

    /**
     * Parsed from a JSON double and stored as float, so some precision can be lost.
     */
    @JsonField(name = "recommended_ratio")
    protected float mRecommendedRatio;

    @JsonField(name = "average_rating")
    protected float mAverageRating;

    @JsonField(name = "review_count")
    protected int mReviewCount;

    @JsonField(name = "name")
    protected String mName;

    public float getRecommendedRatio() {
        return mRecommendedRatio;
    }

    public float getAverageRating() {
        return mAverageRating;
    }

    public int getReviewCount() {
        return mReviewCount;
    }

    /**
     * Returns the name read from the "name" key; the mapper calls it under this name when
     * serializing.
     */
    public String getmName() {
        return mName;
    }

    /**
     * Public no-argument constructor that the mapper uses before it sets fields.
     */
    public Rollup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as float, float, int, string; the Parcel constructor below must read in exactly this
     * order, since a Parcel keeps no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.mRecommendedRatio);
        dest.writeFloat(this.mAverageRating);
        dest.writeInt(this.mReviewCount);
        dest.writeString(this.mName);
    }

    /**
     * Reads in the order writeToParcel wrote; swapping the two float reads would silently exchange
     * the ratio and the average.
     */
    protected Rollup(Parcel in) {
        this.mRecommendedRatio = in.readFloat();
        this.mAverageRating = in.readFloat();
        this.mReviewCount = in.readInt();
        this.mName = in.readString();
    }

    /**
     * Android rebuilds Rollup through this static CREATOR, including when ReviewsResults reads it
     * with readParcelable.
     */
    public static final Creator<Rollup> CREATOR = new Creator<Rollup>() {
        @Override
        public Rollup createFromParcel(Parcel source) {
            return new Rollup(source);
        }

        @Override
        public Rollup[] newArray(int size) {
            return new Rollup[size];
        }
    };
}
