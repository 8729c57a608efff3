package io.getpivot.api;

import io.getpivot.api.exception.HttpException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hands a successful body (null included) to the Callback; an unsuccessful status goes through
 * onFailure as an HttpException.
 */
public class RetrofitCallbackWrapper<T> implements retrofit2.Callback<T> {

   private Callback<T> mCallback;

   @SuppressWarnings("unchecked")
   public RetrofitCallbackWrapper(Callback<? extends T> callback) {
      mCallback = (Callback<T>) callback;
   }

   @Override
   public void onResponse(Call<T> call, Response<T> response) {
      if (response.isSuccessful()) {
         mCallback.onResponse(response.body());
      } else {
         onFailure(call, new HttpException(response));
      }
   }

   @Override
   public void onFailure(Call<T> call, Throwable t) {
      mCallback.onFailure(t);
   }
}
