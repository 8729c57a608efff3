/*
 * Puts an in-memory cache keyed by product id in front of PowerReviewsApi. fetchReviews answers
 * from the cache on a hit, before it returns; otherwise it calls the API and stores only
 * successful responses, so a failure is retried on the next call.
 */
package com.cyvevex.util;

import android.util.LruCache;

import io.getpivot.api.Callback;
import io.getpivot.powerreviews.api.PowerReviewsApi;
import io.getpivot.powerreviews.api.response.ReviewsResponse;

public class PowerReviewsManager {
    PowerReviewsApi mApi;
    LruCache<String, ReviewsResponse> mCache;

    public PowerReviewsManager(PowerReviewsApi api) {
        mApi = api;
        // Default LruCache sizing counts each entry as one, so at most 64 products are kept, and a
        // 65th evicts the least recently used.
        mCache = new LruCache<>(64);
    }

    public void fetchReviews(final String productId, final Callback<ReviewsResponse> callback) {
        // LruCache.get throws NullPointerException for a null key, so productId must not be null.
        ReviewsResponse cachedValue = mCache.get(productId);

        if (cachedValue != null) {
            callback.onResponse(cachedValue);
        }
        else {
            mApi.fetchReviews(productId, 0, 1, new Callback<ReviewsResponse>() {
                @Override
                public void onResponse(ReviewsResponse reviewsResponse) {
                    mCache.put(productId, reviewsResponse);
                    callback.onResponse(reviewsResponse);
                }

                @Override
                public void onFailure(Throwable error) {
                    callback.onFailure(error);
                }
            });
        }
    }
}
