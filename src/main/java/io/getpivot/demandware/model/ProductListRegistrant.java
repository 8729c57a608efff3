/*
 * Holds a person registered on a product list: email, first and last name, and role. The
 * constructor is protected and there are no setters, so instances come only from the JSON mapper,
 * a parcel or a subclass. Instances can pass between Android components as a Parcelable.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@SuppressWarnings("unused")
@JsonObject
public class ProductListRegistrant implements Parcelable {
    @JsonField(name = "email")
    protected String mEmail;

    @JsonField(name = "first_name")
    protected String mFirstName;

    @JsonField(name = "last_name")
    protected String mLastName;

    @JsonField(name = "role")
    protected String mRole;

    /**
     * Protected and empty. The mapper in this package calls it and then fills the fields.
     */
    protected ProductListRegistrant() { }

    public String getEmail() {
        return mEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getRole() {
        return mRole;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEmail);
        dest.writeString(this.mFirstName);
        dest.writeString(this.mLastName);
        dest.writeString(this.mRole);
    }

    protected ProductListRegistrant(Parcel in) {
        this.mEmail = in.readString();
        this.mFirstName = in.readString();
        this.mLastName = in.readString();
        this.mRole = in.readString();
    }

    /**
     * Lets Android rebuild registrants, and arrays of them, from a parcel.
     */
    public static final Parcelable.Creator<ProductListRegistrant> CREATOR = new Parcelable.Creator<ProductListRegistrant>() {
        @Override
        public ProductListRegistrant createFromParcel(Parcel source) {
            return new ProductListRegistrant(source);
        }

        @Override
        public ProductListRegistrant[] newArray(int size) {
            return new ProductListRegistrant[size];
        }
    };
}
