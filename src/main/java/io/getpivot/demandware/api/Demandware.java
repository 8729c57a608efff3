package io.getpivot.demandware.api;

import io.getpivot.demandware.api.request.AuthRequest;
import io.getpivot.demandware.api.request.BasketPaymentInstrumentRequest;
import io.getpivot.demandware.api.request.CustomerPaymentInstrumentRequest;
import io.getpivot.demandware.api.result.BasketsResult;
import io.getpivot.demandware.api.result.ContentResult;
import io.getpivot.demandware.api.result.ContentSearchResult;
import io.getpivot.demandware.api.result.CustomerAddressResult;
import io.getpivot.demandware.api.result.CustomerOrderResult;
import io.getpivot.demandware.api.result.CustomerPaymentInstrumentResult;
import io.getpivot.demandware.api.result.OrderPaymentInstrumentRequest;
import io.getpivot.demandware.api.result.ProductListItemResult;
import io.getpivot.demandware.api.result.ProductListResult;
import io.getpivot.demandware.api.result.ProductResult;
import io.getpivot.demandware.api.result.ProductSearchResult;
import io.getpivot.demandware.api.result.PromotionResult;
import io.getpivot.demandware.api.result.StoreResult;
import io.getpivot.demandware.model.Basket;
import io.getpivot.demandware.model.Category;
import io.getpivot.demandware.model.Content;
import io.getpivot.demandware.model.CouponItem;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.CustomerAddress;
import io.getpivot.demandware.model.CustomerInfo;
import io.getpivot.demandware.model.CustomerPaymentInstrument;
import io.getpivot.demandware.model.CustomerRegistration;
import io.getpivot.demandware.model.Order;
import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.model.PasswordReset;
import io.getpivot.demandware.model.Product;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.model.ProductList;
import io.getpivot.demandware.model.ProductListItem;
import io.getpivot.demandware.model.Shipment;
import io.getpivot.demandware.model.ShippingMethod;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/** This contains all of our api interfaces. */

public interface Demandware {

    /**
     * Pull down a category for the site that this api is pointed towards
     * @param categoryId A category id from your site
     * @return A {@link Call} wrapping a {@link io.getpivot.demandware.model.Category} instance
     */
    @GET("categories/{id}")
    Call<Category> getCategory(@Path("id") String categoryId);

    /**
     * Pull down the content for the site that this api is pointed towards
     * @param contentId A content id from your site
     * @return A {@link Call} wrapping a {@link io.getpivot.demandware.model.Content} instance
     */
    @GET("content/{id}")
    Call<Content> getContent(@Path("id") String contentId);

    /**
     * Pull down a product for the site that this api is pointed towards
     * @param productId A product id
     * @param expand Additional information to include, such as images
     * @return A {@link Call} wrapping a {@link io.getpivot.demandware.model.Product} instance
     */
    @GET("products/{id}")
    Call<Product> getProduct(@Path("id") String productId,
                             @Query("expand") String expand);

    /**
     * Pull down recommendations for a product for the site that this api is pointed towards
     * @param productId A product id
     * @return A {@link Call} wrapping a {@link io.getpivot.demandware.model.Product} instance
     */
    @GET("products/{id}/recommendations")
    Call<Product> getProductRecommendations(@Path("id") String productId);

    /**
     * Pull down several products for the site that this api is pointed towards
     * @param productIds Product ids, separated by commas
     * @param expand Additional information to include, such as images
     * @return A {@link Call} wrapping a {@link ProductResult} instance
     */
    @GET("products/({ids})")
    Call<ProductResult> getProducts(@Path("ids") String productIds,
                                  @Query("expand") String expand);
    /**
     * Search the products of the shop for the site that this api is pointed towards
     * @param query A query for product search. Example: Women's Ski
     * @param refinement Additional refinement for the search
     * @param expand What information to include in addition to the basic product information. Example: images
     * @return A {@link Call} wrapping a {@link ProductSearchResult} instance
     */
    @GET("product_search")
    Call<ProductSearchResult> searchProducts(@Query("q") String query,
                                             @Query("refine_1") String refinement,
                                             @Query("expand") String expand);

