package com.cyvevex.util;

import com.cyvevex.event.BasketFetchedEvent;
import com.cyvevex.event.OrderCompleteEvent;
import com.cyvevex.event.SignedOutEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Interface between a BasketIconManager and the bus
 * events about the basket.
 */
public class BasketIconEventReceiver {
    private BasketIconManager mBasketIconManager;

    public BasketIconEventReceiver(BasketIconManager basketIconManager) {
        this.mBasketIconManager = basketIconManager;
    }

    /**
     * Update the counter whenever the basket is refreshed from the web service.
     */
    @Subscribe
    public void onBasketFetched(BasketFetchedEvent event) {
        // A null or empty basket hides the counter, as setCount shows.
        mBasketIconManager.setCount(event.basket);
    }

    /**
     * Clear the counter when the order is completed.
     */
    @Subscribe
    public void onOrderSubmitted(OrderCompleteEvent event) {
        // Passing null makes setCount hide the counter.
        mBasketIconManager.setCount(null);
    }

    /**
     * Clear the counter when the user logs out.
     */
    @Subscribe
    public void onLogout(SignedOutEvent event) {
        mBasketIconManager.setCount(null);
    }
}
