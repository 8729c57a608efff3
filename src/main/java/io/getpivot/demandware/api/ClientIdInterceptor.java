/*
 * Stamps each outgoing request with an x-dw-client-id header once a client id has been set through
 * setClientId, so every call through the chain carries it.
 */
package io.getpivot.demandware.api;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a client id header to any request.
 */
public class ClientIdInterceptor implements Interceptor {
    private String mClientId;

    public void setClientId(String clientId) {
        this.mClientId = clientId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A null or empty id adds no header, and the request passes through unchanged.
        if (!TextUtils.isEmpty(this.mClientId)) {
            // header() replaces any x-dw-client-id value the request already has rather than
            // adding a second one.
            Request request = chain.request().newBuilder()
                    .header("x-dw-client-id", this.mClientId)
                    .build();
            return chain.proceed(request);
        }
        return chain.proceed(chain.request());
    }
}
