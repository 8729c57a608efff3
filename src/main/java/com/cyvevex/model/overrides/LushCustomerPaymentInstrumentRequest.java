package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.api.request.CustomerPaymentInstrumentRequest;

/**
 * Adds no fields of its own. Outside this package and its subclasses, create() is the only way to
 * get an instance.
 */
@JsonObject
public class LushCustomerPaymentInstrumentRequest
        extends CustomerPaymentInstrumentRequest {



    /**
     * Protected constructor for the factory method.
     */
    protected LushCustomerPaymentInstrumentRequest() {
        // This constructor doesn't do anything, it's just used to force instantiation through the
        // static constructor.
    }

    /**
     * Create new customer payment instrument request.
     *
     * @return LushCustomerPaymentInstrumentRequest
     */
    public static LushCustomerPaymentInstrumentRequest create() {
        return new LushCustomerPaymentInstrumentRequest();
    }
}
