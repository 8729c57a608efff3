/*
 * Declares the Retrofit interface behind the reviews request, whose implementation Retrofit builds
 * at runtime from these annotations.
 */
package io.getpivot.powerreviews.api;

import io.getpivot.powerreviews.api.response.ReviewsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PowerReviews {

    /**
     * The three path arguments fill the URL segments and the other five become the query
     * parameters paging.from, paging.size, sort, apikey and merchant_group_id; the returned Call
     * sends nothing until it is executed or enqueued.
     */
    @GET("/m/{merchantId}/l/{locale}/product/{pageId}/reviews")
    Call<ReviewsResponse> getReviews(@Path(value = "pageId") String pageId,
                                     @Path(value = "merchantId") String merchantId,
                                     @Path(value = "locale") String locale,
                                     @Query(value = "paging.from") int from,
                                     @Query(value = "paging.size") int size,
                                     @Query(value = "sort") String sort,
                                     @Query(value = "apikey") String apiKey,
                                     @Query(value = "merchant_group_id") String mMerchantGroupId);
}
