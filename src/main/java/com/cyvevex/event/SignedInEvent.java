/*
 * Event that carries a Customer in a public field set at construction.
 */
package com.cyvevex.event;

import io.getpivot.demandware.model.Customer;

public class SignedInEvent {
    public Customer customer;

    public SignedInEvent(Customer customer) {
        this.customer = customer;
    }
}
