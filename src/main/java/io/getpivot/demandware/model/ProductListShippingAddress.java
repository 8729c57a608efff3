/*
 * Holds a shipping address of four optional strings, filled from JSON by its mapper and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must read
 * and write the four strings in the same order. Otherwise values land in the wrong fields after a
 * round trip.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProductListShippingAddress implements Parcelable {

    @JsonField(name = "address_id")
    protected String mAddressId;
    @JsonField(name = "city")
    protected String mCity;
    @JsonField(name = "first_name")
    protected String mFirstName;
    @JsonField(name = "last_name")
    protected String mLastName;

    /**
     * The JSON mapper's parse calls this no-argument constructor before it assigns the fields one
     * by one.
     */
    protected ProductListShippingAddress() {
    }

    protected ProductListShippingAddress(Parcel in) {
        mAddressId = in.readString();
        mCity = in.readString();
        mFirstName = in.readString();
        mLastName = in.readString();
    }

    public String getAddressId() { return mAddressId; }
    public String getCity() { return mCity; }
    public String getFirstName() { return mFirstName; }
    public String getLastName() { return mLastName; }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAddressId);
        dest.writeString(mCity);
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
    }

    /**
     * Rebuilds instances from a Parcel through the protected Parcel constructor, and allocates
     * typed arrays for Parcel array reads.
     */
    public static final Creator<ProductListShippingAddress> CREATOR = new Creator<ProductListShippingAddress>() {
        @Override
        public ProductListShippingAddress createFromParcel(Parcel in) {
            return new ProductListShippingAddress(in);
        }

        @Override
        public ProductListShippingAddress[] newArray(int size) {
            return new ProductListShippingAddress[size];
        }
    };

}
