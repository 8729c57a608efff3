/*
 * Holds one checkout basket line whose fields are filled through setters and read directly by its
 * JSON mapper in the same package.
 */
package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One basket line of a checkout request; the quantity is sent as a string.
 */
@JsonObject
public class AfterPayItem {

    @JsonField(name = "name")
    protected String mName;
    @JsonField(name = "sku")
    protected String mSku;
    @JsonField(name = "quantity")
    protected String mQuantity;
    /**
     * A nested amount object; when left null, the price key is omitted from the written JSON.
     */
    @JsonField(name = "price")
    protected AfterPayAmount mPrice;

    /**
     * Public so callers can build an item field by field with the setters.
     */
    public AfterPayItem() {

    }

    public void setName(final String mName) {
        this.mName = mName;
    }
    public void setSku(final String mSku) {
        this.mSku = mSku;
    }
    public void setQuantity(final String mQuantity) {
        this.mQuantity = mQuantity;
    }
    public void setPrice(final AfterPayAmount mPrice) {
        this.mPrice = mPrice;
    }

}
