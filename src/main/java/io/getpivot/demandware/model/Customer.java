/*
 * Holds one customer record for two formats, JSON and Android parcels. Each field tagged
 * @JsonField is tied to a snake_case JSON key that the mapper in this package reads and writes.
 * writeToParcel and the Parcel constructor turn the same fields into a flat stream and back, and
 * they must keep exactly the same field order. mCustomerAuth is in the parcel stream but not in
 * JSON.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Date;
import java.util.List;

/**
 * Setters return this, so calls can be chained, as in new Customer(a, b,
 * c).setPhoneMobile(p).setTitle(t).
 */
@SuppressWarnings({"unused", "WeakerAccess"})
@JsonObject
public class Customer implements Parcelable {

    @JsonField(name = "addresses")
    protected List<CustomerAddress> mCustomerAddresses;

    @JsonField(name = "auth_type")
    protected String mAuthType;

    @JsonField(name = "birthday")
    protected Date mBirthday;

    @JsonField(name = "company_name")
    protected String mCompanyName;

    @JsonField(name = "creation_date")
    protected Date mCreationDate;

    @JsonField(name = "customer_id")
    protected String mCustomerId;

    @JsonField(name = "customer_no")
    protected String mCustomerNumber;

    @JsonField(name = "email")
    protected String mEmail;

    // A Boolean rather than a boolean, so null can stand for a missing value in both JSON and
    // parcels.
    @JsonField(name = "enabled")
    protected Boolean mEnabled;

    @JsonField(name = "fax")
    protected String mFax;

    @JsonField(name = "first_name")
    protected String mFirstName;

    // A primitive, so it can never be null and reads as 0 when unset; the mapper always writes it.
    @JsonField(name = "gender")
    protected int mGender;

    @JsonField(name = "job_title")
    protected String mJobTitle;

    @JsonField(name = "last_login_time")
    protected Date mLastLoginTime;

    @JsonField(name = "last_name")
    protected String mLastName;

    @JsonField(name = "last_visit_time")
    protected Date mLastVisitTime;

    @JsonField(name = "login")
    protected String mLogin;

    @JsonField(name = "payment_instruments")
    protected List<CustomerPaymentInstrument> mCustomerPaymentInstruments;

    @JsonField(name = "phone_business")
    protected String mPhoneBusiness;

    @JsonField(name = "phone_mobile")
    protected String mPhoneMobile;

    @JsonField(name = "preferred_locale")
    protected String mPreferredLocale;

    @JsonField(name = "previous_login_time")
    protected Date mPreviousLoginTime;

    @JsonField(name = "previous_visit_time")
    protected Date mPreviousVisitTime;

    @JsonField(name = "salutation")
    protected String mSalutation;

    @JsonField(name = "second_name")
    protected String mSecondName;

    @JsonField(name = "suffix")
    protected String mSuffix;

    @JsonField(name = "title")
    protected String mTitle;

    // Not tagged @JsonField, so the JSON mapper never reads or writes it; only the setter and
    // parcel round trips carry it.
    private String mCustomerAuth;

    // Used by the mapper's parse to create an empty record that parseField then fills.
    protected Customer() {
    }

    public Customer(String firstName,
                    String lastName,
                    String email) {
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mEmail = email;
        // The login is set to the email, so a customer made this way uses the email as its login
        // until setLogin changes it.
        this.mLogin = email;
    }

    public List<CustomerAddress> getCustomerAddresses() {
        return mCustomerAddresses;
    }

    public Customer setCustomerAddresses(List<CustomerAddress> customerAddresses) {
        mCustomerAddresses = customerAddresses;
        return this;
    }

    public String getAuthType() {
        return mAuthType;
    }

    public Customer setAuthType(String authType) {
        mAuthType = authType;
        return this;
    }

    public Date getBirthday() {
        return mBirthday;
    }