    /**
     * This method works the same as the one above but accepts a map of additional query params to add to the request. The key represents the query
     * parameter name and the value should represent the query parameter value.
     *
     * @param query A query for product search. Example: Women's Ski
     * @param refinement Additional refinement for the search
     * @param expand What information to include in addition to the basic product information. Example: images
     * @param params Additional query parameters to add to the network request.
     * @return A {@link Call} wrapping a {@link ProductSearchResult} instance
     */
    @GET("product_search")
    Call<ProductSearchResult> searchProducts(@Query("q") String query,
                                             @Query("refine_1") String refinement,
                                             @Query("expand") String expand,
                                             @QueryMap HashMap<String, String> params);

    /**
     * Search the products of the shop for the site that this api is pointed towards from the url given
     * @return A {@link Call} wrapping a {@link ProductSearchResult} instance
     */
    @GET
    Call<ProductSearchResult> searchProductsByUrl(@Url String fullUrl);
    /**
     * Search the contents of the shop for the site that this api is pointed towards
     * @param query A query for content search
     * @param params Additional query parameters to add to the network request.
     * @param sort The sort order of the results
     * @return A {@link Call} wrapping a {@link ContentSearchResult} instance
     */
    @GET("content_search")
    Call<ContentSearchResult> searchContent(@Query("q")String query,
                                            @QueryMap HashMap<String, String> params,
                                            @Query("sort")String sort);

    /**
     * Search the contents of the shop for the site that this api is pointed towards from the url given
     * @return A {@link Call} wrapping a {@link ContentSearchResult} instance
     */
    @GET
    Call<ContentSearchResult> searchContentByUrl(@Url String fullUrl);
    /**
     * Authenticate a user as a Guest or Credentialed user
     *
     * When authenticating a guest user, do not pass an authorization header.
     * When authenticating a credentialed user, pass a Basic authorization header built from username and password
     * and use an AuthRequest of type "credentials".
     * @param basicEncodedString The Basic encoded credentials, or null for a guest
     * @param authRequest The {@link AuthRequest} naming the type of authentication
     * @return A {@link Call} wrapping a {@link io.getpivot.demandware.model.Customer} instance
     */
    @POST("customers/auth")
    Call<Customer> auth(@Header("Authorization") String basicEncodedString,
                        @Body AuthRequest authRequest);

    /**
     * Register a new credentialed account. See `auth` above for the credential string.
     * @param basicEncodedString The basicEncodedString that will be used as the customers credentials
     * @param registration A {@link CustomerRegistration} instance to register with
     * @return A {@link Call} wrapping a {@link Customer} instance
     */
    @POST("customers")
    Call<Customer> registerCustomer(@Header("Authorization") String basicEncodedString,
                                    @Body CustomerRegistration registration);

    /**
     * Request a password reset for a customer.
     * @param passwordReset A {@link PasswordReset} instance
     * @return A {@link Call} with no body
     */
    @POST("customers/password_reset")
    Call<Void> resetPassword (@Body PasswordReset passwordReset);

    /**Pulls a user's shopping basket
     * @param basketId The basket ID
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @GET("baskets/{basket_id}")
    Call<Basket> getBasket(@Path("basket_id") String basketId);

    /**
     * Create a new shopping basket
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @POST("baskets")
    Call<Basket> createBasket();

    /**
     * Delete a basket
     * @param basketId A {@link Basket} id
     * @param etag If-Match is the ETag value previously retrieved from a response header.
     * @return A {@link Call} with no body
     */
    @DELETE("baskets/{basket_id}")
    Call<Void> deleteBasket(@Path("basket_id") String basketId,
                            @Header("If-Match") String etag);

