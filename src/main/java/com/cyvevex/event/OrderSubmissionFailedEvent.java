/*
 * Event that carries the Throwable behind a failure in a public field.
 */
package com.cyvevex.event;

public class OrderSubmissionFailedEvent {
    public Throwable throwable;
    public OrderSubmissionFailedEvent(Throwable throwable){
        this.throwable = throwable;
    }
}
