/*
 * Wraps a gift card balance read from JSON: the response object holds one nested GiftCardBalance,
 * whose getters return the amount and the currency code.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Balance of one gift card, e.g. {"giftCardBalance":{"balance":25.0,"currency":"USD"}}.
 */
@JsonObject
public class GiftCardBalanceResponse {
    /**
     * Null when the response has no giftCardBalance key, so callers check it before reading the
     * balance.
     */
    @JsonField(name = "giftCardBalance")
    protected GiftCardBalance mGiftCardBalance;

    protected GiftCardBalanceResponse() {}

    public GiftCardBalance getGiftCardBalance() {
        return mGiftCardBalance;
    }

    @JsonObject
    public static final class GiftCardBalance {
        /**
         * A primitive, so an absent balance reads as 0.0.
         */
        @JsonField(name = "balance")
        protected double mBalance;
        @JsonField(name = "currency")
        protected String mCurrency;

        protected GiftCardBalance() {}

        public double getBalance() {
            return mBalance;
        }

        public String getCurrency() {
            return mCurrency;
        }
    }
}
