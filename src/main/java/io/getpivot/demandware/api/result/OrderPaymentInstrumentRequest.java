/*
 * Describes one payment instrument to attach to an order, as amount, payment method, card, bank
 * account, gift certificate code and saved-instrument references. Instances are filled from JSON
 * by the mapper in this package, built with createForPaymentCard from an existing
 * OrderPaymentInstrument, or rebuilt from a Parcel. All fields use object types, so any of them
 * can stay null, and the mapper then leaves that field out of its output.
 */
package io.getpivot.demandware.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.api.request.OrderPaymentCardRequest;
import io.getpivot.demandware.api.request.PaymentBankAccountRequest;
import io.getpivot.demandware.model.OrderPaymentInstrument;

@JsonObject
public class OrderPaymentInstrumentRequest implements Parcelable {

    @JsonField(name = "amount")
    protected Double mAmount;
    @JsonField(name = "bank_routing_number")
    protected String mBankRoutingNumber;
    @JsonField(name = "create_customer_payment_instrument")
    protected Boolean mCreateCustomerPaymentInstrument;
    @JsonField(name = "customer_payment_instrument_id")
    protected String mCustomerPaymentInstrumentId;
    @JsonField(name = "gift_certificate_code")
    protected String mGiftCertificateCode;
    @JsonField(name = "payment_bank_account")
    protected PaymentBankAccountRequest mPaymentBankAccountRequest;
    @JsonField(name = "payment_card")
    protected OrderPaymentCardRequest mPaymentCard;
    @JsonField(name = "payment_method_id")
    protected String mPaymentMethodId;

    /**
     * Helper method to create an OrderPaymentInstrumentRequest from an existing OrderPaymentInstrument Object.
     * @param orderPaymentInstrument order payment instrument returned from the demandware service.
     * @param orderPaymentCardRequest payment card used when the instrument has a payment card.
     * @return Payment instrument request to be use to create order.
     */
    public static OrderPaymentInstrumentRequest createForPaymentCard(OrderPaymentInstrument orderPaymentInstrument, OrderPaymentCardRequest orderPaymentCardRequest) {
        // Only amount, payment method and card can be set here; every other field stays null and
        // is left out when the request is serialized.
        OrderPaymentInstrumentRequest orderPaymentInstrumentRequest = new OrderPaymentInstrumentRequest();
        // The null checks change nothing, because the fields already start as null.
        if (orderPaymentInstrument.getAmount() != null) {
            orderPaymentInstrumentRequest.mAmount = orderPaymentInstrument.getAmount();
        }
        // The caller's card request is used only when the source instrument has a card; otherwise
        // it is ignored and mPaymentCard stays null.
        if (orderPaymentInstrument.getPaymentCard() != null) {
            orderPaymentInstrumentRequest.mPaymentCard = orderPaymentCardRequest;
        }
        if (orderPaymentInstrument.getPaymentMethodId() != null) {
            orderPaymentInstrumentRequest.mPaymentMethodId = orderPaymentInstrument.getPaymentMethodId();
        }
        // orderPaymentInstrument must not be null, since its getters are called without a check.
        return orderPaymentInstrumentRequest;
    }

    /**
     * Kept protected; the JSON mapper in this package and the factory method create empty
     * instances through it.
     */
    protected OrderPaymentInstrumentRequest() {
    }

    public void setAmount(Double mAmount) {
        this.mAmount = mAmount;
    }

    public void setBankRoutingNumber(String mBankRoutingNumber) {
        this.mBankRoutingNumber = mBankRoutingNumber;
    }

    public void setCustomerPaymentInstrumentId(String mCustomerPaymentInstrumentId) {
        this.mCustomerPaymentInstrumentId = mCustomerPaymentInstrumentId;
    }

    public void setGiftCertificateCode(String mGiftCertificateCode) {
        this.mGiftCertificateCode = mGiftCertificateCode;
    }

    public void setPaymentBankAccountRequest(PaymentBankAccountRequest mPaymentBankAccountRequest) {
        this.mPaymentBankAccountRequest = mPaymentBankAccountRequest;
    }

    public void setPaymentCard(OrderPaymentCardRequest mPaymentCard) {
        this.mPaymentCard = mPaymentCard;
    }

    public void setPaymentMethodId(String mPaymentMethodId) {
        this.mPaymentMethodId = mPaymentMethodId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue and writeString both keep null, so an unset amount or flag is still unset
        // after the round trip.
        dest.writeValue(this.mAmount);
        dest.writeString(this.mBankRoutingNumber);
        dest.writeValue(this.mCreateCustomerPaymentInstrument);
        dest.writeString(this.mCustomerPaymentInstrumentId);
        dest.writeString(this.mGiftCertificateCode);
        // The nested requests are written with their class names, so they must themselves be
        // Parcelable; the constructor below reads them back with the matching class loaders.
        dest.writeParcelable(this.mPaymentBankAccountRequest, flags);
        dest.writeParcelable(this.mPaymentCard, flags);
        dest.writeString(this.mPaymentMethodId);
    }

    protected OrderPaymentInstrumentRequest(Parcel in) {
        // Reads must follow the exact order of writeToParcel: amount, routing number, flag,
        // instrument id, gift code, bank account, card, method id.
        this.mAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.mBankRoutingNumber = in.readString();
        this.mCreateCustomerPaymentInstrument = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mCustomerPaymentInstrumentId = in.readString();
        this.mGiftCertificateCode = in.readString();
        this.mPaymentBankAccountRequest = in.readParcelable(PaymentBankAccountRequest.class.getClassLoader());
        this.mPaymentCard = in.readParcelable(OrderPaymentCardRequest.class.getClassLoader());
        this.mPaymentMethodId = in.readString();
    }

    public static final Parcelable.Creator<OrderPaymentInstrumentRequest> CREATOR = new Parcelable.Creator<OrderPaymentInstrumentRequest>() {
        @Override
        public OrderPaymentInstrumentRequest createFromParcel(Parcel source) {
            return new OrderPaymentInstrumentRequest(source);
        }

        @Override
        public OrderPaymentInstrumentRequest[] newArray(int size) {
            return new OrderPaymentInstrumentRequest[size];
        }
    };
}
