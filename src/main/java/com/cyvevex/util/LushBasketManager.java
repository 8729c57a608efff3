package com.cyvevex.util;

import com.cyvevex.App;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.model.overrides.LushBasket;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.DemandwareApi;
import io.getpivot.demandware.util.BasketManager;

import java.util.Date;

/**
 * Basket manager that can discard baskets created before a clear timestamp sent in the boot
 * response.
 */
public class LushBasketManager extends BasketManager<LushBasket> {

    public LushBasketManager(DemandwareApi api) {
        super(api);
    }

    /**
     * Retrieves the basket. If basket clearing is enabled in the boot response, the basket was
     * created before the basket clear timestamp and that timestamp has passed, the basket is
     * deleted and then retrieved again.
     *
     * @param callback Callback to respond to with either basket or error
     */
    @Override
    public void getBasket(final Callback<LushBasket> callback) {
        super.getBasket(new Callback<LushBasket>() {

            @Override
            public void onResponse(final LushBasket basket) {
                final BootResponse bootResponse = App.getInstance().getBootResponse();

                // Without a boot response, clearing is off and the basket is returned unchanged.
                boolean basketClearEnabled = bootResponse != null && bootResponse.isBasketClearingEnabled();
                Date basketClearTime = bootResponse != null ? bootResponse.getBasketClearTimestamp() : null;
                Date basketCreationTime = basket.getBasketCreationTimestamp();
                Date now = new Date();

                if (basketClearEnabled && basketClearTime != null && basketCreationTime != null) {
                    // Clearing applies once the clear time has passed. For example, a basket
                    // created yesterday with clear time an hour ago is deleted, while baskets
                    // created after that time are kept.
                    if (basketCreationTime.before(basketClearTime) && basketClearTime.before(now)) {
                        LushBasketManager.this.deleteBasket(new Callback<Void>() {

                            @Override
                            public void onResponse(Void nothing) {
                                // This calls the superclass directly, so the clearing check is not
                                // run again on the fresh basket and cannot loop.
                                LushBasketManager.super.getBasket(callback);
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                if (callback != null) {
                                    callback.onFailure(throwable);
                                }
                            }
                        });
                        // Returning here stops the stale basket from also being delivered to the
                        // callback.
                        return;
                    }
                }

                // The callback may be null, so every path checks it before use.
                if (callback != null) {
                    callback.onResponse(basket);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (callback != null) {
                    callback.onFailure(throwable);
                }
            }
        });
    }

}
