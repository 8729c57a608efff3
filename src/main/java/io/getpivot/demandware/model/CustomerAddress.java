/*
 * Holds one customer address as plain mutable fields. CustomerAddress$$JsonObjectMapper fills
 * these fields from JSON, and writeToParcel and CREATOR carry them across Android Parcels. Most
 * setters return the instance so calls can be chained after create(); setETag is void.
 * writeToParcel and the Parcel constructor must handle the fields in one fixed order, and each
 * JsonField annotation ties a field to its snake_case JSON key. Every string may be null, and
 * preferred starts as false.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Both constructors are protected, so code outside the package and its subclasses gets instances
 * from create(), from CREATOR, or from the JSON mapper in the same package.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
@JsonObject
public class CustomerAddress implements Address, ETag {
    // ===========================================================
    // Factories
    // ===========================================================

    public static CustomerAddress create() {
        // Public way to obtain an empty address, since the no-argument constructor is protected.
        return new CustomerAddress();
    }

    // ===========================================================
    // Constructors
    // ===========================================================

    protected CustomerAddress() {

    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public String getAddressId() {
        return mAddressId;
    }

    // Returns this so setters chain, e.g. create().setAddressId("home").setCity("Oslo") builds an
    // address in one expression.
    public CustomerAddress setAddressId(final String addressId) {
        mAddressId = addressId;
        return this;
    }

    // This class has no setter for the flag; the JSON mapper assigns mPreferred directly and the
    // Parcel constructor restores it.
    public boolean isPreferred() {
        return mPreferred;
    }

    @Override
    public String getETag() {
        return mETag;
    }

    // Unlike the other setters this returns nothing, so it cannot sit inside a chain of setter
    // calls.
    @Override
    public void setETag(final String eTag) {
        mETag = eTag;
    }

    @Override
    public String getAddress1() {
        return mAddress1;
    }

    public CustomerAddress setAddress1(final String address1) {
        mAddress1 = address1;
        return this;
    }

    @Override
    public String getAddress2() {
        return mAddress2;
    }

    public CustomerAddress setAddress2(final String address2) {
        mAddress2 = address2;
        return this;
    }

    @Override
    public String getCity() {
        return mCity;
    }

    public CustomerAddress setCity(final String city) {
        mCity = city;
        return this;
    }

    @Override
    public String getCompanyName() {
        return mCompanyName;
    }

    public CustomerAddress setCompanyName(final String companyName) {
        mCompanyName = companyName;
        return this;
    }

    @Override
    public String getCountryCode() {
        return mCountryCode;
    }

    public CustomerAddress setCountryCode(final String countryCode) {
        mCountryCode = countryCode;
        return this;
    }

    @Override
    public String getFirstName() {
        return mFirstName;
    }

    public CustomerAddress setFirstName(final String firstName) {
        mFirstName = firstName;
        return this;
    }

    @Override
    public String getFullName() {
        return mFullName;
    }

    public CustomerAddress setFullName(final String fullName) {
        mFullName = fullName;
        return this;
    }

    @Override
    public String getJobTitle() {
        return mJobTitle;
    }

    public CustomerAddress setJobTitle(final String jobTitle) {
        mJobTitle = jobTitle;
        return this;
    }

    @Override
    public String getLastName() {
        return mLastName;
    }

    public CustomerAddress setLastName(final String lastName) {
        mLastName = lastName;
        return this;
    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    public CustomerAddress setPhone(final String phone) {
        mPhone = phone;
        return this;
    }

    @Override
    public String getPostBox() {
        return mPostBox;
    }

    public CustomerAddress setPostBox(final String postBox) {
        mPostBox = postBox;
        return this;
    }

    @Override
    public String getPostalCode() {
        return mPostalCode;
    }

    public CustomerAddress setPostalCode(final String postalCode) {
        mPostalCode = postalCode;
        return this;
    }

    @Override
    public String getSalutation() {
        return mSalutation;
    }

    public CustomerAddress setSalutation(final String salutation) {
        mSalutation = salutation;
        return this;
    }

    @Override
    public String getSecondName() {
        return mSecondName;
    }

    public CustomerAddress setSecondName(final String secondName) {
        mSecondName = secondName;
        return this;
    }

    @Override
    public String getStateCode() {
        return mStateCode;
    }

    public CustomerAddress setStateCode(final String stateCode) {
        mStateCode = stateCode;
        return this;
    }

    @Override
    public String getSuffix() {
        return mSuffix;
    }

    public CustomerAddress setSuffix(final String suffix) {
        mSuffix = suffix;
        return this;
    }

    @Override
    public String getSuite() {
        return mSuite;
    }

    public CustomerAddress setSuite(final String suite) {
        mSuite = suite;
        return this;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public CustomerAddress setTitle(final String title) {
        mTitle = title;
        return this;
    }

    // ===========================================================
    // Parcelable
    // ===========================================================

    @Override
    public int describeContents() {
        // Nothing like a file descriptor is written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Parcel stores no field names, so this write order must match the reads in the Parcel
        // constructor exactly. Swapping two lines in only one place would, for example, read the
        // city into the company name. writeString accepts null, and readString gives it back as
        // null.
        dest.writeString(mAddress1);
        dest.writeString(mAddress2);
        dest.writeString(mAddressId);
        dest.writeString(mCity);
        dest.writeString(mCompanyName);
        dest.writeString(mCountryCode);
        dest.writeString(mFirstName);
        dest.writeString(mFullName);
        dest.writeString(mJobTitle);
        dest.writeString(mLastName);
        dest.writeString(mPhone);
        dest.writeString(mPostBox);
        dest.writeString(mPostalCode);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(mPreferred ? (byte) 1 : (byte) 0);
        dest.writeString(mSalutation);
        dest.writeString(mSecondName);
        dest.writeString(mStateCode);
        dest.writeString(mSuffix);
        dest.writeString(mSuite);
        dest.writeString(mTitle);
        // The etag goes last here, though it sits between country_code and first_name in JSON, so
        // a new field must be added at the same position in this method and in the constructor.
        dest.writeString(mETag);
    }

    // Rebuilds an address by reading values in the same order writeToParcel wrote them; CREATOR
    // calls it.
    protected CustomerAddress(final Parcel in) {
        mAddress1 = in.readString();
        mAddress2 = in.readString();
        mAddressId = in.readString();
        mCity = in.readString();
        mCompanyName = in.readString();
        mCountryCode = in.readString();
        mFirstName = in.readString();
        mFullName = in.readString();
        mJobTitle = in.readString();
        mLastName = in.readString();
        mPhone = in.readString();
        mPostBox = in.readString();
        mPostalCode = in.readString();
        // Any nonzero byte is read as true.
        mPreferred = in.readByte() != 0;
        mSalutation = in.readString();
        mSecondName = in.readString();
        mStateCode = in.readString();
        mSuffix = in.readString();
        mSuite = in.readString();
        mTitle = in.readString();
        mETag = in.readString();
    }

    // Android looks up this static field by name to recreate addresses from a Parcel; newArray
    // only allocates an array filled with nulls.
    public static final Parcelable.Creator<CustomerAddress> CREATOR = new Parcelable.Creator<CustomerAddress>() {
        @Override
        public CustomerAddress createFromParcel(final Parcel source) {
            return new CustomerAddress(source);
        }

        @Override
        public CustomerAddress[] newArray(final int size) {
            return new CustomerAddress[size];
        }
    };

    // ===========================================================
    // Fields
    // ===========================================================

    @JsonField(name = "etag")
    protected String mETag;

    // Each annotation names the JSON key for its field, and the mapper's parseField and serialize
    // use the same literal strings, so a key changed here must also change there.
    @JsonField(name = "address1")
    protected String mAddress1;

    @JsonField(name = "address2")
    protected String mAddress2;

    @JsonField(name = "address_id")
    protected String mAddressId;

    @JsonField(name = "city")
    protected String mCity;

    @JsonField(name = "company_name")
    protected String mCompanyName;

    @JsonField(name = "country_code")
    protected String mCountryCode;

    @JsonField(name = "first_name")
    protected String mFirstName;

    @JsonField(name = "full_name")
    protected String mFullName;

    @JsonField(name = "job_title")
    protected String mJobTitle;

    @JsonField(name = "last_name")
    protected String mLastName;

    @JsonField(name = "phone")
    protected String mPhone;

    @JsonField(name = "post_box")
    protected String mPostBox;

    @JsonField(name = "postal_code")
    protected String mPostalCode;

    // As a primitive it defaults to false and always appears in serialized JSON.
    @JsonField(name = "preferred")
    protected boolean mPreferred;

    @JsonField(name = "salutation")
    protected String mSalutation;

    @JsonField(name = "second_name")
    protected String mSecondName;

    @JsonField(name = "state_code")
    protected String mStateCode;

    @JsonField(name = "suffix")
    protected String mSuffix;

    @JsonField(name = "suite")
    protected String mSuite;

    @JsonField(name = "title")
    protected String mTitle;
}
