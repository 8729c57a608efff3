/*
 * Carries a customer's id, name, number and email, filled from JSON by
 * CustomerInfo$$JsonObjectMapper and carried across Android Parcels. Only email has a setter; the
 * mapper in the same package or the Parcel constructor sets the other three values. Any of the
 * four may be null, and writeToParcel must stay in step with the Parcel constructor field for
 * field.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@SuppressWarnings("unused")
@JsonObject
public class CustomerInfo implements Parcelable {
    // ===========================================================
    // Factories
    // ===========================================================

    public static CustomerInfo create() {
        // Public way to get an empty instance from outside the package, because the no-argument
        // constructor is protected.
        return new CustomerInfo();
    }

    // ===========================================================
    // Constructors
    // ===========================================================

    protected CustomerInfo() {

    }

    // ===========================================================
    // Getters and Setters
    // ===========================================================

    public String getCustomerId() {
        return mCustomerId;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public String getCustomerNo() {
        return mCustomerNo;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(final String email) {
        mEmail = email;
    }

    // ===========================================================
    // Parcelable
    // ===========================================================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the reads in the Parcel constructor, since Parcel keeps no
        // field names; null strings come back as null.
        dest.writeString(mCustomerId);
        dest.writeString(mCustomerName);
        dest.writeString(mCustomerNo);
        dest.writeString(mEmail);
    }

    /**
     * Reads the four strings back in the order writeToParcel wrote them.
     */
    protected CustomerInfo(final Parcel in) {
        mCustomerId = in.readString();
        mCustomerName = in.readString();
        mCustomerNo = in.readString();
        mEmail = in.readString();
    }

    /**
     * Android finds this field by name when unparceling; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<CustomerInfo> CREATOR = new Creator<CustomerInfo>() {
        @Override
        public CustomerInfo createFromParcel(final Parcel source) {
            return new CustomerInfo(source);
        }

        @Override
        public CustomerInfo[] newArray(final int size) {
            return new CustomerInfo[size];
        }
    };

    // ===========================================================
    // Fields
    // ===========================================================

    @JsonField(name = "customer_id")
    protected String mCustomerId;

    @JsonField(name = "customer_name")
    protected String mCustomerName;

    @JsonField(name = "customer_no")
    protected String mCustomerNo;

    @JsonField(name = "email")
    protected String mEmail;
}
