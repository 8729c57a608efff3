/*
 * Holds one promotion read from JSON, with text fields and optional start and end dates, and
 * passes it between Android components as a Parcelable. The JSON mapper fills the protected fields
 * after using the no-argument constructor. writeToParcel and the parcel constructor must process
 * the fields in the same order, with the dates carried as millisecond longs.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Date;

@JsonObject
public class Promotion implements Parcelable {
    @JsonField(name = "callout_msg")
    protected String mCalloutMsg;
    @JsonField(name = "currency")
    protected String mCurrency;
    @JsonField(name = "details")
    protected String mDetails;
    @JsonField(name = "discounted_products_link")
    protected String mDiscountedProductsLink;
    @JsonField(name = "end_date")
    protected Date mEndDate;
    @JsonField(name = "id")
    protected String mId;
    @JsonField(name = "image")
    protected String mImage;
    @JsonField(name = "name")
    protected String mName;
    @JsonField(name = "start_date")
    protected Date mStartDate;

    /**
     * Used by the JSON mapper, which sets the fields directly afterwards.
     */
    protected Promotion() {
    }

    public String getCalloutMsg() {
        return mCalloutMsg;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getDetails() {
        return mDetails;
    }

    public String getDiscountedProductsLink() {
        return mDiscountedProductsLink;
    }

    /**
     * Returns the stored Date object itself, so changes made through it alter this promotion.
     */
    public Date getEndDate() {
        return mEndDate;
    }

    public String getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mCalloutMsg);
        out.writeString(mCurrency);
        out.writeString(mDetails);
        out.writeString(mDiscountedProductsLink);
        // A date is written as its milliseconds since the epoch, and a missing date as -1, because
        // a long cannot hold null. For example, a date at 1000 ms is written as 1000.
        out.writeLong(mEndDate != null ? mEndDate.getTime() : -1);
        out.writeString(mId);
        out.writeString(mImage);
        out.writeString(mName);
        out.writeLong(mStartDate != null ? mStartDate.getTime() : -1);
    }

    public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {

        @Override
        public Promotion createFromParcel(Parcel in) {
            return new Promotion(in);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    protected Promotion(Parcel in) {
        mCalloutMsg = in.readString();
        mCurrency = in.readString();
        mDetails = in.readString();
        mDiscountedProductsLink = in.readString();
        long mEndDateTemp = in.readLong();
        // Reads the marker back, so -1 gives null and any other count, such as 1000, gives a new
        // Date at that instant.
        mEndDate = mEndDateTemp == -1 ? null : new Date(mEndDateTemp);
        mId = in.readString();
        mImage = in.readString();
        mName = in.readString();
        long mStartDateTemp = in.readLong();
        mStartDate = mStartDateTemp == -1 ? null : new Date(mStartDateTemp);
    }
}