    /**
     * Return list of baskets of a customer
     * @param customerId A {@link Customer} id
     * @return A {@link Call} wrapping a {@link BasketsResult} instance
     */
    @GET("customers/{customer_id}/baskets")
    Call<BasketsResult> getCustomerBaskets(@Path("customer_id") String customerId);

    /** Adds products to the shopping basket
     * @param basketId {@link Basket} The basket id.
     * @param productItems basket items {@link ProductItem}
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @POST("baskets/{basket_id}/items")
    Call<Basket> addItemToBasket(@Path("basket_id") String basketId,
                                 @Body List<ProductItem> productItems,
                                 @Header("If-Match") String etag);

    /** Removes a product from the shopping basket
     * @param basketId {@link Basket} The basket id.
     * @param itemId {@link ProductItem} id
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @DELETE("baskets/{basket_id}/items/{item_id}")
    Call<Basket> removeItemFromBasket(@Path("basket_id") String basketId,
                                      @Path("item_id") String itemId,
                                      @Header("If-Match") String etag);

    /**Update a product in the shopping basket, such as its quantity
     * @param basketId A {@link Basket} id
     * @param itemId A {@link ProductItem} id
     * @param productItem A {@link ProductItem} with the new values set
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @PATCH("baskets/{basket_id}/items/{item_id}")
    Call<Basket> updateItemInBasket(@Path("basket_id") String basketId,
                                    @Path("item_id") String itemId,
                                    @Body ProductItem productItem,
                                    @Header("If-Match") String etag);
    /**
     * Updates a shipment of a basket
     * @param basketId the {@link Basket} id
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @PATCH("baskets/{basket_id}/shipments/{shipment_id}")
    Call<Basket> updateBasketShipment(@Path("basket_id") String basketId,
                                      @Path("shipment_id") String shipment_id,
                                      @Body Shipment shipment,
                                      @Header("If-Match") String etag);

    /**
     * Adds a new shipment to a basket
     * @param shipment A new {@link Shipment} instance
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @POST("baskets/{basket_id}/shipments")
    Call<Basket> createBasketShipment(@Path("basket_id") String basketId,
                                      @Body Shipment shipment,
                                      @Header("If-Match") String etag);

    /**
     * Delete a shipment from the basket.
     * @param basketId A {@link Basket} id
     * @param shipmentId A {@link Shipment} id
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @DELETE("baskets/{basket_id}/shipments/{shipment_id}")
    Call<Basket> deleteBasketShipment(@Path("basket_id") String basketId,
                                      @Path("shipment_id") String shipmentId,
                                      @Header("If-Match") String etag);

    /**
     * PUT - Updates the shipping address of a shipment
     * @param basketId The {@link Basket} instance id
     * @param shipmentId The {@link Shipment} id
     * @param orderAddress The {@link OrderAddress}
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @Headers("x-dw-http-method-override: PUT")
    @POST("baskets/{basket_id}/shipments/{shipment_id}/shipping_address")
    Call<Basket> setBasketShipmentShippingAddress(@Path("basket_id") String basketId,
                                                  @Path("shipment_id") String shipmentId,
                                                  @Body OrderAddress orderAddress,
                                                  @Header("If-Match") String etag);

    /**
     *  PUT - Sets the billing address of a basket
     * @param basketId The {@link Basket} instance id
     * @param orderAddress The {@link OrderAddress}
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @Headers("x-dw-http-method-override: PUT")
    @POST("baskets/{basket_id}/billing_address")
    Call<Basket> setBasketBillingAddress(@Path("basket_id") String basketId,
                                         @Body OrderAddress orderAddress,
                                         @Header("If-Match") String etag);

    /**  PUT - Assigns a ShippingMethod to the specified shipment
     * @param basketId The {@link Basket} instance id
     * @param shipmentId The {@link Shipment} id
     * @param shippingMethod The {@link ShippingMethod}
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @Headers("x-dw-http-method-override: PUT")
    @POST("baskets/{basket_id}/shipments/{shipment_id}/shipping_method")
    Call<Basket> setBasketShipmentShippingMethod(@Path("basket_id") String basketId,
                                                 @Path("shipment_id") String shipmentId,
                                                 @Body ShippingMethod shippingMethod,
                                                 @Header("If-Match") String etag);


    /** Adds a payment instrument to a basket
     * @param basketId {@link Basket} id.
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @POST("baskets/{basket_id}/payment_instruments")
    Call<Basket> addBasketPaymentInstrument(@Path("basket_id") String basketId,
                                            @Body BasketPaymentInstrumentRequest paymentRequest,
                                            @Header("If-Match") String etag);
    /** Updates a payment instrument of a basket
     * @param basketId {@link Basket} id.
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @PATCH("baskets/{basket_id}/payment_instruments/{payment_instrument_id}")
    Call<Basket> updateBasketPaymentInstrument(@Path("basket_id") String basketId,
                                               @Path("payment_instrument_id") String paymentInstrumentId,
                                               @Body BasketPaymentInstrumentRequest paymentRequest,
                                               @Header("If-Match") String etag);

    /** delete - Removes the payment instrument from the basket
     * @param basketId {@link Basket} id.
     * @param paymentInstrumentId payment instrument id.
     * @return A wrapped {@link Basket} instance.
     */
    @DELETE("baskets/{basket_id}/payment_instruments/{payment_instrument_id}")
    Call<Basket> removeBasketPaymentInstrument(@Path("basket_id") String basketId,
                                               @Path("payment_instrument_id")String paymentInstrumentId,
                                               @Header("If-Match") String etag);

