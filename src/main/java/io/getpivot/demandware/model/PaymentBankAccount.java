package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Represents a bank account used for a payment.
 */
@JsonObject
public class PaymentBankAccount implements Parcelable {
    /**
     * Digit fields are Strings, so leading zeros in string values are kept.
     */
    @JsonField(name="drivers_license_last_digits") protected String mDriversLicenseLastDigits;
    @JsonField(name="drivers_license_state_code") protected String mDriversLicenseStateCode;
    @JsonField(name="holder") protected String mHolder;
    @JsonField(name="masked_drivers_license") protected String mMaskedDriversLicense;
    @JsonField(name="masked_number") protected String mMaskedNumber;
    @JsonField(name="number_last_digits") protected String mNumberLastDigits;

    /**
     * The last digits of the customers driver license.
     */
    public String getDriversLicenseLastDigits() {
        return mDriversLicenseLastDigits;
    }

    /**
     * The state code from the customers driver license.
     */
    public String getDriversLicenseStateCode() {
        return mDriversLicenseStateCode;
    }

    /**
     * The holder/owner name of the cutomers bank account.
     */
    public String getHolder() {
        return mHolder;
    }

    /**
     * The masked drivers license for this bank account.
     */
    public String getMaskedDriversLicense() {
        return mMaskedDriversLicense;
    }

    /**
     * The masked bank account number.
     */
    public String getMaskedNumber() {
        return mMaskedNumber;
    }

    /**
     * The last digits of the customers bank account.
     */
    public String getNumberLastDigits() {
        return mNumberLastDigits;
    }

    /**
     * Used by the generated mapper in this package and by subclasses.
     */
    protected PaymentBankAccount() { }

    // implements Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This class does not override equals or hashCode. OrderPaymentInstrument's equality ignores
     * this object entirely.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings are written in a fixed order, and null strings survive the round trip. The
        // Parcel constructor must read them in the same order.
        dest.writeString(this.mDriversLicenseLastDigits);
        dest.writeString(this.mDriversLicenseStateCode);
        dest.writeString(this.mHolder);
        dest.writeString(this.mMaskedDriversLicense);
        dest.writeString(this.mMaskedNumber);
        dest.writeString(this.mNumberLastDigits);
    }

    /**
     * Mirrors writeToParcel field for field. Adding a field means adding it at the same position
     * in both.
     */
    protected PaymentBankAccount(Parcel in) {
        this.mDriversLicenseLastDigits = in.readString();
        this.mDriversLicenseStateCode = in.readString();
        this.mHolder = in.readString();
        this.mMaskedDriversLicense = in.readString();
        this.mMaskedNumber = in.readString();
        this.mNumberLastDigits = in.readString();
    }

    /**
     * OrderPaymentInstrument restores its nested bank account through readParcelable, which needs
     * this CREATOR.
     */
    public static final Creator<PaymentBankAccount> CREATOR = new Creator<PaymentBankAccount>() {
        public PaymentBankAccount createFromParcel(Parcel source) {
            return new PaymentBankAccount(source);
        }

        public PaymentBankAccount[] newArray(int size) {
            return new PaymentBankAccount[size];
        }
    };
}