    public Customer setBirthday(Date birthday) {
        mBirthday = birthday;
        return this;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public Customer setCompanyName(String companyName) {
        mCompanyName = companyName;
        return this;
    }

    public Date getCreationDate() {
        return mCreationDate;
    }

    public Customer setCreationDate(Date creationDate) {
        mCreationDate = creationDate;
        return this;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public Customer setCustomerId(String customerId) {
        mCustomerId = customerId;
        return this;
    }

    public String getCustomerNumber() {
        return mCustomerNumber;
    }

    public Customer setCustomerNumber(String customerNumber) {
        mCustomerNumber = customerNumber;
        return this;
    }

    public String getEmail() {
        return mEmail;
    }

    public Customer setEmail(String email) {
        mEmail = email;
        return this;
    }

    public Customer setEnabled(Boolean enabled) {
        mEnabled = enabled;
        return this;
    }

    public String getFax() {
        return mFax;
    }

    public Customer setFax(String fax) {
        mFax = fax;
        return this;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public Customer setFirstName(String firstName) {
        mFirstName = firstName;
        return this;
    }

    public int getGender() {
        return mGender;
    }

    public Customer setGender(int gender) {
        mGender = gender;
        return this;
    }

    public String getJobTitle() {
        return mJobTitle;
    }

    public Customer setJobTitle(String jobTitle) {
        mJobTitle = jobTitle;
        return this;
    }

    public Date getLastLoginTime() {
        return mLastLoginTime;
    }

    public String getLastName() {
        return mLastName;
    }

    public Customer setLastName(String lastName) {
        mLastName = lastName;
        return this;
    }

    public Date getLastVisitTime() {
        return mLastVisitTime;
    }

    public String getLogin() {
        return mLogin;
    }

    public Customer setLogin(String login) {
        mLogin = login;
        return this;
    }

    public List<CustomerPaymentInstrument> getCustomerPaymentInstruments() {
        return mCustomerPaymentInstruments;
    }

    public String getPhoneBusiness() {
        return mPhoneBusiness;
    }

    public Customer setPhoneBusiness(String phoneBusiness) {
        mPhoneBusiness = phoneBusiness;
        return this;
    }

    public String getPhoneMobile() {
        return mPhoneMobile;
    }

    public Customer setPhoneMobile(String phoneMobile) {
        mPhoneMobile = phoneMobile;
        return this;
    }

    public String getPreferredLocale() {
        return mPreferredLocale;
    }

    public Customer setPreferredLocale(String preferredLocale) {
        mPreferredLocale = preferredLocale;
        return this;
    }

    public Date getPreviousLoginTime() {
        return mPreviousLoginTime;
    }

    public Date getPreviousVisitTime() {
        return mPreviousVisitTime;
    }

    public String getSalutation() {
        return mSalutation;
    }

    public Customer setSalutation(String salutation) {
        mSalutation = salutation;
        return this;
    }

    public String getSecondName() {
        return mSecondName;
    }

    public Customer setSecondName(String secondName) {
        mSecondName = secondName;
        return this;
    }

    public String getSuffix() {
        return mSuffix;
    }

    public Customer setSuffix(String suffix) {
        mSuffix = suffix;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    public Customer setTitle(String title) {
        mTitle = title;
        return this;
    }

    public void setCustomerAuth(String customerAuth) {
        mCustomerAuth = customerAuth;
    }

    public String getCustomerAuth() {
        return mCustomerAuth;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1 and comes back as null from
        // createTypedArrayList, so null and empty stay distinct.
        dest.writeTypedList(mCustomerAddresses);
        dest.writeString(mAuthType);
        // Dates are sent as epoch milliseconds with -1 for null: a null birthday writes -1 and
        // reads back as null, and Date(0) writes 0 and reads back as Date(0).
        dest.writeLong(mBirthday != null ? mBirthday.getTime() : -1);
        dest.writeString(mCompanyName);
        dest.writeLong(mCreationDate != null ? mCreationDate.getTime() : -1);
        dest.writeString(mCustomerId);
        dest.writeString(mCustomerNumber);
        dest.writeString(mEmail);
        // writeValue records a type tag, so a null Boolean survives the trip and comes back as
        // null, not false.
        dest.writeValue(mEnabled);
        dest.writeString(mFax);
        dest.writeString(mFirstName);
        dest.writeInt(mGender);
        dest.writeString(mJobTitle);
        dest.writeLong(mLastLoginTime != null ? mLastLoginTime.getTime() : -1);
        dest.writeString(mLastName);
        dest.writeLong(mLastVisitTime != null ? mLastVisitTime.getTime() : -1);
        dest.writeString(mLogin);
        dest.writeTypedList(mCustomerPaymentInstruments);
        dest.writeString(mPhoneBusiness);
        dest.writeString(mPhoneMobile);
        dest.writeString(mPreferredLocale);
        dest.writeLong(mPreviousLoginTime != null ? mPreviousLoginTime.getTime() : -1);
        dest.writeLong(mPreviousVisitTime != null ? mPreviousVisitTime.getTime() : -1);
        dest.writeString(mSalutation);
        dest.writeString(mSecondName);
        dest.writeString(mSuffix);
        dest.writeString(mTitle);
        dest.writeString(mCustomerAuth);
    }

    // Reads the fields in the same order writeToParcel wrote them; only CREATOR calls it.
    protected Customer(Parcel in) {
        // Rebuilds each address through CustomerAddress.CREATOR.
        this.mCustomerAddresses = in.createTypedArrayList(CustomerAddress.CREATOR);
        this.mAuthType = in.readString();
        long tmpMBirthday = in.readLong();
        this.mBirthday = tmpMBirthday == -1 ? null : new Date(tmpMBirthday);
        this.mCompanyName = in.readString();
        long tmpMCreationDate = in.readLong();
        this.mCreationDate = tmpMCreationDate == -1 ? null : new Date(tmpMCreationDate);
        this.mCustomerId = in.readString();
        this.mCustomerNumber = in.readString();
        this.mEmail = in.readString();
        // The class loader is needed by readValue; Boolean's loader is enough because the value is
        // a boxed primitive.
        this.mEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mFax = in.readString();
        this.mFirstName = in.readString();
        this.mGender = in.readInt();
        this.mJobTitle = in.readString();
        long tmpMLastLoginTime = in.readLong();
        this.mLastLoginTime = tmpMLastLoginTime == -1 ? null : new Date(tmpMLastLoginTime);
        this.mLastName = in.readString();
        long tmpMLastVisitTime = in.readLong();
        this.mLastVisitTime = tmpMLastVisitTime == -1 ? null : new Date(tmpMLastVisitTime);
        this.mLogin = in.readString();
        this.mCustomerPaymentInstruments = in.createTypedArrayList(CustomerPaymentInstrument.CREATOR);
        this.mPhoneBusiness = in.readString();
        this.mPhoneMobile = in.readString();
        this.mPreferredLocale = in.readString();
        long tmpMPreviousLoginTime = in.readLong();
        this.mPreviousLoginTime = tmpMPreviousLoginTime == -1 ? null : new Date(tmpMPreviousLoginTime);
        long tmpMPreviousVisitTime = in.readLong();
        this.mPreviousVisitTime = tmpMPreviousVisitTime == -1 ? null : new Date(tmpMPreviousVisitTime);
        this.mSalutation = in.readString();
        this.mSecondName = in.readString();
        this.mSuffix = in.readString();
        this.mTitle = in.readString();
        this.mCustomerAuth = in.readString();
    }

    // Android looks up this static field by name to rebuild a Customer from a parcel; it delegates
    // to the Parcel constructor.
    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            // Returns an array of nulls of the given size, which Android fills in as it reads
            // parceled arrays.
            return new Customer[size];
        }
    };
}
