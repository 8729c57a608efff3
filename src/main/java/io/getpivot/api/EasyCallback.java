/*
 * Adapts Retrofit's two-outcome callback into success and failure hooks, keeping the last raw
 * Response for getResponse.
 */
package io.getpivot.api;

import io.getpivot.api.exception.HttpException;
import io.getpivot.api.exception.NullBodyException;

import retrofit2.Call;
import retrofit2.Response;

public abstract class EasyCallback<T> implements retrofit2.Callback<T> {

   private Response<T> mResponse;

   public Response<T> getResponse() {
      return mResponse;
   }

   @Override
   public void onResponse(Call<T> call, Response<T> response) {
      mResponse = response;

      // Non-2xx responses and null bodies both go to failure, so success only ever receives a
      // non-null body.
      if (!response.isSuccessful()) {
         failure(new HttpException(response));
         return;
      }

      if (response.body() == null) {
         failure(new NullBodyException());
         return;
      }

      success(response.body());
   }

   /**
    * Network or conversion errors arrive here and reach failure unchanged.
    */
   @Override
   public void onFailure(Call<T> call, Throwable t) {
      failure(t);
   }

   protected abstract void success(T pResponse);

   protected abstract void failure(Throwable pThrowable);
}
