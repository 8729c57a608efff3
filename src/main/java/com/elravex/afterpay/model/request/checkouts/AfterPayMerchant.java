/*
 * Holds a merchant's confirm and cancel redirect strings, each serialized under the key in its
 * annotation.
 */
package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AfterPayMerchant {
    /**
     * Both fields stay null until set, and the mapper leaves a null field's key out.
     */
    @JsonField(name = "redirectConfirmUrl")
    protected String mRedirectConfirmUrl;
    @JsonField(name = "redirectCancelUrl")
    protected String mRedirectCancelUrl;

    /**
     * Default Constructor to allow for logan square support
     */
    AfterPayMerchant() {

    }

    /**
     * Both parameters are plain strings, so swapping them still compiles; the confirm address
     * comes first and the cancel address second.
     */
    public AfterPayMerchant(String redirectConfirmUrl, String redirectCancelUrl) {
        mRedirectConfirmUrl = redirectConfirmUrl;
        mRedirectCancelUrl = redirectCancelUrl;
    }

    public String getRedirectConfirmUrl() {
        return mRedirectConfirmUrl;
    }
    public void setRedirectConfirmUrl(final String mRedirectConfirmUrl) {
        this.mRedirectConfirmUrl = mRedirectConfirmUrl;
    }
    public String getRedirectCancelUrl() {
        return mRedirectCancelUrl;
    }
    public void setRedirectCancelUrl(final String mRedirectCancelUrl) {
        this.mRedirectCancelUrl = mRedirectCancelUrl;
    }

}
