package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.api.request.BasketPaymentInstrumentRequest;

/**
 * Adds the PayPal and AfterPay custom attributes to the basket payment instrument request. The
 * "c_" key names must match the ones its mapper reads and writes.
 */
@JsonObject
public class LushBasketPaymentInstrumentRequest extends BasketPaymentInstrumentRequest {

    @JsonField(name = "c_paypalPayerID")
    protected String mPayPalPayerId;

    @JsonField(name = "c_paypalToken")
    protected String mPayPalToken;

    @JsonField(name = "c_afterpayToken")
    protected String mAfterPayToken;

    /**
     * Create a BasketPaymentRequest for a PayPal request.
     *
     * @return An instance of this class suitable for creating a PayPal payment instrument.
     */
    public static LushBasketPaymentInstrumentRequest createForPayPal() {
        LushBasketPaymentInstrumentRequest request = new LushBasketPaymentInstrumentRequest();
        // This overload leaves mAmount untouched. Only the amount overloads set it.
        request.mPaymentMethodId = "PayPal";
        return request;
    }

    /**
     * Create a basket payment instrument request for a PayPal charge.
     *
     * @param amount The amount to be charged.
     * @return A LushBasketPaymentInstrumentRequest for PayPal.
     */
    public static LushBasketPaymentInstrumentRequest createForPayPal(Double amount) {
        LushBasketPaymentInstrumentRequest request = new LushBasketPaymentInstrumentRequest();
        request.mPaymentMethodId = "PayPal";
        request.mAmount = amount;
        return request;
    }

    /**
     * Create a LushBasketPaymentInstrumentRequest for an AfterPay charge.
     *
     * @return A LushBasketPaymentInstrumentRequest for AfterPay.
     */
    public static LushBasketPaymentInstrumentRequest createForAfterPay() {
        LushBasketPaymentInstrumentRequest request = new LushBasketPaymentInstrumentRequest();
        // The AfterPay method id is "AFTERPAY_PBI", not the brand name. It must match exactly.
        request.mPaymentMethodId = "AFTERPAY_PBI";
        return request;
    }

    /**
     * Create a LushBasketPaymentInstrumentRequest for an AfterPay charge.
     *
     * @param amount The amount to charge the payment instrument
     * @return A LushBasketPaymentInstrumentRequest for AfterPay.
     */
    public static LushBasketPaymentInstrumentRequest createForAfterPay(Double amount) {
        LushBasketPaymentInstrumentRequest request = new LushBasketPaymentInstrumentRequest();
        request.mPaymentMethodId = "AFTERPAY_PBI";
        request.mAmount = amount;
        return request;
    }

    /**
     * Protected so that callers go through the factories, which always set the method id. The
     * mapper in this package also uses it to build blank instances.
     */
    protected LushBasketPaymentInstrumentRequest() {
    }

    /**
     * Passing null clears the value, and the mapper then leaves the key out of the JSON.
     */
    public void setPayPalPayerId(String payerId) {
        mPayPalPayerId = payerId;
    }

    public void setPayPalToken(String token) {
        mPayPalToken = token;
    }

    public void setAfterPayToken(String token) {
        mAfterPayToken = token;
    }
}
