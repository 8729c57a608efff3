/*
 * Wraps an error body returned by the API as a checked exception. The two create factories parse
 * the body text into an ErrorResponse, and the getters then read its fault type, message and
 * status details, each returning null when a level is missing.
 */
package io.getpivot.demandware.exception;

import io.getpivot.api.exception.HttpException;
import io.getpivot.demandware.api.response.ErrorResponse;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

public class DemandwareException extends Exception {

    /**
     * Returns null rather than an exception when the body does not parse into an ErrorResponse, so
     * callers must check the result before throwing it.
     */
    public static DemandwareException create(HttpException httpException) {
        ErrorResponse errorResponse = ErrorResponse.fromString(httpException.getErrorBody());
        if (errorResponse != null) {
            return new DemandwareException(errorResponse);
        }
        return null;
    }

    /**
     * Reads the Retrofit error body as text. An IOException while reading, or a body that does not
     * parse, yields null.
     */
    public static DemandwareException create(Response response) {
        String errorBody;
        try {
            errorBody = response.errorBody().string();
        } catch (IOException e) {
            return null;
        }
        ErrorResponse errorResponse = ErrorResponse.fromString(errorBody);

        if (errorResponse != null)
            return new DemandwareException(errorResponse);

        return null;
    }

    private ErrorResponse mErrorResponse;

    public DemandwareException(ErrorResponse errorResponse) {
        mErrorResponse = errorResponse;
    }

    public ErrorResponse getErrorResponse() {
        return mErrorResponse;
    }

    public String getFaultType() {
        return mErrorResponse != null && mErrorResponse.getFault() != null && mErrorResponse.getFault().getType() != null
                ? mErrorResponse.getFault().getType()
                : null;
    }

    @Override
    public String getMessage() {
        // The constructor passes no message to Exception, so this fallback gives null.
        if (mErrorResponse != null && mErrorResponse.getFault() != null)
            return mErrorResponse.getFault().getMessage();
        else
            return super.getMessage();
    }

    /**
     * Looks for arguments.statusDetails.message. For example, arguments {statusDetails: {message:
     * "Card declined"}} gives "Card declined", while a missing level, a non-map statusDetails or a
     * non-string message gives null.
     */
    public String getStatusDetailsMessage() {
        HashMap<String, Object> arguments = null;

        if (getErrorResponse() != null && getErrorResponse().getFault() != null) {
            arguments = getErrorResponse().getFault().getArguments();
        }

        if (arguments != null) {
            Object statusDetails = arguments.get("statusDetails");

            if (statusDetails instanceof HashMap) {
                Object message = ((HashMap) statusDetails).get("message");

                if (message instanceof String) {
                    return (String) message;
                }
            }
        }

        return null;
    }

    /**
     * May return null, because it relies on getMessage.
     */
    @Override
    public String toString() {
        return getMessage();
    }
}
