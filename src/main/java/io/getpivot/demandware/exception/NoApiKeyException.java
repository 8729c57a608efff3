/*
 * A checked exception with no state; getMessage simply defers to Exception.
 */
package io.getpivot.demandware.exception;

public class NoApiKeyException extends Exception {

    @Override
    public String getMessage() {
        return super.getMessage();
    }

}
