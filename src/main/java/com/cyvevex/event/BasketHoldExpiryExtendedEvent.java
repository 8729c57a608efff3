/*
 * Event type with no fields; only its class carries any meaning.
 */
package com.cyvevex.event;

public class BasketHoldExpiryExtendedEvent {
    public BasketHoldExpiryExtendedEvent() {
    }
}