    /** PUT - Sets the provided customer information in the basket.
     * @param basketId {@link Basket} id
     * @param customerInfo {@link CustomerInfo}
     * @return A {@link Call} wrapping a {@link Basket} instance.
     */
    @Headers("x-dw-http-method-override: PUT")
    @POST("baskets/{basket_id}/customer")
    Call<Basket> updateBasketCustomerInformation(@Path("basket_id") String basketId,
                                                 @Body CustomerInfo customerInfo,
                                                 @Header("If-Match") String etag);
    /** Submits a basket as an order
     * @param basket The {@link Basket} to submit
     * @return A {@link Call} wrapping an {@link Order} instance
     */
    @POST("orders")
    Call<Order> submitBasket(@Body Basket basket,
                             @Header("If-Match") String etag);

    /** Updates a payment instrument of an order
     * @param orderId The {@link Order} id
     * @return A {@link Call} wrapping an {@link Order} instance
     */
    @PATCH("orders/{order_id}/payment_instruments/{payment_instrument_id}")
    Call<Order> updateOrderPaymentMethods(@Path("order_id") String orderId,
                                          @Path("payment_instrument_id") String paymentInstrumentId,
                                          @Body OrderPaymentInstrumentRequest paymentInstrument,
                                          @Header("If-Match") String etag);

    /** Returns the payment instruments of a customer
     * @param customerId The {@link Customer} id
     * @return A {@link Call} wrapping a {@link CustomerPaymentInstrumentResult} instance
     */
    @GET("customers/{customer_id}/payment_instruments")
    Call<CustomerPaymentInstrumentResult> getCustomerPaymentInstruments(@Path("customer_id") String customerId,
                                                                        @Query("payment_method_id") String paymentMethodId);

    /** Adds a payment instrument to a customer
    * @param customerId The {@link Customer} id
    * @param paymentInstrument The payment instrument to add
    * @return A {@link Call} wrapping a {@link CustomerPaymentInstrument} instance
    */
    @POST("customers/{customer_id}/payment_instruments")
    Call<CustomerPaymentInstrument> addCustomerPaymentInstrument(@Path("customer_id") String customerId,
                                                                 @Body CustomerPaymentInstrumentRequest paymentInstrument);

