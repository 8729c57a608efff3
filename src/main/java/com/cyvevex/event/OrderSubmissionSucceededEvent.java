/*
 * Event that carries an Order in a public field set by its constructor.
 */
package com.cyvevex.event;

import io.getpivot.demandware.model.Order;

public class OrderSubmissionSucceededEvent {
    public Order order;
    public OrderSubmissionSucceededEvent(Order order){
        this.order = order;
    }
}
