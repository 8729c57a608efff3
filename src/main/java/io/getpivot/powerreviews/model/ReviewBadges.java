/*
 * Holds three optional badge flags for a reviewer, filled from JSON and passed as a Parcelable.
 * Only the verified-reviewer flag has a public getter. The other two are read and written through
 * the protected fields, as the mapper in the same package does.
 */
package io.getpivot.powerreviews.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ReviewBadges implements Parcelable {

    @JsonField(name = "is_staff_reviewer")
    protected Boolean mIsStaffReviewer;

    @JsonField(name = "is_verified_buyer")
    protected Boolean mIsVerifiedBuyer;

    @JsonField(name = "is_verified_reviewer")
    protected Boolean mIsVerifiedReviewer;

    public Boolean isVerifiedReviewer() {
        return mIsVerifiedReviewer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, so null is kept and readValue returns
        // either a Boolean or null.
        dest.writeValue(this.mIsStaffReviewer);
        dest.writeValue(this.mIsVerifiedBuyer);
        dest.writeValue(this.mIsVerifiedReviewer);
    }

    public ReviewBadges() {
    }

    /**
     * Must read the three flags in the order writeToParcel wrote them, because nothing in the
     * parcel labels which is which.
     */
    protected ReviewBadges(Parcel in) {
        this.mIsStaffReviewer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mIsVerifiedBuyer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mIsVerifiedReviewer = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReviewBadges> CREATOR = new Parcelable.Creator<ReviewBadges>() {
        public ReviewBadges createFromParcel(Parcel source) {
            return new ReviewBadges(source);
        }

        public ReviewBadges[] newArray(int size) {
            return new ReviewBadges[size];
        }
    };
}
