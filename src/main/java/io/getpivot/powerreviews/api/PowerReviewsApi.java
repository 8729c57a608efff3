/*
 * Wraps the generated reviews client with the account settings fixed at construction, so callers
 * pass only a page id and a range. The constructor builds the HTTP client and Retrofit instance
 * once, and each later fetch reuses them and sends the stored key, merchant group, merchant and
 * locale.
 */
package io.getpivot.powerreviews.api;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;

import io.getpivot.api.Callback;
import io.getpivot.api.RetrofitCallbackWrapper;
import io.getpivot.powerreviews.api.response.ReviewsResponse;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class PowerReviewsApi {

    protected OkHttpClient mOkHttpClient;

    public PowerReviews mPowerReviews;

    /**
     * Set once in the constructor and sent unchanged with every request from fetchReviews.
     */
    private String mApiKey;
    private String mMerchantGroupId;
    private String mMerchantId;
    private String mLocale;


    public PowerReviewsApi(String apiKey, String merchantGroupId,
                              String merchantId, String locale,
                              OkHttpClient.Builder httpClientBuilder) {

        mApiKey = apiKey;
        mMerchantGroupId = merchantGroupId;
        mMerchantId = merchantId;
        mLocale = locale;
        // The client is built here from the caller's builder and shared with Retrofit below.
        mOkHttpClient = httpClientBuilder.build();


        // The LoganSquare converter turns response bodies into ReviewsResponse through the
        // generated $$JsonObjectMapper classes in the response package.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://readservices-b2c.powerreviews.com/")
                .client(mOkHttpClient)
                .addConverterFactory(LoganSquareConverterFactory.create())
                .build();


        mPowerReviews = retrofit.create(PowerReviews.class);
    }

    public void fetchReviews(String pageId, int from, int size, Callback<ReviewsResponse> callback) {

        // Sort is always "Newest"; enqueue runs the call asynchronously and passes its result to
        // the caller's callback through RetrofitCallbackWrapper.
        mPowerReviews.getReviews(pageId, mMerchantId, mLocale, from, size, "Newest", mApiKey, mMerchantGroupId).enqueue(new RetrofitCallbackWrapper<ReviewsResponse>(callback));
    }

}
