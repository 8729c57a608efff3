/*
 * Carries a discount's amount, percentage, price book id and type, filled from JSON by its mapper
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order, since a Parcel is read back in the order it was written.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Discount implements Parcelable {

    /**
     * The amount of the discount.
     */
    @JsonField(name = "amount") protected double mAmount;

    /**
     * The percentage of the discount.
     */
    @JsonField(name = "percentage") protected double mPercentage;

    @JsonField(name = "price_book_id") protected String mPriceBookId;

    @JsonField(name = "type") protected String mType;


    /**
     * Left protected; the package's JSON mapper calls it to create an empty instance before
     * setting fields.
     */
    protected Discount() { }

    public double getAmount() {
        return mAmount;
    }

    public double getPercentage() {
        return mPercentage;
    }

    public String getPriceBookId() {
        return mPriceBookId;
    }

    public String getType() {
        return mType;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mAmount);
        dest.writeDouble(mPercentage);
        dest.writeString(mPriceBookId);
        dest.writeString(mType);
    }

    protected Discount(Parcel in) {
        mAmount = in.readDouble();
        mPercentage = in.readDouble();
        mPriceBookId = in.readString();
        mType = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild Discount objects, and arrays of them, from a Parcel through
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel source) {
            return new Discount(source);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };

}
