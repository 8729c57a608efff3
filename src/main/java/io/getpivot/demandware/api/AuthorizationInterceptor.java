package io.getpivot.demandware.api;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds an Authorization header to any request that doesn't already have one.
 */
public class AuthorizationInterceptor implements Interceptor {

    /**
     * Sent verbatim as the header value; null or empty leaves every request unchanged.
     */
    private String mAuthorization;

    public void setAuthorization(String authorization) {
        this.mAuthorization = authorization;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A request that already carries an Authorization header is left as it is
        if (!TextUtils.isEmpty(this.mAuthorization) && TextUtils.isEmpty(chain.request().header("Authorization"))) {
            Request request = chain.request().newBuilder()
                    .header("Authorization", this.mAuthorization)
                    .build();
            // header() replaces any Authorization values on the copy, and the original request is
            // left as it was.
            return chain.proceed(request);
        }
        return chain.proceed(chain.request());
    }
}
