/*
 * Signals a successful response whose body was null, with a fixed message.
 */
package io.getpivot.api.exception;

public class NullBodyException extends Exception {
   @Override
   public String getMessage() {
      return "The body was null";
   }
}
