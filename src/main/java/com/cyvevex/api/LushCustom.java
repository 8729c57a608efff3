/*
 * Retrofit interface for the site's custom controller endpoints, resolved against the
 * locale-specific base URL that LushApi builds. It covers gift card balance, product search,
 * address verification, story topics and a boot call, and each method returns a Call for LushApi
 * to enqueue.
 */
package com.cyvevex.api;

import com.cyvevex.api.response.AddressVerificationResponse;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.api.response.CustomSearchResponse;
import com.cyvevex.api.response.GiftCardBalanceResponse;
import com.cyvevex.api.response.TopicsResponse;

import io.getpivot.demandware.model.OrderAddress;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LushCustom {

    @GET("Givex-GetGiftCardBalance")
    Call<GiftCardBalanceResponse> getGiftCardBalance(@Query("cardNumber") final String cardNumber, @Query("cardPin") final String cardPin);

    /**
     * start receives LushApi's page argument as it is, and type selects which kind of result to
     * search.
     */
    @GET("CustomSearch-Results")
    Call<CustomSearchResponse> search(@Query("q") final String query, @Query("start") final int page, @Query("type") final String searchType);

    /**
     * OrderAddress is sent as the request body.
     */
    @POST("UpsJson-VerifyAddress")
    Call<AddressVerificationResponse> verifyAddress(@Body final OrderAddress orderAddress);

    @GET("StoriesJson-GetAllTopics")
    Call<TopicsResponse> getAllTopics();

    @GET("Pivot-Boot")
    Call<BootResponse> getBoot(@Query("v") final String minVersion);

}
