/*
 * Plain event object carrying one Basket in a public, mutable field.
 */
package com.cyvevex.event;

import io.getpivot.demandware.model.Basket;

public class BasketFetchedEvent {
    public Basket basket;

    public BasketFetchedEvent(Basket basket) {
        this.basket = basket;
    }
}