    /** Deletes a payment instrument of a customer
    * @param customerId The {@link Customer} id
    * @param paymentInstrumentId The payment instrument id
    * @return A {@link Call} with no body
    */
    @DELETE("customers/{customer_id}/payment_instruments/{payment_instrument_id}")
    Call<Void> deleteCustomerPaymentInstrument(@Path("customer_id") String customerId,
                                               @Path("payment_instrument_id") String paymentInstrumentId);

    /**
     * Get list of customer addresses
     * @param customerId The {@link Customer} id
     * @return A {@link Call} wrapping a {@link CustomerAddressResult} instance
     */
    @GET("customers/{customer_id}/addresses")
    Call<CustomerAddressResult> getCustomerAddresses(@Path("customer_id") String customerId);

    /**
     * Get the customers addresses from the url given, such as a url provided by CustomerAddressResult
     * @param url The full url
     * @return A {@link Call} wrapping a {@link CustomerAddressResult} instance
     */
    @GET
    Call<CustomerAddressResult> getCustomerAddressesByUrl(@Url String url);

    /**
     * Returns a list of orders for the customer.
     * @param customerId The {@link Customer} id
     * @return A {@link Call} wrapping a {@link CustomerOrderResult} instance
     */
    @GET("customers/{customer_id}/orders")
    Call<CustomerOrderResult> getCustomerOrders(@Path("customer_id") String customerId);

    /**
     * Get the customers orders from the url given, such as a url provided by CustomerOrderResult
     * @param url The full url
     * @return A {@link Call} wrapping a {@link CustomerOrderResult} instance
     */
    @GET
    Call<CustomerOrderResult> getCustomerOrdersByUrl(@Url String url);

    /**
     * Add a new customer address
     * @param customerId The {@link Customer} id
     * @param orderAddress The {@link CustomerAddress} to add
     * @return A {@link Call} wrapping a {@link CustomerAddress} instance
     */
    @POST("customers/{customer_id}/addresses")
    Call<CustomerAddress> addCustomerAddress(@Path("customer_id") String customerId,
                                             @Body CustomerAddress orderAddress);
    /**
     * Get customer address provided a customer ID and address ID
     * @param customerId The {@link Customer} id
     * @param addressId The address id
     * @return A {@link Call} wrapping a {@link CustomerAddress} instance
     */
    @GET("customers/{customer_id}/addresses/{address_id}")
    Call<CustomerAddress> getCustomerAddress(@Path("customer_id") String customerId,
                                             @Path("address_id") String addressId);

    /**
     * Update a customer address
     * @param customerId The {@link Customer} id
     * @param addressId The address id
     * @param orderAddress The updated {@link CustomerAddress}
     * @return A {@link Call} wrapping a {@link CustomerAddress} instance
     */
    @PATCH("customers/{customer_id}/addresses/{address_id}")
    Call<CustomerAddress> updateCustomerAddress(@Path("customer_id") String customerId,
                                                @Path("address_id") String addressId,
                                                @Body CustomerAddress orderAddress,
                                                @Header("If-Match") String etag);
    /**
     * Delete a customer address
     * @param customerId The {@link Customer} id
     * @param addressId The address id
     */
    @DELETE("customers/{customer_id}/addresses/{address_id}")
    Call<Void> deleteCustomerAddress(@Path("customer_id") String customerId,
                                     @Path("address_id") String addressId);


    /**
     * Add a coupon item to basket
     * @param basketId The {@link Basket} id
     * @return A {@link Call} wrapping a {@link Basket} instance
     */
    @POST("baskets/{basket_id}/coupons")
    Call<Basket> addCouponToBasket(@Path("basket_id") String basketId,
                                   @Body CouponItem couponItem,
                                   @Header("If-Match") String etag);

    /**
     * Get promotions by their ids
     * @param ids Promotion ids
     * @return A {@link Call} wrapping a {@link PromotionResult} instance
     */
    @GET("promotions/({ids})")
    Call<PromotionResult> getPromotionsByIds(@Path("ids") String ids);

