/*
 * Holds one store location: its address parts, contact details, coordinates, distance with its
 * unit, ids, image, events and hours, all read through getters. JSON parsing assigns the protected
 * annotated fields directly through the mapper in this package. Parcelable support lets Android
 * move a Store between components by writing every field to a Parcel and reading the fields back
 * in the same order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Store implements Parcelable {

    @JsonField(name = "address1")
    protected String mAddress1;

    @JsonField(name = "address2")
    protected String mAddress2;

    @JsonField(name = "city")
    protected String mCity;

    @JsonField(name = "country_code")
    protected String mCountryCode;

    /**
     * Measured in the unit held in mDistanceUnit. It is 0.0 when the JSON omits it or gives a
     * non-numeric value.
     */
    @JsonField(name = "distance")
    protected double mDistance;

    @JsonField(name = "distance_unit")
    protected String mDistanceUnit;

    @JsonField(name = "email")
    protected String mEmail;

    @JsonField(name = "fax")
    protected String mFax;

    @JsonField(name = "id")
    protected String mId;

    @JsonField(name = "image")
    protected String mImage;

    @JsonField(name = "inventory_id")
    protected String mInventoryId;

    /**
     * Latitude and longitude are primitives, so a store parsed without coordinates holds 0.0 for
     * both.
     */
    @JsonField(name = "latitude")
    protected double mLatitude;

    @JsonField(name = "longitude")
    protected double mLongitude;

    @JsonField(name = "name")
    protected String mName;

    @JsonField(name = "phone")
    protected String mPhone;

    @JsonField(name = "postal_code")
    protected String mPostalCode;

    @JsonField(name = "state_code")
    protected String mStateCode;

    @JsonField(name = "store_events")
    protected String mStoreEvents;

    @JsonField(name = "store_hours")
    protected String mStoreHours;

    /**
     * The JSON mapper in this package creates an instance with this constructor and then fills the
     * fields.
     */
    protected Store() {
    }

    public String getAddress1() {
        return mAddress1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public String getCity() {
        return mCity;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public double getDistance() {
        return mDistance;
    }

    public String getDistanceUnit() {
        return mDistanceUnit;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getFax() {
        return mFax;
    }

    public String getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getInventoryId() {
        return mInventoryId;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getName() {
        return mName;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public String getStateCode() {
        return mStateCode;
    }

    public String getStoreEvents() {
        return mStoreEvents;
    }

    public String getStoreHours() {
        return mStoreHours;
    }

    /**
     * No file descriptors are written into the Parcel, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings and doubles are interleaved here, so the read order in Store(Parcel) must match
     * exactly. Swapping a readDouble and a readString would misread the bytes of every later
     * field. The flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAddress1);
        dest.writeString(this.mAddress2);
        dest.writeString(this.mCity);
        dest.writeString(this.mCountryCode);
        dest.writeDouble(this.mDistance);
        dest.writeString(this.mDistanceUnit);
        dest.writeString(this.mEmail);
        dest.writeString(this.mFax);
        dest.writeString(this.mId);
        dest.writeString(this.mImage);
        dest.writeString(this.mInventoryId);
        dest.writeDouble(this.mLatitude);
        dest.writeDouble(this.mLongitude);
        dest.writeString(this.mName);
        dest.writeString(this.mPhone);
        dest.writeString(this.mPostalCode);
        dest.writeString(this.mStateCode);
        dest.writeString(this.mStoreEvents);
        dest.writeString(this.mStoreHours);
    }

    /**
     * Reads the nineteen fields in the same sequence writeToParcel wrote them: four strings, a
     * double, six strings, two doubles and six strings.
     */
    protected Store(Parcel in) {
        this.mAddress1 = in.readString();
        this.mAddress2 = in.readString();
        this.mCity = in.readString();
        this.mCountryCode = in.readString();
        this.mDistance = in.readDouble();
        this.mDistanceUnit = in.readString();
        this.mEmail = in.readString();
        this.mFax = in.readString();
        this.mId = in.readString();
        this.mImage = in.readString();
        this.mInventoryId = in.readString();
        this.mLatitude = in.readDouble();
        this.mLongitude = in.readDouble();
        this.mName = in.readString();
        this.mPhone = in.readString();
        this.mPostalCode = in.readString();
        this.mStateCode = in.readString();
        this.mStoreEvents = in.readString();
        this.mStoreHours = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild Store objects from a Parcel. newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel source) {
            return new Store(source);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };
}
