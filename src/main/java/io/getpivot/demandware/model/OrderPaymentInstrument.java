/*
 * Holds one payment instrument of an order: an amount, IDs, an etag and an optional bank account
 * or card. Its JSON mapper fills the protected fields through the no-argument constructor, and
 * other code reads them through getters. Equality and hashing use only the payment instrument ID.
 * Parcelable support writes the fields in a fixed order, which the Parcel constructor reads back
 * in the same order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Payment Instruments
 */
@JsonObject
public class OrderPaymentInstrument implements Parcelable {
    /**
     * Boxed so a missing amount stays null rather than becoming 0.0.
     */
    @JsonField(name="amount") protected Double mAmount;
    @JsonField(name="bank_routing_number") protected String mBankRoutingNumber;
    @JsonField(name="etag") protected String mEtag;
    @JsonField(name="masked_gift_certificate_code") protected String mMaskedGiftCertificateCode;
    @JsonField(name="payment_bank_account") protected PaymentBankAccount mPaymentBankAccount;
    @JsonField(name="payment_card") protected PaymentCard mPaymentCard;
    @JsonField(name="payment_instrument_id") protected String mPaymentInstrumentId;
    @JsonField(name="payment_method_id") protected String mPaymentMethodId;

    /**
     * The total amount covered by this payment.
     */
    public Double getAmount() {
        return mAmount;
    }

    /**
     * The bank routing number of the customers bank account.
     */
    public String getBankRoutingNumber() {
        return mBankRoutingNumber;
    }

    public String getEtag() {
        return mEtag;
    }

    /**
     * The masked gift certification code.
     */
    public String getMaskedGiftCertificateCode() {
        return mMaskedGiftCertificateCode;
    }

    /**
     * Payment Bank Account.
     */
    public PaymentBankAccount getPaymentBankAccount() {
        return mPaymentBankAccount;
    }

    /**
     * Payment Card.
     */
    public PaymentCard getPaymentCard() {
        return mPaymentCard;
    }

    /**
     * The payment instrument ID.
     */
    public String getPaymentInstrumentId() {
        return mPaymentInstrumentId;
    }

    /**
     * The ID of the payment method applied to this payment instrument.
     */
    public String getPaymentMethodId() {
        return mPaymentMethodId;
    }

    /**
     * Protected, so code outside this package and its subclasses cannot create an empty instance;
     * the JSON mapper in the same package uses it.
     */
    protected OrderPaymentInstrument() { }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderPaymentInstrument that = (OrderPaymentInstrument) o;

        // Compares only mPaymentInstrumentId: two instruments with the same ID are equal even when
        // their amounts differ, and two null IDs count as equal.
        return !(mPaymentInstrumentId != null ? !mPaymentInstrumentId.equals(that.mPaymentInstrumentId) : that.mPaymentInstrumentId != null);

    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal objects share a hash; a null ID gives 0.
        return mPaymentInstrumentId != null ? mPaymentInstrumentId.hashCode() : 0;
    }

    // implements Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel holds values by position only, so this order must match the Parcel constructor;
        // writeValue records a null marker, so a null amount survives the trip.
        dest.writeValue(this.mAmount);
        dest.writeString(this.mBankRoutingNumber);
        dest.writeString(this.mEtag);
        dest.writeString(this.mMaskedGiftCertificateCode);
        dest.writeParcelable(this.mPaymentBankAccount, flags);
        dest.writeParcelable(this.mPaymentCard, flags);
        dest.writeString(this.mPaymentInstrumentId);
        dest.writeString(this.mPaymentMethodId);
    }

    protected OrderPaymentInstrument(Parcel in) {
        this.mAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.mBankRoutingNumber = in.readString();
        this.mEtag = in.readString();
        this.mMaskedGiftCertificateCode = in.readString();
        // The class loaders let Android find each nested class's CREATOR; a null object written by
        // writeParcelable reads back as null.
        this.mPaymentBankAccount = in.readParcelable(PaymentBankAccount.class.getClassLoader());
        this.mPaymentCard = in.readParcelable(PaymentCard.class.getClassLoader());
        this.mPaymentInstrumentId = in.readString();
        this.mPaymentMethodId = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray
     * supplies typed arrays of the given size.
     */
    public static final Parcelable.Creator<OrderPaymentInstrument> CREATOR = new Parcelable.Creator<OrderPaymentInstrument>() {
        public OrderPaymentInstrument createFromParcel(Parcel source) {
            return new OrderPaymentInstrument(source);
        }

        public OrderPaymentInstrument[] newArray(int size) {
            return new OrderPaymentInstrument[size];
        }
    };
}
