/*
 * Checked exception whose message is always "No reviews were found".
 */
package io.getpivot.powerreviews.api.exceptions;

public class NoReviewsException extends Exception {
    @Override
    public String getMessage() {
        return "No reviews were found";
    }
}
