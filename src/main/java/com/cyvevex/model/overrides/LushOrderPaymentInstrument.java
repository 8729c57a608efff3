/*
 * Order payment instrument model with seven extra string fields taken from c_-prefixed JSON keys:
 * a gift card balance, five c_paypal values and a c_afterpay token. LoganSquare fills it through
 * the protected no-arg constructor. Two static factories build instances with only the payment
 * method id and the instrument id set. As a Parcelable, it writes the parent's data first and then
 * the seven strings in a fixed order.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.OrderPaymentInstrument;

/**
 * Order payment instrument with additional gift card, PayPal and AfterPay fields.
 */
@JsonObject
public class LushOrderPaymentInstrument extends OrderPaymentInstrument {

    /**
     * Held as a string exactly as received from JSON, not parsed into a number.
     */
    @JsonField(name = "c_giftCardBalance")
    protected String mGiftCardBalance;

    @JsonField(name = "c_paypalOrigination")
    protected String mPayPalOrigination;

    @JsonField(name = "c_paypalPayerID")
    protected String mPayPalPayerId;

    @JsonField(name = "c_paypalPayerStatus")
    protected String mPayPalPayerStatus;

    @JsonField(name = "c_paypalPaymentAction")
    protected String mPayPalPaymentAction;

    @JsonField(name = "c_paypalToken")
    protected String mPayPalToken;

    @JsonField(name = "c_afterpayToken")
    protected String mAfterPayToken;

    /**
     * Creates a placeholder PayPal payment instrument with the given id.
     * @param paymentInstrumentId
     * @return payment instrument with the PayPal payment method.
     */
    public static LushOrderPaymentInstrument createFakeOneToPretendWeHaveAPayPalPaymentInstrumentWhenWeReallyDont(
            String paymentInstrumentId) {
        // Uses the same empty constructor as the mapper, so the seven fields declared here stay
        // null.
        LushOrderPaymentInstrument paymentInstrument = new LushOrderPaymentInstrument();
        // mPaymentMethodId and mPaymentInstrumentId are inherited fields set directly. The literal
        // method id is the only payment detail given.
        paymentInstrument.mPaymentMethodId = "PayPal";
        paymentInstrument.mPaymentInstrumentId = paymentInstrumentId;
        return paymentInstrument;
    }

    /**
     * Creates a placeholder AfterPay payment instrument with the given id.
     */
    public static LushOrderPaymentInstrument createFakeOneToPretendWeHaveAAfterPayPaymentInstrumentWhenWeReallyDont(
            String paymentInstrumentId) {
        LushOrderPaymentInstrument paymentInstrument = new LushOrderPaymentInstrument();
        // Built the same way as the factory above but with method id "AFTERPAY_PBI". A null
        // paymentInstrumentId is stored as is.
        paymentInstrument.mPaymentMethodId = "AFTERPAY_PBI";
        paymentInstrument.mPaymentInstrumentId = paymentInstrumentId;
        return paymentInstrument;
    }

    /**
     * The constructor is protected, so code outside the package and subclasses gets instances only
     * from the factories, the CREATOR or the mapper.
     */
    protected LushOrderPaymentInstrument() {
        // Used by logan square.
    }

    public String getGiftCardBalance() {
        return mGiftCardBalance;
    }

    public String getPayPalOrigination() {
        return mPayPalOrigination;
    }

    public String getPayPalPayerId() {
        return mPayPalPayerId;
    }

    public String getPayPalPayerStatus() {
        return mPayPalPayerStatus;
    }

    public String getPayPalPaymentAction() {
        return mPayPalPaymentAction;
    }

    public String getPayPalToken() {
        return mPayPalToken;
    }

    public String getAfterPayToken() {
        return mAfterPayToken;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super must write first, because the parcel constructor calls super(in) before reading
        // the fields. The seven strings then follow in an order the constructor mirrors exactly.
        super.writeToParcel(dest, flags);
        // writeString accepts null, so fields that are absent come back as null after the parcel.
        dest.writeString(mGiftCardBalance);
        dest.writeString(mPayPalOrigination);
        dest.writeString(mPayPalPayerId);
        dest.writeString(mPayPalPayerStatus);
        dest.writeString(mPayPalPaymentAction);
        dest.writeString(mPayPalToken);
        dest.writeString(mAfterPayToken);
    }

    protected LushOrderPaymentInstrument(Parcel in) {
        super(in);
        // Reads must match the write order above. Swapping two of them would, for example, put the
        // origination value into mGiftCardBalance.
        mGiftCardBalance = in.readString();
        mPayPalOrigination = in.readString();
        mPayPalPayerId = in.readString();
        mPayPalPayerStatus = in.readString();
        mPayPalPaymentAction = in.readString();
        mPayPalToken = in.readString();
        mAfterPayToken = in.readString();
    }

    /**
     * LushOrder's parcel constructor uses this to rebuild each element of its payment instrument
     * list.
     */
    public static final Parcelable.Creator<LushOrderPaymentInstrument> CREATOR = new Parcelable.Creator<LushOrderPaymentInstrument>() {
        @Override
        public LushOrderPaymentInstrument createFromParcel(Parcel source) {
            return new LushOrderPaymentInstrument(source);
        }

        @Override
        public LushOrderPaymentInstrument[] newArray(int size) {
            return new LushOrderPaymentInstrument[size];
        }
    };
}
