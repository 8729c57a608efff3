/*
 * Mutable address record of eighteen nullable string properties, used as the Address type for
 * orders. JSON keys are declared on the fields and match those the mapper class reads and writes.
 * The same eighteen fields are written to an Android Parcel and read back by the Parcel
 * constructor in one fixed order. equals and hashCode cover all eighteen fields, so two addresses
 * are equal exactly when every property matches, nulls included. Setters return this so that
 * updates can be chained.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Order Address
 */
@SuppressWarnings("WeakerAccess")
@JsonObject
public class OrderAddress implements Address {

    /*
     * Properties
     */

    @JsonField(name = "address1")
    protected String mAddress1;

    /**
     * Every property field is nullable; a null value means the property is absent, both in JSON
     * and in Parcel form.
     */
    @JsonField(name = "address2")
    protected String mAddress2;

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

    /*
     * Factory Methods
     */

    public static OrderAddress create() {
        return new OrderAddress();
    }

    /**
     * Builds a new OrderAddress by reading all eighteen getters of any Address implementation, so
     * values from another Address type become this concrete class. The String references are
     * shared, which has no visible effect because String is immutable. A null address throws
     * NullPointerException at the first getter call.
     */
    public static OrderAddress create(Address address) {
        OrderAddress result = new OrderAddress();
        result.setAddress1(address.getAddress1());
        result.setAddress2(address.getAddress2());
        result.setCity(address.getCity());
        result.setCompanyName(address.getCompanyName());
        result.setCountryCode(address.getCountryCode());
        result.setFirstName(address.getFirstName());
        result.setFullName(address.getFullName());
        result.setJobTitle(address.getJobTitle());
        result.setLastName(address.getLastName());
        result.setPhone(address.getPhone());
        result.setPostBox(address.getPostBox());
        result.setPostalCode(address.getPostalCode());
        result.setSalutation(address.getSalutation());
        result.setSecondName(address.getSecondName());
        result.setStateCode(address.getStateCode());
        result.setSuffix(address.getSuffix());
        result.setSuite(address.getSuite());
        result.setTitle(address.getTitle());
        return result;
    }

    /*
     * Public Methods
     */

    @Override
    public String getAddress1() {
        return mAddress1;
    }

    /**
     * Each setter stores the value as given, null included, and returns this, so calls chain, for
     * example create().setCity("Oslo").setPostalCode("0150").
     */
    public OrderAddress setAddress1(String address1) {
        mAddress1 = address1;
        return this;
    }

    @Override
    public String getAddress2() {
        return mAddress2;
    }

    public OrderAddress setAddress2(String address2) {
        mAddress2 = address2;
        return this;
    }

    @Override
    public String getCity() {
        return mCity;
    }

    public OrderAddress setCity(String city) {
        mCity = city;
        return this;
    }

    @Override
    public String getCompanyName() {
        return mCompanyName;
    }

    public OrderAddress setCompanyName(String companyName) {
        mCompanyName = companyName;
        return this;
    }

    @Override
    public String getCountryCode() {
        return mCountryCode;
    }

    public OrderAddress setCountryCode(String countryCode) {
        mCountryCode = countryCode;
        return this;
    }

    @Override
    public String getFirstName() {
        return mFirstName;
    }

    public OrderAddress setFirstName(String firstName) {
        mFirstName = firstName;
        return this;
    }

    @Override
    public String getFullName() {
        return mFullName;
    }

    public OrderAddress setFullName(String fullName) {
        mFullName = fullName;
        return this;
    }

    @Override
    public String getJobTitle() {
        return mJobTitle;
    }

    public OrderAddress setJobTitle(String jobTitle) {
        mJobTitle = jobTitle;
        return this;
    }

    @Override
    public String getLastName() {
        return mLastName;
    }

