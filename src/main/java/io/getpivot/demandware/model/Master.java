/*
 * Master model with a link, an id, an orderable value kept as text and a price and maximum price,
 * filled by its JSON mapper in the same package and passed between Android components as a
 * Parcelable.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
@SuppressWarnings({
        "unused",
        "FieldCanBeLocal"
})
public class Master implements Parcelable{

    @JsonField(name = "link")
    protected String mLink;

    @JsonField(name = "master_id")
    protected String mMasterId;

    // Kept as the text read from JSON; getOrderable returns this string, not a boolean.
    @JsonField(name = "orderable")
    protected String mOrderable;

    // 0.0 when the JSON omits the price; the same holds for the maximum price below.
    @JsonField(name = "price")
    protected double mPrice;

    @JsonField(name = "price_max")
    protected double mPriceMax;

    protected Master() {}

    public String getLink() {
        return mLink;
    }

    public String getMasterId() {
        return mMasterId;
    }

    public String getOrderable() {
        return mOrderable;
    }

    public double getPrice() {
        return mPrice;
    }

    public double getPriceMax() {
        return mPriceMax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings go first and the two doubles after; the Parcel constructor reads in
        // that same order and must stay in step with this method.
        dest.writeString(this.mLink);
        dest.writeString(this.mMasterId);
        dest.writeString(this.mOrderable);
        dest.writeDouble(this.mPrice);
        dest.writeDouble(this.mPriceMax);
    }

    protected Master(Parcel in) {
        this.mLink = in.readString();
        this.mMasterId = in.readString();
        this.mOrderable = in.readString();
        this.mPrice = in.readDouble();
        this.mPriceMax = in.readDouble();
    }

    // Static factory Android uses to recreate Master objects and arrays from a Parcel.
    public static final Creator<Master> CREATOR = new Creator<Master>() {
        @Override
        public Master createFromParcel(Parcel source) {
            return new Master(source);
        }

        @Override
        public Master[] newArray(int size) {
            return new Master[size];
        }
    };
}
