/*
 * Empty event that AddressFragment posts on the default EventBus once validation passes.
 */
package com.cyvevex.event;

public class FormActionDoneEvent {
    public FormActionDoneEvent() {
    }
}
