/*
 * Builds one OkHttp client and one Retrofit implementation of the Afterpay service in the
 * constructor, then forwards checkout requests to that implementation asynchronously. The optional
 * auth interceptor is added before the logging interceptor, and getConverter supplies the JSON
 * converter.
 */
package com.elravex.afterpay.api;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.elravex.afterpay.model.request.checkouts.AfterPayCheckoutsRequest;
import com.elravex.afterpay.model.response.AfterPayCheckoutsResponse;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class AfterpayApi {

    protected OkHttpClient mOkHttpClient;
    protected String mBaseUrl;
    protected String mVersion;
    private Afterpay mAfterPay;

    public AfterpayApi(String baseUrl, String version, BasicAuthInterceptor authInterceptor) {
        mBaseUrl = baseUrl;
        mVersion = version;

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // When it is null, requests are sent without that interceptor.
        if (authInterceptor != null) {
            okHttpBuilder.addInterceptor(authInterceptor);
        }

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC level logs only request lines and response codes, without headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        okHttpBuilder.addInterceptor(logging);

        mOkHttpClient = okHttpBuilder.build();

        // With version 2, this appends v2/ to the base URL, so the base URL needs its own trailing
        // slash; Retrofit rejects a base URL that lacks one.
        String url = mBaseUrl + "v" + mVersion + "/";
        mAfterPay = new Retrofit.Builder()
                .baseUrl(url)
                .client(mOkHttpClient)
                .addConverterFactory(getConverter())
                .build().create(Afterpay.class);
    }

    /**
     * Called from the constructor, so an override runs before a subclass's field initializers.
     */
    protected Converter.Factory getConverter() {
        return LoganSquareConverterFactory.create();
    }

    public void postCheckouts(AfterPayCheckoutsRequest afterPayCheckoutsRequest, Callback<AfterPayCheckoutsResponse> callback) {
        mAfterPay.postCheckouts(afterPayCheckoutsRequest).enqueue(callback);
    }
}