    public OrderAddress setLastName(String lastName) {
        mLastName = lastName;
        return this;
    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    public OrderAddress setPhone(String phone) {
        mPhone = phone;
        return this;
    }

    @Override
    public String getPostBox() {
        return mPostBox;
    }

    public OrderAddress setPostBox(String postBox) {
        mPostBox = postBox;
        return this;
    }

    @Override
    public String getPostalCode() {
        return mPostalCode;
    }

    public OrderAddress setPostalCode(String postalCode) {
        mPostalCode = postalCode;
        return this;
    }

    @Override
    public String getSalutation() {
        return mSalutation;
    }

    public OrderAddress setSalutation(String salutation) {
        mSalutation = salutation;
        return this;
    }

    @Override
    public String getSecondName() {
        return mSecondName;
    }

    public OrderAddress setSecondName(String secondName) {
        mSecondName = secondName;
        return this;
    }

    @Override
    public String getStateCode() {
        return mStateCode;
    }

    public OrderAddress setStateCode(String stateCode) {
        mStateCode = stateCode;
        return this;
    }

    @Override
    public String getSuffix() {
        return mSuffix;
    }

    public OrderAddress setSuffix(String suffix) {
        mSuffix = suffix;
        return this;
    }

    @Override
    public String getSuite() {
        return mSuite;
    }

    public OrderAddress setSuite(String suite) {
        mSuite = suite;
        return this;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public OrderAddress setTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * Equality covers all eighteen properties, each compared in a null-aware way, so two nulls
     * count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals an OrderAddress, even with identical fields, which keeps equals symmetric.
        if (o == null || OrderAddress.class != o.getClass()) {
            return false;
        }

        final OrderAddress address = (OrderAddress) o;

        // Each check returns false as soon as one property differs; the remaining properties are
        // not examined.
        if (mAddress1 != null ? !mAddress1.equals(address.mAddress1) : address.mAddress1 != null) {
            return false;
        }
        if (mAddress2 != null ? !mAddress2.equals(address.mAddress2) : address.mAddress2 != null) {
            return false;
        }
        if (mCity != null ? !mCity.equals(address.mCity) : address.mCity != null) {
            return false;
        }
        if (mCompanyName != null ? !mCompanyName.equals(address.mCompanyName) : address.mCompanyName != null) {
            return false;
        }
        if (mCountryCode != null ? !mCountryCode.equals(address.mCountryCode) : address.mCountryCode != null) {
            return false;
        }
        if (mFirstName != null ? !mFirstName.equals(address.mFirstName) : address.mFirstName != null) {
            return false;
        }
        if (mFullName != null ? !mFullName.equals(address.mFullName) : address.mFullName != null) {
            return false;
        }
        if (mJobTitle != null ? !mJobTitle.equals(address.mJobTitle) : address.mJobTitle != null) {
            return false;
        }
        if (mLastName != null ? !mLastName.equals(address.mLastName) : address.mLastName != null) {
            return false;
        }
        if (mPhone != null ? !mPhone.equals(address.mPhone) : address.mPhone != null) {
            return false;
        }
        if (mPostBox != null ? !mPostBox.equals(address.mPostBox) : address.mPostBox != null) {
            return false;
        }
        if (mPostalCode != null ? !mPostalCode.equals(address.mPostalCode) : address.mPostalCode != null) {
            return false;
        }
        if (mSalutation != null ? !mSalutation.equals(address.mSalutation) : address.mSalutation != null) {
            return false;
        }
        if (mSecondName != null ? !mSecondName.equals(address.mSecondName) : address.mSecondName != null) {
            return false;
        }
        if (mStateCode != null ? !mStateCode.equals(address.mStateCode) : address.mStateCode != null) {
            return false;
        }
        if (mSuffix != null ? !mSuffix.equals(address.mSuffix) : address.mSuffix != null) {
            return false;
        }
        if (mSuite != null ? !mSuite.equals(address.mSuite) : address.mSuite != null) {
            return false;
        }

        // The last property decides the result directly, since all earlier ones already matched.
        return mTitle != null ? mTitle.equals(address.mTitle) : address.mTitle == null;
    }

    @Override
    public int hashCode() {
        // Combines the same eighteen fields that equals compares, in the same order, so equal
        // objects always get equal hashes. Each step multiplies by 31 and adds the next field's
        // hash, with null adding 0. For example, if only city is set, to "a" (hash 97), the result
        // after the city step is 97, and the fifteen later steps each multiply by 31, wrapping on
        // int overflow. An address with every field null hashes to 0.
        int result = mAddress1 != null ? mAddress1.hashCode() : 0;
        result = 31 * result + (mAddress2 != null ? mAddress2.hashCode() : 0);
        result = 31 * result + (mCity != null ? mCity.hashCode() : 0);
        result = 31 * result + (mCompanyName != null ? mCompanyName.hashCode() : 0);
        result = 31 * result + (mCountryCode != null ? mCountryCode.hashCode() : 0);
        result = 31 * result + (mFirstName != null ? mFirstName.hashCode() : 0);
        result = 31 * result + (mFullName != null ? mFullName.hashCode() : 0);
        result = 31 * result + (mJobTitle != null ? mJobTitle.hashCode() : 0);
        result = 31 * result + (mLastName != null ? mLastName.hashCode() : 0);
        result = 31 * result + (mPhone != null ? mPhone.hashCode() : 0);
        result = 31 * result + (mPostBox != null ? mPostBox.hashCode() : 0);
        result = 31 * result + (mPostalCode != null ? mPostalCode.hashCode() : 0);
        result = 31 * result + (mSalutation != null ? mSalutation.hashCode() : 0);
        result = 31 * result + (mSecondName != null ? mSecondName.hashCode() : 0);
        result = 31 * result + (mStateCode != null ? mStateCode.hashCode() : 0);
        result = 31 * result + (mSuffix != null ? mSuffix.hashCode() : 0);
        result = 31 * result + (mSuite != null ? mSuite.hashCode() : 0);
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Zero signals to Android that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly.
        // writeString accepts null, so null fields come back as null.
        dest.writeString(this.mAddress1);
        dest.writeString(this.mAddress2);
        dest.writeString(this.mCity);
        dest.writeString(this.mCompanyName);
        dest.writeString(this.mCountryCode);
        dest.writeString(this.mFirstName);
        dest.writeString(this.mFullName);
        dest.writeString(this.mJobTitle);
        dest.writeString(this.mLastName);
        dest.writeString(this.mPhone);
        dest.writeString(this.mPostBox);
        dest.writeString(this.mPostalCode);
        dest.writeString(this.mSalutation);
        dest.writeString(this.mSecondName);
        dest.writeString(this.mStateCode);
        dest.writeString(this.mSuffix);
        dest.writeString(this.mSuite);
        dest.writeString(this.mTitle);
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds an
     * OrderAddress from a Parcel.
     */
    public static final Parcelable.Creator<OrderAddress> CREATOR = new Parcelable.Creator<OrderAddress>() {
        @Override
        public OrderAddress createFromParcel(Parcel source) {
            return new OrderAddress(source);
        }

        @Override
        public OrderAddress[] newArray(int size) {
            // Returns an array of the requested size with every element null, for the Parcel
            // machinery to fill.
            return new OrderAddress[size];
        }
    };

    /*
     * Constructors
     */

    protected OrderAddress() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side would
     * silently put values into the wrong fields, for example a city ending up in address2.
     */
    protected OrderAddress(Parcel in) {
        this.mAddress1 = in.readString();
        this.mAddress2 = in.readString();
        this.mCity = in.readString();
        this.mCompanyName = in.readString();
        this.mCountryCode = in.readString();
        this.mFirstName = in.readString();
        this.mFullName = in.readString();
        this.mJobTitle = in.readString();
        this.mLastName = in.readString();
        this.mPhone = in.readString();
        this.mPostBox = in.readString();
        this.mPostalCode = in.readString();
        this.mSalutation = in.readString();
        this.mSecondName = in.readString();
        this.mStateCode = in.readString();
        this.mSuffix = in.readString();
        this.mSuite = in.readString();
        this.mTitle = in.readString();
    }
}