    /**
     * Get contents by their ids
     * @param ids Content ids
     * @return A {@link Call} wrapping a {@link ContentResult} instance
     */
    @GET("content/({ids})")
    Call<ContentResult> getContentByIds(@Path("ids") String ids);
    /**
     * Returns a list of stores matching the query, with distances in miles
     * @param countryCode The country code
     * @return A {@link Call} wrapping a {@link StoreResult} instance
     */
    @GET("stores?distance_unit=mi")
    Call<StoreResult> getStores(@Query("country_code") String countryCode,
                                @Query("postal_code") String postalCode,
                                @Query("max_distance") Integer distance,
                                @Query("count") Integer count);

    /**
     * Returns the product lists for the customer
     * @param customerId The {@link Customer} id
     * @return A {@link Call} wrapping a {@link ProductListResult} instance
     */
    @GET("customers/{customer_id}/product_lists")
    Call<ProductListResult> getProductLists(@Path("customer_id") String customerId);

    /**
     * Returns the product list for the customer with a specific Id
     * @param customerId The {@link Customer} id
     * @param productListId The product list id
     * @return A {@link Call} wrapping a {@link ProductList} instance
     */
    @GET("customers/{customer_id}/product_lists/{list_id}")
    Call<ProductList> getProductList(@Path("customer_id") String customerId,
                                     @Path("list_id") String productListId);

    /**
     * Create product list
     * @param customerId The {@link Customer} id
     * @param productList The {@link ProductList} to create
     * @return A {@link Call} wrapping a {@link ProductList} instance
     */
    @POST("customers/{customer_id}/product_lists")
    Call<ProductList> createProductList(@Path("customer_id") String customerId,
                                        @Body ProductList productList);

    /**
     * Delete a product list
     * @param customerId The {@link Customer} id
     * @param productListId The product list id
     * @return A {@link Call} with no body
     */
    @DELETE("customers/{customer_id}/product_lists/{list_id}")
    Call<Void> deleteProductList(@Path("customer_id") String customerId,
                                 @Path("list_id") String productListId);

    /**
     * Add an item to a product list
     * @param customerId The {@link Customer} id
     * @param productListId The product list id
     * @param productListItem The {@link ProductListItem} to add
     * @return A {@link Call} wrapping a {@link ProductListItem} instance
     */
    @POST("customers/{customer_id}/product_lists/{list_id}/items")
    Call<ProductListItem> addItemToProductList(@Path("customer_id") String customerId,
                                               @Path("list_id") String productListId,
                                               @Body ProductListItem productListItem);

    /**
     * Update an item of a product list
     * @param customerId The {@link Customer} id
     * @param productListId The product list id
     * @param productItemId The item id
     * @param productList The updated {@link ProductListItem}
     * @return A {@link Call} wrapping a {@link ProductListItem} instance
     */
    @PATCH("customers/{customer_id}/product_lists/{list_id}/items/{item_id}")
    Call<ProductListItem> updateProductListItem(@Path("customer_id") String customerId,
                                                @Path("list_id") String productListId,
                                                @Path("item_id") String productItemId,
                                                @Body ProductListItem productList);

    /**
     * Delete an item from product list
     * @param customerId The {@link Customer} id
     * @param productListId The product list id
     * @param productItemId The item id
     * @return A {@link Call} with no body
     */
    @DELETE("customers/{customer_id}/product_lists/{list_id}/items/{item_id}")
    Call<Void> deleteProductListItem(@Path("customer_id") String customerId,
                                     @Path("list_id") String productListId,
                                     @Path("item_id") String productItemId);

    /**
     * Returns a list of product list items from the url given
     * @return A {@link Call} wrapping a {@link ProductListItemResult} instance
     */
    @GET
    Call<ProductListItemResult> getProductListItemResultByUrl(@Url String url);
}
