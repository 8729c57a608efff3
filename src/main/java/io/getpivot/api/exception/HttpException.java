/*
 * Exception carrying an HTTP status code and the response's error body text, which also serves as
 * the message.
 */
package io.getpivot.api.exception;

import java.io.IOException;

import retrofit2.Response;

public class HttpException extends Exception {

   private String mErrorBody;

   private int mCode;

   public HttpException(Response response) {
      mCode = response.code();
      try {
         mErrorBody = response.errorBody().string();
      } catch (IOException e) {
         // error body stays null if it cannot be read
      }
   }

   @Override
   public String getMessage() {
      // Without a body, the message falls back to the status code, for example ending in "code
      // 500".
      if (mErrorBody == null) {
         return "Http exception with no error body, code " + getCode();
      }
      return mErrorBody;
   }

   public String getErrorBody() {
      return mErrorBody;
   }

   public int getCode() {
      return mCode;
   }
}
