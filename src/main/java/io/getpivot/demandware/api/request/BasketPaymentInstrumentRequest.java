/*
 * Request body for a basket payment instrument, built either from a payment method id alone or
 * together with an existing customer instrument id, then refined through chainable setters; the
 * generated mapper reads these fields directly.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class BasketPaymentInstrumentRequest{

    public static BasketPaymentInstrumentRequest createWithNewPaymentMethod(String paymentMethodId) {
        BasketPaymentInstrumentRequest req = new BasketPaymentInstrumentRequest();
        req.mPaymentMethodId = paymentMethodId;
        return req;
    }

    /**
     * Both ids are set, so the JSON carries payment_method_id and customer_payment_instrument_id.
     */
    public static BasketPaymentInstrumentRequest createWithExistingPaymentMethod(String paymentMethodId, String paymentInstrumentId) {
        BasketPaymentInstrumentRequest req = new BasketPaymentInstrumentRequest();
        req.mPaymentMethodId = paymentMethodId;
        req.mCustomerPaymentInstrumentId = paymentInstrumentId;
        return req;
    }


    /**
     * Boxed Double so an unset amount stays null and the mapper leaves it out of the JSON.
     */
    @JsonField(name="amount")
    protected Double mAmount;
    @JsonField(name="bank_routing_number")
    protected String mBankRoutingNumber;
    @JsonField(name="customer_payment_instrument_id")
    protected String mCustomerPaymentInstrumentId;
    @JsonField(name="gift_certificate_code")
    protected String mGiftCertificateCode;
    @JsonField(name="payment_bank_account")
    protected PaymentBankAccountRequest mPaymentBankAccount;
    @JsonField(name="payment_card")
    protected OrderPaymentCardRequest mPaymentCard;
    @JsonField(name="payment_method_id")
    protected String mPaymentMethodId;

    /**
     * Protected so outside code starts from a factory; the mapper in this package still calls it
     * when parsing.
     */
    protected BasketPaymentInstrumentRequest() {}

    /**
     * Setters return this for chaining: createWithNewPaymentMethod("X").setAmount(10.0) serializes
     * as amount 10.0 followed by payment_method_id "X".
     */
    public BasketPaymentInstrumentRequest setAmount(Double amount) {
        mAmount = amount;
        return this;
    }
    public BasketPaymentInstrumentRequest setBankRoutingNumber(String bankRoutingNumber) {
        mBankRoutingNumber = bankRoutingNumber;
        return this;
    }
    public BasketPaymentInstrumentRequest setCustomerPaymentInstrumentId(String customerPaymentInstrumentId) {
        mCustomerPaymentInstrumentId = customerPaymentInstrumentId;
        return this;
    }
    public BasketPaymentInstrumentRequest setGiftCertificateCode(String giftCertificateCode) {
        mGiftCertificateCode = giftCertificateCode;
        return this;
    }
    public BasketPaymentInstrumentRequest setPaymentBankAccount(PaymentBankAccountRequest paymentBankAccount) {
        mPaymentBankAccount = paymentBankAccount;
        return this;
    }

    /**
     * The mapper reads the card and the method id through these getters rather than the fields.
     */
    public OrderPaymentCardRequest getPaymentCard() {
        return mPaymentCard;
    }
    public BasketPaymentInstrumentRequest setPaymentCard(OrderPaymentCardRequest paymentCard) {
        mPaymentCard = paymentCard;
        return this;
    }

    public String getPaymentMethodId() {
        return mPaymentMethodId;
    }
    public BasketPaymentInstrumentRequest setPaymentMethodId(String paymentMethodId) {
        mPaymentMethodId = paymentMethodId;
        return this;
    }

}
