/*
 * Holds one recommendation read from JSON: several strings, a nested Image and a nested
 * RecommendationType. There are no setters, so values arrive only through the mapper writing the
 * protected fields or through the Parcel constructor. As a Parcelable it can be flattened into an
 * Android Parcel. writeToParcel and the Parcel constructor have to handle the fields in exactly
 * the same order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Recommendation implements Parcelable{

    @JsonField(name = "callout_msg")
    protected String mCalloutMsg;

    @JsonField(name = "image")
    protected Image mImage;

    @JsonField(name = "long_description")
    protected String mLongDescription;

    @JsonField(name = "name")
    protected String mName;

    @JsonField(name = "recommendation_type")
    protected RecommendationType mRecommendationType;

    /**
     * Filled from the JSON key recommended_item_id; the field name drops the "ed".
     */
    @JsonField(name = "recommended_item_id")
    protected String mRecommendItemId;

    @JsonField(name = "recommended_item_link")
    protected String mRecommendedItemLink;

    @JsonField(name = "short_description")
    protected String mShortDescription;

    /**
     * The mapper creates an empty instance with this constructor and then assigns fields one key
     * at a time. Any key missing from the JSON leaves its field null.
     */
    protected Recommendation() {
    }

    public String getCalloutMsg() {
        return mCalloutMsg;
    }

    public Image getImage() {
        return mImage;
    }

    public String getLongDescription() {
        return mLongDescription;
    }

    public String getName() {
        return mName;
    }

    public RecommendationType getRecommendationType() {
        return mRecommendationType;
    }

    public String getRecommendItemId() {
        return mRecommendItemId;
    }

    public String getRecommendedItemLink() {
        return mRecommendedItemLink;
    }

    public String getShortDescription() {
        return mShortDescription;
    }


    // region: Parcelable

    @Override
    public int describeContents() {
        // 0 declares that the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read by position, not by name, so these writes must follow the same order as
        // the reads in the Parcel constructor. A field added or moved in only one of the two
        // places shifts every later value.
        dest.writeString(this.mCalloutMsg);
        // writeParcelable records the object's class name before its contents and accepts null, so
        // a missing image reads back as null.
        dest.writeParcelable(this.mImage, flags);
        dest.writeString(this.mLongDescription);
        dest.writeString(this.mName);
        dest.writeParcelable(this.mRecommendationType, 0);
        dest.writeString(this.mRecommendItemId);
        dest.writeString(this.mRecommendedItemLink);
        dest.writeString(this.mShortDescription);
    }

    protected Recommendation(Parcel in) {
        this.mCalloutMsg = in.readString();
        // The class loader for Image is used to find that class's CREATOR when the nested object
        // is rebuilt.
        this.mImage = in.readParcelable(Image.class.getClassLoader());
        this.mLongDescription = in.readString();
        this.mName = in.readString();
        this.mRecommendationType = in.readParcelable(RecommendationType.class.getClassLoader());
        this.mRecommendItemId = in.readString();
        this.mRecommendedItemLink = in.readString();
        this.mShortDescription = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray supplies typed arrays of
     * the requested size.
     */
    public static final Creator<Recommendation> CREATOR = new Creator<Recommendation>() {
        @Override
        public Recommendation createFromParcel(Parcel source) {
            return new Recommendation(source);
        }

        @Override
        public Recommendation[] newArray(int size) {
            return new Recommendation[size];
        }
    };

    // endregion
}
