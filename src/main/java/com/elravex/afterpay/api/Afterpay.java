/*
 * Declares a Retrofit service whose postCheckouts sends a checkout request as the body of a POST
 * to the checkouts path under the base URL.
 */
package com.elravex.afterpay.api;

import com.elravex.afterpay.model.request.checkouts.AfterPayCheckoutsRequest;
import com.elravex.afterpay.model.response.AfterPayCheckoutsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Afterpay {

    @POST("checkouts")
    Call<AfterPayCheckoutsResponse> postCheckouts(@Body AfterPayCheckoutsRequest checkoutsRequest);
}
