/*
 * Represents a saved payment instrument with string identifiers and optional nested bank account
 * and card objects. CustomerPaymentInstrument$$JsonObjectMapper fills it from JSON, and
 * writeToParcel and CREATOR carry it across Android Parcels. Its constructors are protected and
 * there is no factory, so instances come from the mapper in the same package, from CREATOR, or
 * from subclasses. After creation only the payment method id has a setter. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@SuppressWarnings("unused")
@JsonObject
public class CustomerPaymentInstrument implements Parcelable {
    // ===========================================================
    // Constructors
    // ===========================================================

    protected CustomerPaymentInstrument() {

    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public String getBankRoutingNumber() {
        return mBankRoutingNumber;
    }

    public String getMaskedGiftCertificateCode() {
        return mMaskedGiftCertificateCode;
    }

    public PaymentBankAccount getPaymentBankAccount() {
        return mPaymentBankAccount;
    }

    public PaymentCard getPaymentCard() {
        return mPaymentCard;
    }

    public String getPaymentInstrumentId() {
        return mPaymentInstrumentId;
    }

    /**
     * The only public mutator; the other fields are set by JSON parsing or by the Parcel
     * constructor.
     */
    public void setPaymentMethodId(final String paymentMethodId) {
        mPaymentMethodId = paymentMethodId;
    }

    public String getPaymentMethodId() {
        return mPaymentMethodId;
    }

    // ===========================================================
    // Parcelable
    // ===========================================================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mBankRoutingNumber);
        dest.writeString(mMaskedGiftCertificateCode);
        // writeParcelable records each nested object's class name before its contents and accepts
        // null; flags are passed on to the nested objects.
        dest.writeParcelable(mPaymentBankAccount, flags);
        dest.writeParcelable(mPaymentCard, flags);
        dest.writeString(mPaymentInstrumentId);
        dest.writeString(mPaymentMethodId);
    }

    protected CustomerPaymentInstrument(final Parcel in) {
        mBankRoutingNumber = in.readString();
        mMaskedGiftCertificateCode = in.readString();
        // Each nested object is read with its own class's loader so Parcel can find its CREATOR,
        // and a null that was written comes back as null; the read order mirrors writeToParcel.
        mPaymentBankAccount = in.readParcelable(PaymentBankAccount.class.getClassLoader());
        mPaymentCard = in.readParcelable(PaymentCard.class.getClassLoader());
        mPaymentInstrumentId = in.readString();
        mPaymentMethodId = in.readString();
    }

    /**
     * Android finds this field by name when unparceling; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<CustomerPaymentInstrument> CREATOR = new Creator<CustomerPaymentInstrument>() {
        @Override
        public CustomerPaymentInstrument createFromParcel(final Parcel source) {
            return new CustomerPaymentInstrument(source);
        }

        @Override
        public CustomerPaymentInstrument[] newArray(final int size) {
            return new CustomerPaymentInstrument[size];
        }
    };

    // ===========================================================
    // Fields
    // ===========================================================

    @JsonField(name = "bank_routing_number")
    protected String mBankRoutingNumber;

    @JsonField(name = "masked_gift_certificate_code")
    protected String mMaskedGiftCertificateCode;

    /**
     * Either nested object may be null when the JSON omits it or gives null, and serialize then
     * leaves its key out.
     */
    @JsonField(name = "payment_bank_account")
    protected PaymentBankAccount mPaymentBankAccount;

    @JsonField(name = "payment_card")
    protected PaymentCard mPaymentCard;

    @JsonField(name = "payment_instrument_id")
    protected String mPaymentInstrumentId;

    @JsonField(name = "payment_method_id")
    protected String mPaymentMethodId;

}
