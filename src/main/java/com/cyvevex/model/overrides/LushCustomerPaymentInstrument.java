/*
 * Customer payment instrument model that adds a gift card number, PIN and balance to
 * CustomerPaymentInstrument. LoganSquare fills it through the public no-arg constructor. As a
 * Parcelable, it writes the parent's data first and then its own three fields.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.CustomerPaymentInstrument;

@JsonObject
public class LushCustomerPaymentInstrument extends CustomerPaymentInstrument {

    @JsonField(name = "c_giftCardPin")
    protected String mGiftCardPin;

    /**
     * This is a boxed Double so that an absent or JSON null balance stays null. There is no
     * setter; the mapper and the parcel constructor assign it directly.
     */
    @JsonField(name = "c_giftCertificateBalance")
    protected Double mGiftCardBalance;

    @JsonField(name = "c_giftCardNumber")
    protected String mGiftCardNumber;

    // Default constructor for LoganSquare to use.
    public LushCustomerPaymentInstrument() {
        // This constructor doesn't do anything, it's just used by LoganSquare.
    }


    public String getGiftCardNumber() {
        return mGiftCardNumber;
    }

    public void setGiftCardNumber(String number) {
        mGiftCardNumber = number;
    }

    public String getGiftCardPin() {
        return mGiftCardPin;
    }

    public void setGiftCardPin(String pin) {
        mGiftCardPin = pin;
    }

    public Double getGiftCardBalance() {
        return mGiftCardBalance;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must go first because the parcel constructor calls super(in) before
        // reading these. The three writes below and the three reads must keep the same order.
        super.writeToParcel(dest, flags);

        dest.writeString(this.mGiftCardNumber);
        dest.writeString(this.mGiftCardPin);
        // writeValue tags the value's type, so a null balance survives the parcel, which a plain
        // double write could not carry.
        dest.writeValue(this.mGiftCardBalance);
    }

    protected LushCustomerPaymentInstrument(Parcel in) {
        super(in);

        this.mGiftCardNumber = in.readString();
        this.mGiftCardPin = in.readString();
        // Reads back the tagged value written by writeValue. The cast gives null when a null
        // balance was written.
        this.mGiftCardBalance = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a parcel, including
     * inside typed lists.
     */
    public static final Parcelable.Creator<LushCustomerPaymentInstrument> CREATOR = new Parcelable.Creator<LushCustomerPaymentInstrument>() {
        @Override
        public LushCustomerPaymentInstrument createFromParcel(Parcel source) {
            return new LushCustomerPaymentInstrument(source);
        }

        @Override
        public LushCustomerPaymentInstrument[] newArray(int size) {
            return new LushCustomerPaymentInstrument[size];
        }
    };
}
