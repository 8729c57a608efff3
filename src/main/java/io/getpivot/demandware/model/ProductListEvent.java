/*
 * Describes the event a product list belongs to, with its city, country, state, date and type.
 * Instances are filled from JSON by the mapper or rebuilt from a Parcel, and the getters only read
 * the fields.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Date;

@JsonObject
public class ProductListEvent implements Parcelable {

    @JsonField(name = "city")
    protected String mCity;

    @JsonField(name = "country")
    protected String mCountry;

    @JsonField(name = "date")
    protected Date mDate;

    @JsonField(name = "state")
    protected String mState;

    @JsonField(name = "type")
    protected String mType;

    /**
     * The constructor is protected, so instances come from the mapper in this package, the Parcel
     * constructor or a subclass.
     */
    protected ProductListEvent() {}

    public String getCity() {
        return mCity;
    }

    public String getCountry() {
        return mCountry;
    }

    public Date getDate() {
        return mDate;
    }

    public String getState() {
        return mState;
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
        // Date is not Parcelable, so it is written as a Serializable. The Parcel constructor casts
        // it back at the same position.
        dest.writeString(this.mCity);
        dest.writeString(this.mCountry);
        dest.writeSerializable(this.mDate);
        dest.writeString(this.mState);
        dest.writeString(this.mType);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them, one for one.
     */
    protected ProductListEvent(Parcel in) {
        this.mCity = in.readString();
        this.mCountry = in.readString();
        this.mDate = (Date) in.readSerializable();
        this.mState = in.readString();
        this.mType = in.readString();
    }

    public static final Creator<ProductListEvent> CREATOR = new Creator<ProductListEvent>() {
        public ProductListEvent createFromParcel(Parcel source) {
            return new ProductListEvent(source);
        }

        public ProductListEvent[] newArray(int size) {
            return new ProductListEvent[size];
        }
    };
}
