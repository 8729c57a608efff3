/*
 * Holds one payment card's details as parsed from JSON and passes them between Android components
 * as a Parcelable. The annotated fields carry the JSON key names the mapper uses. writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order, because a parcel
 * stores values without names. Setters return the instance so calls can be chained.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PaymentCard implements Parcelable {

    @JsonField(name = "card_type")
    protected String mCardType;
    @JsonField(name = "credit_card_expired")
    protected boolean mCreditCardExpired;
    @JsonField(name = "credit_card_token")
    protected String mCreditCardToken;
    /**
     * Integer rather than int lets the month and year stay null when the JSON has no value, and
     * the mapper and parcel code both keep that null.
     */
    @JsonField(name = "expiration_month")
    protected Integer mExpirationMonth;
    @JsonField(name = "expiration_year")
    protected Integer mExpirationYear;
    @JsonField(name = "holder")
    protected String mHolder;
    @JsonField(name = "issue_number")
    protected String mIssueNumber;
    @JsonField(name = "masked_number")
    protected String mMaskedNumber;
    @JsonField(name = "number_last_digits")
    protected String mNumberLastDigits;
    @JsonField(name = "valid_from_month")
    protected Integer mValidFromMonth;
    @JsonField(name = "valid_from_year")
    protected Integer mValidFromYear;

    /**
     * Leaves every field null or false. The mapper, which is in the same package, creates
     * instances through this constructor before filling them.
     */
    protected PaymentCard() {
    }

    public String getCardType() {
        return mCardType;
    }

    public PaymentCard setCardType(String cardType) {
        mCardType = cardType;
        return this;
    }

    public boolean isCreditCardExpired() {
        return mCreditCardExpired;
    }

    public String getCreditCardToken() {
        return mCreditCardToken;
    }

    public Integer getExpirationMonth() {
        return mExpirationMonth;
    }

    public PaymentCard setExpirationMonth(Integer expirationMonth) {
        mExpirationMonth = expirationMonth;
        return this;
    }

    public Integer getExpirationYear() {
        return mExpirationYear;
    }

    public PaymentCard setExpirationYear(Integer expirationYear) {
        mExpirationYear = expirationYear;
        return this;
    }

    public String getHolder() {
        return mHolder;
    }

    public PaymentCard setHolder(String holder) {
        mHolder = holder;
        return this;
    }

    public String getIssueNumber() {
        return mIssueNumber;
    }

    public String getMaskedNumber() {
        return mMaskedNumber;
    }

    public PaymentCard setMaskedNumber(String maskedNumber) {
        mMaskedNumber = maskedNumber;
        return this;
    }

    public String getNumberLastDigits() {
        return mNumberLastDigits;
    }

    public Integer getValidFromMonth() {
        return mValidFromMonth;
    }

    public Integer getValidFromYear() {
        return mValidFromYear;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCardType);
        // The flag is stored as a byte of 1 or 0 and read back by comparing with zero.
        dest.writeByte(this.mCreditCardExpired ? (byte) 1 : (byte) 0);
        dest.writeString(this.mCreditCardToken);
        // writeValue tags each value with its type, so a null Integer survives the round trip;
        // unboxing a null for writeInt would throw instead.
        dest.writeValue(this.mExpirationMonth);
        dest.writeValue(this.mExpirationYear);
        dest.writeString(this.mHolder);
        dest.writeString(this.mIssueNumber);
        dest.writeString(this.mMaskedNumber);
        dest.writeString(this.mNumberLastDigits);
        dest.writeValue(this.mValidFromMonth);
        dest.writeValue(this.mValidFromYear);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Reordering either side without the
     * other shifts every later value into the wrong field.
     */
    protected PaymentCard(Parcel in) {
        this.mCardType = in.readString();
        this.mCreditCardExpired = in.readByte() != 0;
        this.mCreditCardToken = in.readString();
        // The class loader lets readValue rebuild the value written by writeValue. The cast holds
        // because only an Integer or null was written in this position.
        this.mExpirationMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mExpirationYear = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mHolder = in.readString();
        this.mIssueNumber = in.readString();
        this.mMaskedNumber = in.readString();
        this.mNumberLastDigits = in.readString();
        this.mValidFromMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mValidFromYear = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static field to unmarshal cards, and newArray supplies typed arrays of
     * the requested size.
     */
    public static final Parcelable.Creator<PaymentCard> CREATOR = new Parcelable.Creator<PaymentCard>() {
        @Override
        public PaymentCard createFromParcel(Parcel source) {
            return new PaymentCard(source);
        }

        @Override
        public PaymentCard[] newArray(int size) {
            return new PaymentCard[size];
        }
    };
}
