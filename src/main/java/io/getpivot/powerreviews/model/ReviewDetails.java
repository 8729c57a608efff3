/*
 * Holds the text, dates and property list of one review, filled from JSON by the annotated field
 * names and passed as a Parcelable. The Parcel constructor reads the fields in the exact order
 * writeToParcel writes them. The nullable dates and the list are written with markers, so null
 * survives the trip.
 */
package io.getpivot.powerreviews.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class ReviewDetails implements Parcelable {

    @JsonField(name = "comments")
    protected String mComments;

    @JsonField(name = "headline")
    protected String mHeadline;

    @JsonField(name = "nickname")
    protected String mNickname;

    @JsonField(name = "properties")
    protected ArrayList<Property> mProperties;

    @JsonField(name = "location")
    protected String mLocation;

    @JsonField(name = "created_date")
    protected Long mCreatedDate;

    @JsonField(name = "updated_date")
    protected Long mUpdatedDate;

    @JsonField(name = "bottom_line")
    protected String mBottomLine;

    @JsonField(name = "product_page_id")
    protected String mProductPageId;

    public String getComments() {
        return mComments;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public String getNickname() {
        return mNickname;
    }

    public ArrayList<Property> getProperties() {
        return mProperties;
    }

    public String getLocation() {
        return mLocation;
    }

    public Long getCreatedDate() {
        return mCreatedDate;
    }

    public Long getUpdatedDate() {
        return mUpdatedDate;
    }

    public String getBottomLine() {
        return mBottomLine;
    }

    public String getProductPageId() {
        return mProductPageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mComments);
        dest.writeString(this.mHeadline);
        dest.writeString(this.mNickname);
        // writeTypedList writes a length and then each element through its writeToParcel; a null
        // list and null elements are marked so createTypedArrayList restores them as null.
        dest.writeTypedList(this.mProperties);
        dest.writeString(this.mLocation);
        // writeValue rather than writeLong, because a null Long must be kept and writeLong cannot
        // take null.
        dest.writeValue(this.mCreatedDate);
        dest.writeValue(this.mUpdatedDate);
        dest.writeString(this.mBottomLine);
        dest.writeString(this.mProductPageId);
    }

    public ReviewDetails() {
    }

    protected ReviewDetails(Parcel in) {
        this.mComments = in.readString();
        this.mHeadline = in.readString();
        this.mNickname = in.readString();
        // Property.CREATOR rebuilds each element; this read must sit at the same position as
        // writeTypedList in writeToParcel.
        this.mProperties = in.createTypedArrayList(Property.CREATOR);
        this.mLocation = in.readString();
        // readValue returns the Long written at this position, or null when null was written.
        this.mCreatedDate = (Long) in.readValue(Long.class.getClassLoader());
        this.mUpdatedDate = (Long) in.readValue(Long.class.getClassLoader());
        this.mBottomLine = in.readString();
        this.mProductPageId = in.readString();
    }

    public static final Parcelable.Creator<ReviewDetails> CREATOR = new Parcelable.Creator<ReviewDetails>() {
        public ReviewDetails createFromParcel(Parcel source) {
            return new ReviewDetails(source);
        }

        public ReviewDetails[] newArray(int size) {
            return new ReviewDetails[size];
        }
    };
}
