/*
 * Checked exception holding an error code and a message; getMessage returns the stored message,
 * since the super constructor is never given one.
 */
package com.cyvevex.api.exception;

public class SubmitOrderException extends Exception {
    private String mErrorCode;
    private String mMessage;

    public SubmitOrderException(final String errorCode, final String message) {
        mErrorCode = errorCode;
        mMessage = message;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
