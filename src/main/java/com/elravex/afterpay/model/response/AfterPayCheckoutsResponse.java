package com.elravex.afterpay.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Answer to a checkouts request: the page the consumer is sent to.
 */
@JsonObject
public class AfterPayCheckoutsResponse {

    @JsonField(name = "redirectCheckoutUrl")
    protected String mRedirectCheckoutUrl;

    /**
     * Default Constructor to allow for logan square support
     */
    AfterPayCheckoutsResponse() {

    }

    public String getRedirectCheckoutUrl() {
        return mRedirectCheckoutUrl;
    }

}
