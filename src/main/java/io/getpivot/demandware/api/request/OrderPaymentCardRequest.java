/*
 * Describes a payment card for an order: type, holder, number, security code, token, expiry and
 * valid-from month and year, and an expired flag, each mapped to a snake_case JSON key. Instances
 * start from create(), are filled through chaining setters, and can travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel carries no field names.
 */
package io.getpivot.demandware.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class OrderPaymentCardRequest implements Parcelable {

    /**
     * Public way to build a request, because the no-argument constructor is protected; every field
     * starts as null.
     */
    public static OrderPaymentCardRequest create() {
        return new OrderPaymentCardRequest();
    }

    @JsonField(name = "card_type")
    protected String mCardType;

    /**
     * Boolean and Integer wrappers rather than primitives let an unset value stay null, which the
     * JSON mapper then omits.
     */
    @JsonField(name = "credit_card_expired")
    protected Boolean mCreditCardExpired;

    @JsonField(name = "credit_card_token")
    protected String mCreditCardToken;

    @JsonField(name = "expiration_month")
    protected Integer mExpirationMonth;

    @JsonField(name = "expiration_year")
    protected Integer mExpirationYear;

    @JsonField(name = "holder")
    protected String mHolder;

    @JsonField(name = "issue_number")
    protected String mIssueNumber;

    @JsonField(name = "number")
    protected String mNumber;

    @JsonField(name = "security_code")
    protected String mSecurityCode;

    @JsonField(name = "valid_from_month")
    protected Integer mValidFromMonth;

    @JsonField(name = "valid_from_year")
    protected Integer mValidFromYear;

    protected OrderPaymentCardRequest() {

    }

    public OrderPaymentCardRequest setCardType(String cardType) {
        mCardType = cardType;
        return this;
    }

    public OrderPaymentCardRequest setCreditCardExpired(Boolean creditCardExpired) {
        mCreditCardExpired = creditCardExpired;
        return this;
    }

    public OrderPaymentCardRequest setCreditCardToken(String creditCardToken) {
        mCreditCardToken = creditCardToken;
        return this;
    }

    public OrderPaymentCardRequest setExpirationMonth(Integer expirationMonth) {
        mExpirationMonth = expirationMonth;
        return this;
    }

    public OrderPaymentCardRequest setExpirationYear(Integer expirationYear) {
        mExpirationYear = expirationYear;
        return this;
    }

    public OrderPaymentCardRequest setHolder(String holder) {
        mHolder = holder;
        return this;
    }

    public OrderPaymentCardRequest setIssueNumber(String issueNumber) {
        mIssueNumber = issueNumber;
        return this;
    }

    /**
     * The JSON mapper calls this getter when writing the number field.
     */
    public String getNumber() {
        return mNumber;
    }

    public OrderPaymentCardRequest setNumber(String number) {
        mNumber = number;
        return this;
    }

    public OrderPaymentCardRequest setSecurityCode(String securityCode) {
        mSecurityCode = securityCode;
        return this;
    }

    public OrderPaymentCardRequest setValidFromMonth(Integer validFromMonth) {
        mValidFromMonth = validFromMonth;
        return this;
    }

    public OrderPaymentCardRequest setValidFromYear(Integer validFromYear) {
        mValidFromYear = validFromYear;
        return this;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString and wrappers through writeValue, and both keep null. This
        // order is the order the Parcel constructor reads back, so a new field has to go at the
        // same position in both.
        dest.writeString(this.mCardType);
        dest.writeValue(this.mCreditCardExpired);
        dest.writeString(this.mCreditCardToken);
        dest.writeValue(this.mExpirationMonth);
        dest.writeValue(this.mExpirationYear);
        dest.writeString(this.mHolder);
        dest.writeString(this.mIssueNumber);
        dest.writeString(this.mNumber);
        dest.writeString(this.mSecurityCode);
        dest.writeValue(this.mValidFromMonth);
        dest.writeValue(this.mValidFromYear);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch would shift later
     * values into the wrong fields or fail the casts.
     */
    protected OrderPaymentCardRequest(Parcel in) {
        this.mCardType = in.readString();
        // readValue returns Object, so the result is cast; a null written by writeValue reads back
        // as null.
        this.mCreditCardExpired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mCreditCardToken = in.readString();
        this.mExpirationMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mExpirationYear = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mHolder = in.readString();
        this.mIssueNumber = in.readString();
        this.mNumber = in.readString();
        this.mSecurityCode = in.readString();
        this.mValidFromMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mValidFromYear = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<OrderPaymentCardRequest> CREATOR = new Parcelable.Creator<OrderPaymentCardRequest>() {
        @Override
        public OrderPaymentCardRequest createFromParcel(Parcel source) {
            return new OrderPaymentCardRequest(source);
        }

        @Override
        public OrderPaymentCardRequest[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new OrderPaymentCardRequest[size];
        }
    };
}
