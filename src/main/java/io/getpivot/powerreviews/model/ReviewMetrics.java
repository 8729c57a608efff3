/*
 * Holds four integer counts for a review: helpful votes, not-helpful votes, rating and helpful
 * score. The generated JSON mapper fills it by setting the protected fields directly, and it
 * travels between Android components as a Parcelable. Keys absent from the JSON leave their field
 * at 0.
 */
package io.getpivot.powerreviews.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@SuppressWarnings({"WeakerAccess", "unused"})
@JsonObject
public class ReviewMetrics implements Parcelable {
    @JsonField(name = "helpful_votes")
    protected int mHelpfulVotes;

    @JsonField(name = "not_helpful_votes")
    protected int mNotHelpfulVotes;

    @JsonField(name = "rating")
    protected int mRating;

    @JsonField(name = "helpful_score")
    protected int mHelpfulScore;


    public int getHelpfulVotes() {
        return mHelpfulVotes;
    }

    public int getNotHelpfulVotes() {
        return mNotHelpfulVotes;
    }

    public int getRating() {
        return mRating;
    }

    public int getHelpfulScore() {
        return mHelpfulScore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Writes the four ints in a fixed order that the Parcel constructor reads back in the same
    // order. Changing the order on only one side would swap values between fields.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mHelpfulVotes);
        dest.writeInt(this.mNotHelpfulVotes);
        dest.writeInt(this.mRating);
        dest.writeInt(this.mHelpfulScore);
    }

    // The JSON mapper needs this no-argument constructor to create an instance before it assigns
    // the fields.
    public ReviewMetrics() {
    }

    protected ReviewMetrics(Parcel in) {
        this.mHelpfulVotes = in.readInt();
        this.mNotHelpfulVotes = in.readInt();
        this.mRating = in.readInt();
        this.mHelpfulScore = in.readInt();
    }

    // Android uses this to rebuild instances, or arrays of them, from a Parcel.
    public static final Parcelable.Creator<ReviewMetrics> CREATOR = new Parcelable.Creator<ReviewMetrics>() {
        @Override
        public ReviewMetrics createFromParcel(Parcel source) {
            return new ReviewMetrics(source);
        }

        @Override
        public ReviewMetrics[] newArray(int size) {
            return new ReviewMetrics[size];
        }
    };
}
