/*
 * Retrofit interface for two calls on the versioned Demandware base URL: a PATCH that updates an
 * order by its number and a GET that fetches ingredient content by id.
 */
package com.cyvevex.api;

import com.cyvevex.model.IngredientContent;
import com.cyvevex.model.overrides.LushOrder;
import com.cyvevex.model.overrides.LushOrderRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public interface Lush {

    /**
     * Under HTTP rules, the If-Match header makes the PATCH conditional on the order still
     * matching the given version hash.
     */
    @PATCH("orders/{order_no}")
    Call<LushOrder> updateOrder(
            @Path("order_no") final String orderNo,
            @Body final LushOrderRequest request,
            @Header("If-Match") final String versionHash);

    @GET("content/{ingredient_id}")
    Call<IngredientContent> getIngredient(@Path("ingredient_id") final String ingredientId);
}
