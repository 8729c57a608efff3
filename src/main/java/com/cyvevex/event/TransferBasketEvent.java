/*
 * Event that carries a list of Exceptions, stored as the reference given rather than copied.
 */
package com.cyvevex.event;

import java.util.ArrayList;

public class TransferBasketEvent {
    public ArrayList<Exception> exceptions;

    public TransferBasketEvent(ArrayList<Exception> exceptions) {
        this.exceptions = exceptions;
    }
}
