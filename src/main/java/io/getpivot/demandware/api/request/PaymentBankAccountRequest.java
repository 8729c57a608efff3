/*
 * Holds bank account payment details: the holder, the account number, and a driver's license with
 * its state code. LoganSquare can map it to JSON, and as a Parcelable it can be flattened into an
 * Android Parcel and rebuilt from one.
 */
package io.getpivot.demandware.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PaymentBankAccountRequest implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PaymentBankAccountRequest> CREATOR = new Parcelable.Creator<PaymentBankAccountRequest>() {

        public PaymentBankAccountRequest createFromParcel(Parcel in) {
            return new PaymentBankAccountRequest(in);
        }

        public PaymentBankAccountRequest[] newArray(int size) {
            return new PaymentBankAccountRequest[size];
        }

    };

    @JsonField(name = "drivers_license")
    protected String mDriversLicense;

    @JsonField(name = "drivers_license_state_code")
    protected String mDriversLicenseStateCode;

    @JsonField(name = "holder")
    protected String mHolder;

    @JsonField(name = "number")
    protected String mNumber;


    protected PaymentBankAccountRequest() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, since Parcel values
        // are read back by position.
        dest.writeString(mDriversLicense);
        dest.writeString(mDriversLicenseStateCode);
        dest.writeString(mHolder);
        dest.writeString(mNumber);
    }

    protected PaymentBankAccountRequest(Parcel parcel) {
        mDriversLicense = parcel.readString();
        mDriversLicenseStateCode = parcel.readString();
        mHolder = parcel.readString();
        mNumber = parcel.readString();
    }

}
