/*
 * Describes one discount as a display name paired with an amount, each serialized under the key in
 * its annotation.
 */
package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AfterPayDiscount {

    @JsonField(name = "displayName")
    protected String mDisplayName;
    @JsonField(name = "amount")
    protected AfterPayAmount mAmount;

    /**
     * Default Constructor to allow for logan square support
     */
    AfterPayDiscount() {

    }

    /**
     * Neither argument is checked, so null is accepted and leaves that key out when the discount
     * is serialized.
     */
    public AfterPayDiscount(String displayName, AfterPayAmount amount) {
        mDisplayName = displayName;
        mAmount = amount;
    }

    public String getDisplayName() {
        return mDisplayName;
    }
    public void setDisplayName(final String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }
    public AfterPayAmount getAmount() {
        return mAmount;
    }
    public void setAmount(final AfterPayAmount mAmount) {
        this.mAmount = mAmount;
    }

}
