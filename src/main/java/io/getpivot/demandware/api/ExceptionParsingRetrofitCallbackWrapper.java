/*
 * Adapts Retrofit callbacks to the library Callback and swaps HTTP failures for
 * DemandwareException when possible.
 */
package io.getpivot.demandware.api;

import io.getpivot.api.Callback;
import io.getpivot.api.RetrofitCallbackWrapper;
import io.getpivot.api.exception.HttpException;
import io.getpivot.demandware.exception.DemandwareException;

import retrofit2.Call;

public class ExceptionParsingRetrofitCallbackWrapper<T> extends RetrofitCallbackWrapper<T> {
    public ExceptionParsingRetrofitCallbackWrapper(Callback<? extends T> callback) {
        super(callback);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // replace HttpException with DemandwareException when one can be created
        Throwable replacement = t;
        if (t instanceof HttpException) {
            DemandwareException exception = DemandwareException.create((HttpException) t);
            // create can return null, and then the original HttpException is passed on unchanged.
            if (exception != null)
                replacement = exception;
        }
        super.onFailure(call, replacement);
    }
}
