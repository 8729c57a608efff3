/*
 * Payment card data that travels as JSON through the generated mapper and between Android
 * components as a Parcelable. Fields are boxed or strings so that an unset value stays null, which
 * both the mapper and the parcel code keep: the mapper omits it and the parcel writes and reads it
 * back as null. Values are set through setters that return the instance for chaining.
 */
package io.getpivot.demandware.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CustomerPaymentCardRequest implements Parcelable {

    @JsonField(name="card_type")
    protected String mCardType;
    @JsonField(name="credit_card_expired")
    protected Boolean mCreditCardExpired;
    @JsonField(name="credit_card_token")
    protected String mCreditCardToken;
    @JsonField(name="expiration_month")
    protected Integer mExpirationMonth;
    @JsonField(name="expiration_year")
    protected Integer mExpirationYear;
    @JsonField(name="holder")
    protected String mHolder;
    @JsonField(name="issue_number")
    protected String mIssueNumber;
    @JsonField(name="number")
    protected String mNumber;
    @JsonField(name="valid_from_month")
    protected Integer mValidFromMonth;
    @JsonField(name="valid_from_year")
    protected Integer mValidFromYear;

    /**
     * Protected no-argument constructor, used by the mapper in this package.
     */
    protected CustomerPaymentCardRequest() {}

    public CustomerPaymentCardRequest setCardType(String cardType) {
        mCardType = cardType;
        return this;
    }

    public CustomerPaymentCardRequest setCreditCardExpired(Boolean creditCardExpired) {
        mCreditCardExpired = creditCardExpired;
        return this;
    }

    public CustomerPaymentCardRequest setCreditCardToken(String creditCardToken) {
        mCreditCardToken = creditCardToken;
        return this;
    }

    public CustomerPaymentCardRequest setExpirationMonth(Integer expirationMonth) {
        mExpirationMonth = expirationMonth;
        return this;
    }

    public CustomerPaymentCardRequest setExpirationYear(Integer expirationYear) {
        mExpirationYear = expirationYear;
        return this;
    }

    public CustomerPaymentCardRequest setHolder(String holder) {
        mHolder = holder;
        return this;
    }

    public CustomerPaymentCardRequest setIssueNumber(String issueNumber) {
        mIssueNumber = issueNumber;
        return this;
    }

    public String getNumber() {
        return mNumber;
    }
    public CustomerPaymentCardRequest setNumber(String number) {
        mNumber = number;
        return this;
    }
    public CustomerPaymentCardRequest setValidFromMonth(Integer validFromMonth) {
        mValidFromMonth = validFromMonth;
        return this;
    }
    public CustomerPaymentCardRequest setValidFromYear(Integer validFromYear) {
        mValidFromYear = validFromYear;
        return this;
    }


    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly, since
        // a parcel has no field names; swapping two lines would shift every later value.
        dest.writeString(mCardType);
        // writeValue is used for the boxed fields because it records a type tag, so a null Boolean
        // or Integer comes back as null instead of false or 0.
        dest.writeValue(mCreditCardExpired);
        dest.writeString(mCreditCardToken);
        dest.writeValue(mExpirationMonth);
        dest.writeValue(mExpirationYear);
        dest.writeString(mHolder);
        dest.writeString(mIssueNumber);
        dest.writeString(mNumber);
        dest.writeValue(mValidFromMonth);
        dest.writeValue(mValidFromYear);
    }

    protected CustomerPaymentCardRequest(Parcel in) {
        this.mCardType = in.readString();
        // readValue returns an Object that is cast back to the boxed type; a stored null reads
        // back as null.
        this.mCreditCardExpired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mCreditCardToken = in.readString();
        this.mExpirationMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mExpirationYear = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mHolder = in.readString();
        this.mIssueNumber = in.readString();
        this.mNumber = in.readString();
        this.mValidFromMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mValidFromYear = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<CustomerPaymentCardRequest> CREATOR = new Creator<CustomerPaymentCardRequest>() {
        @Override
        public CustomerPaymentCardRequest createFromParcel(Parcel source) {
            return new CustomerPaymentCardRequest(source);
        }

        @Override
        public CustomerPaymentCardRequest[] newArray(int size) {
            // newArray only allocates an array of the given size with every slot null.
            return new CustomerPaymentCardRequest[size];
        }
    };

}
