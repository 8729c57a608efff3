package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * An amount as a decimal string (e.g. "34.50") with its currency code.
 */
@JsonObject
public class AfterPayAmount {

    @JsonField(name = "amount")
    protected String mAmount;
    @JsonField(name = "currency")
    protected String mCurrency;

    /**
     * Default Constructor to allow for logan square support
     */
    AfterPayAmount() {

    }

    public AfterPayAmount(String amount, String currency) {
        mAmount = amount;
        mCurrency = currency;
    }

}
