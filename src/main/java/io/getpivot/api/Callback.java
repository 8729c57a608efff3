/*
 * Generic listener that receives either a parsed response or the failure's Throwable.
 */
package io.getpivot.api;

public interface Callback<T> {

   void onResponse(T response);

   void onFailure(Throwable t);

}
