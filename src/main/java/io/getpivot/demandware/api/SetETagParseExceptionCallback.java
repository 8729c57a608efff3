/*
 * Wraps another callback so that a successful model arrives with the response's ETag header
 * attached, and an HTTP failure arrives as a DemandwareException when one can be built from it.
 */
package io.getpivot.demandware.api;

import io.getpivot.api.Callback;
import io.getpivot.api.EasyCallback;
import io.getpivot.api.exception.HttpException;
import io.getpivot.demandware.exception.DemandwareException;
import io.getpivot.demandware.model.ETag;

public class SetETagParseExceptionCallback<T extends ETag> extends EasyCallback<T> {
    Callback<T> mCallback;

    public SetETagParseExceptionCallback(Callback<? extends T> callback) {
        mCallback = (Callback<T>) callback;
    }

    @Override
    protected void success(T model) {
        // The header is set before forwarding so the receiver already sees it on the model.
        model.setETag(getResponse().headers().get("ETag"));
        mCallback.onResponse(model);
    }

    @Override
    protected void failure(Throwable t) {
        if (t instanceof HttpException) {
            DemandwareException dwException = DemandwareException.create((HttpException) t);
            if (dwException != null) {
                // When create returns null, the original HttpException is forwarded unchanged.
                t = dwException;
            }
        }
        mCallback.onFailure(t);
    }

}
