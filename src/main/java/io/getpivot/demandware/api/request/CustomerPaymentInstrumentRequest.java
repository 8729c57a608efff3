/*
 * Holds the body for a customer payment instrument: an optional routing number, gift certificate
 * code and payment method id, plus optional nested card and bank-account objects, each bound to a
 * snake_case JSON key. Setters return this so calls can be chained, and the JSON mapper in the
 * same package reads the protected fields directly when writing.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CustomerPaymentInstrumentRequest {
    @JsonField(name = "bank_routing_number")
    protected String mBankRoutingNumber;

    @JsonField(name = "payment_card")
    protected CustomerPaymentCardRequest mCustomerPaymentCardRequest;

    @JsonField(name = "gift_certificate_code")
    protected String mGiftCertificateCode;

    @JsonField(name = "payment_bank_account")
    protected PaymentBankAccountRequest mPaymentBankAccountRequest;

    @JsonField(name = "payment_method_id")
    protected String mPaymentMethodId;

    /**
     * Protected, so instances come from the JSON mapper in this package or from subclasses; every
     * field starts as null.
     */
    protected CustomerPaymentInstrumentRequest() {

    }

    /**
     * Each setter stores its argument as given, null included, and returns this for chaining.
     */
    public CustomerPaymentInstrumentRequest setBankRoutingNumber(String bankRoutingNumber) {
        mBankRoutingNumber = bankRoutingNumber;
        return this;
    }

    public CustomerPaymentInstrumentRequest setGiftCertificateCode(String giftCertificateCode) {
        mGiftCertificateCode = giftCertificateCode;
        return this;
    }

    public CustomerPaymentInstrumentRequest setPaymentBankAccountRequest(PaymentBankAccountRequest paymentBankAccountRequest) {
        mPaymentBankAccountRequest = paymentBankAccountRequest;
        return this;
    }

    public CustomerPaymentInstrumentRequest setCustomerPaymentCardRequest(CustomerPaymentCardRequest customerPaymentCardRequest) {
        mCustomerPaymentCardRequest = customerPaymentCardRequest;
        return this;
    }

    public CustomerPaymentInstrumentRequest setPaymentMethodId(String paymentMethodId) {
        mPaymentMethodId = paymentMethodId;
        return this;
    }
}
