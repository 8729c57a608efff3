/*
 * Adds a fixed Authorization header to each request that passes through an OkHttp client holding
 * this interceptor.
 */
package com.elravex.afterpay.api;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends "Authorization: Basic base64(user:password)" on every request of the client.
 */
public class BasicAuthInterceptor implements Interceptor {

    private final String mCredentials;

    public BasicAuthInterceptor(String user, String password) {
        // Encoded once here, so every later request reuses the same header value.
        mCredentials = Credentials.basic(user, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Authorization header the request already had, rather than adding a
        // second one.
        return chain.proceed(chain.request().newBuilder().header("Authorization", mCredentials).build());
    }
}
