/*
 * Extends the Demandware client with two more Retrofit services that share the inherited
 * mOkHttpClient: mLush on the standard versioned base URL and mLushCustom on the locale-specific
 * custom endpoints URL. getConverter replaces the parent's converter with a typed one, so base
 * Demandware types are read and written as the Lush subclasses it lists. Each public custom method
 * enqueues one call and reports to the caller's Callback asynchronously. search chains two calls,
 * a custom search and then a product lookup for the ids in its hits, and hands both results back
 * together as a Pair.
 */
package com.cyvevex.api;

import android.text.TextUtils;
import android.util.Pair;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.github.aurae.retrofit2.TypedLoganSquareConverterFactory;
import com.cyvevex.api.response.AddressVerificationResponse;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.api.response.CustomSearchResponse;
import com.cyvevex.api.response.GiftCardBalanceResponse;
import com.cyvevex.api.response.TopicsResponse;
import com.cyvevex.model.Hit;
import com.cyvevex.model.IngredientContent;
import com.cyvevex.model.IngredientContentResult;
import com.cyvevex.model.LushProductItem;
import com.cyvevex.model.LushShipment;
import com.cyvevex.model.LushShippingMethod;
import com.cyvevex.model.StoryContent;
import com.cyvevex.model.StoryContentSearchResult;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushBasketPaymentInstrumentRequest;
import com.cyvevex.model.overrides.LushCategory;
import com.cyvevex.model.overrides.LushContentFolder;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrument;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrumentRequest;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrumentResult;
import com.cyvevex.model.overrides.LushOrder;
import com.cyvevex.model.overrides.LushOrderPaymentInstrument;
import com.cyvevex.model.overrides.LushOrderPaymentInstrumentRequest;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.model.overrides.LushProductResult;
import com.cyvevex.model.overrides.LushPromotion;
import com.cyvevex.model.overrides.LushPromotionsResult;
import com.cyvevex.model.overrides.LushStore;
import com.cyvevex.model.overrides.LushStoreResult;
import com.cyvevex.provider.ExpansionProvider;

import io.getpivot.api.Callback;
import io.getpivot.api.EasyCallback;
import io.getpivot.api.RetrofitCallbackWrapper;
import io.getpivot.demandware.api.CredentialsAuthenticator;
import io.getpivot.demandware.api.DemandwareApi;
import io.getpivot.demandware.api.ExceptionParsingRetrofitCallbackWrapper;
import io.getpivot.demandware.api.request.BasketPaymentInstrumentRequest;
import io.getpivot.demandware.api.request.CustomerPaymentInstrumentRequest;
import io.getpivot.demandware.api.result.ContentResult;
import io.getpivot.demandware.api.result.ContentSearchResult;
import io.getpivot.demandware.api.result.CustomerPaymentInstrumentResult;
import io.getpivot.demandware.api.result.OrderPaymentInstrumentRequest;
import io.getpivot.demandware.api.result.ProductResult;
import io.getpivot.demandware.api.result.PromotionResult;
import io.getpivot.demandware.api.result.StoreResult;
import io.getpivot.demandware.model.Basket;
import io.getpivot.demandware.model.Category;
import io.getpivot.demandware.model.Content;
import io.getpivot.demandware.model.ContentFolder;
import io.getpivot.demandware.model.CustomerPaymentInstrument;
import io.getpivot.demandware.model.Order;
import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.model.OrderPaymentInstrument;
import io.getpivot.demandware.model.Product;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.model.Promotion;
import io.getpivot.demandware.model.Shipment;
import io.getpivot.demandware.model.ShippingMethod;
import io.getpivot.demandware.model.Store;
import io.getpivot.demandware.util.DemandwareUrlBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class LushApi extends DemandwareApi {

    /**
     * Service on the versioned base URL; getLushDemandware returns this same instance.
     */
    public Lush mLush;
    /**
     * Service on the custom endpoints URL, used by the gift card, search, address, topics and boot
     * calls.
     */
    private LushCustom mLushCustom;

    public Lush getLushDemandware() {

        return mLush;
    }

    /**
     * Both services are built after super() so they can use the inherited mOkHttpClient; each
     * braced block keeps its own baseUrl local.
     */
    public LushApi(final String dwHost,
                   final String dwClientId,
                   final String dwSiteId,
                   final String dwVersion,
                   final OkHttpClient.Builder httpClientBuilder,
                   final CredentialsAuthenticator credentialsAuthenticator,
                   final Locale locale) {

        super(dwHost, dwClientId, dwSiteId, dwVersion, httpClientBuilder, credentialsAuthenticator);

        {
            // Same host, site and version as the parent, so the paths in Lush resolve against the
            // standard API base.
            final String baseUrl = DemandwareUrlBuilder.buildUrl(
                    dwHost,
                    dwSiteId,
                    dwVersion
            );

            // Uses the plain LoganSquare factory rather than getConverter's typed one, so Lush
            // responses parse straight into the types its signatures declare, such as LushOrder
            // and IngredientContent.
            mLush = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mOkHttpClient)
                    .addConverterFactory(LoganSquareConverterFactory.create())
                    .build()
                    .create(Lush.class);
        }

        {
            // The custom endpoints URL takes the locale instead of the API version, so the base
            // for these calls changes with the locale passed in.
            final String baseUrl = DemandwareUrlBuilder.buildCustomEndpointsUrl(
                    dwHost,
                    dwSiteId,
                    locale
            );

            // Also uses the plain factory, since LushCustom declares its own response types and
            // needs no subclass mapping.
            mLushCustom = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mOkHttpClient)
                    .addConverterFactory(LoganSquareConverterFactory.create())
                    .build()
                    .create(LushCustom.class);
        }
    }

    /**
     * Each addTypeConversion pairs a base Demandware class with the class to use in its place; for
     * example, a parent call declared to return Basket yields a LushBasket the caller can cast.
     * Request types such as BasketPaymentInstrumentRequest appear in the list alongside result
     * types.
     */
    @Override
    protected Converter.Factory getConverter() {
        final TypedLoganSquareConverterFactory converterFactory = TypedLoganSquareConverterFactory.create();

        converterFactory.addTypeConversion(Category.class, LushCategory.class);
        converterFactory.addTypeConversion(ProductResult.class, LushProductResult.class);
        converterFactory.addTypeConversion(Product.class, LushProduct.class);
        converterFactory.addTypeConversion(StoreResult.class, LushStoreResult.class);
        converterFactory.addTypeConversion(Store.class, LushStore.class);
        converterFactory.addTypeConversion(ContentSearchResult.class, StoryContentSearchResult.class);
        converterFactory.addTypeConversion(Content.class, StoryContent.class);
        converterFactory.addTypeConversion(BasketPaymentInstrumentRequest.class, LushBasketPaymentInstrumentRequest.class);
        converterFactory.addTypeConversion(CustomerPaymentInstrumentResult.class, LushCustomerPaymentInstrumentResult.class);
        converterFactory.addTypeConversion(CustomerPaymentInstrument.class, LushCustomerPaymentInstrument.class);
        converterFactory.addTypeConversion(CustomerPaymentInstrumentRequest.class, LushCustomerPaymentInstrumentRequest.class);
        converterFactory.addTypeConversion(OrderPaymentInstrument.class, LushOrderPaymentInstrument.class);
        converterFactory.addTypeConversion(OrderPaymentInstrumentRequest.class, LushOrderPaymentInstrumentRequest.class);
        converterFactory.addTypeConversion(Basket.class, LushBasket.class);
        converterFactory.addTypeConversion(ContentFolder.class, LushContentFolder.class);
        converterFactory.addTypeConversion(Order.class, LushOrder.class);
        converterFactory.addTypeConversion(Promotion.class, LushPromotion.class);
        converterFactory.addTypeConversion(PromotionResult.class, LushPromotionsResult.class);
        // Content lists map to ingredient results here, while a single Content maps to
        // StoryContent and a content search result maps to StoryContentSearchResult.
        converterFactory.addTypeConversion(ContentResult.class, IngredientContentResult.class);
        converterFactory.addTypeConversion(Shipment.class, LushShipment.class);
        converterFactory.addTypeConversion(ShippingMethod.class, LushShippingMethod.class);
        converterFactory.addTypeConversion(ProductItem.class, LushProductItem.class);

        return converterFactory;
    }

    //Custom methods

    public void getGiftCardBalance(final String cardNumber, final String cardPin, final Callback<GiftCardBalanceResponse> callback) {

        // Card number and PIN go out as query parameters; RetrofitCallbackWrapper passes the
        // response or the failure on to callback.
        mLushCustom
                .getGiftCardBalance(cardNumber, cardPin)
                .enqueue(new RetrofitCallbackWrapper<>(callback));
    }

    /**
     * Uses ExceptionParsingRetrofitCallbackWrapper, the same wrapper search uses for its
     * Demandware product call, rather than the plain wrapper the custom endpoints use.
     */
    public void getIngredient(final String ingredientId, final Callback<IngredientContent> callback) {

        mLush.getIngredient(ingredientId).enqueue(new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    /**
     * The custom search runs first, then all product ids from its hits are fetched in one
     * getProducts call. callback gets the search response paired with the product result, or
     * paired with null when there are no hits. A failure in either step goes to
     * callback.onFailure. page is sent unchanged as the start query parameter.
     */
    public void search(final String query, final int page, final Callback<Pair<CustomSearchResponse, LushProductResult>> callback) {
        // The search type is always "all".
        mLushCustom
                .search(query, page, "all")
                .enqueue(new EasyCallback<CustomSearchResponse>() {
                    @Override
                    protected void success(final CustomSearchResponse customSearchResponse) {
                        final List<String> productIds = new ArrayList<>();

                        // A missing hits container, a null list or an empty list all count as no
                        // hits: no product request is made.
                        if (customSearchResponse.getHits() == null ||
                                customSearchResponse.getHits().getHits() == null ||
                                customSearchResponse.getHits().getHits().isEmpty()) {
                            //no hits
                            callback.onResponse(new Pair<>(customSearchResponse, null));
                            return;
                        }

                        // TextUtils.isEmpty is true for null or "", so hits without a product id
                        // are skipped; duplicate ids are kept.
                        for(final Hit hit : customSearchResponse.getHits().getHits()) {
                            if(!TextUtils.isEmpty(hit.getProductId())) {
                                productIds.add(hit.getProductId());
                            }
                        }



                        // Builds a comma-separated id string and strips a leading 99999 from each
                        // id; the anchored pattern leaves 99999 elsewhere in an id untouched. For
                        // example, ids 99999123 and 456 become "123,456". If every hit lacked an
                        // id, the list is empty and getProducts is called with "".
                        String catalogIds = "";
                        for(int i = 0; i < productIds.size(); i++) {
                            catalogIds += productIds.get(i).replaceAll("^99999", "");
                            // A comma goes between ids only, so there is none after the last id.
                            if(i != productIds.size() - 1) {
                                catalogIds += ",";
                            }
                        }

                        // Adapts the product result to the caller's Pair type, reusing
                        // customSearchResponse captured from the first call.
                        final Callback<LushProductResult> productCallback = new Callback<LushProductResult>() {
                            @Override
                            public void onResponse(LushProductResult productResult) {
                                callback.onResponse(new Pair<>(customSearchResponse, productResult));
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                callback.onFailure(t);
                            }
                        };

                        // getDemandware() is the parent's service; products come with the full
                        // expansion builder plus promotions, and errors from this call reach
                        // callback through productCallback.
                        getDemandware().getProducts(catalogIds, ExpansionProvider.getFullExpansionBuilderWithPromotions().build()).enqueue(new ExceptionParsingRetrofitCallbackWrapper<>(productCallback));
                    }

                    // A search failure ends the chain before any product request is made.
                    @Override
                    protected void failure(Throwable t) {
                        callback.onFailure(t);
                    }
                });
    }
    /**
     * The address is sent as the JSON body of a POST to the custom endpoint.
     */
    public void verifyAddress(final OrderAddress orderAddress, final Callback<AddressVerificationResponse> callback) {
        mLushCustom.verifyAddress(orderAddress).enqueue(new RetrofitCallbackWrapper<>(callback));
    }

    public void getTopics(final Callback<TopicsResponse> callback) {
        mLushCustom.getAllTopics().enqueue(new RetrofitCallbackWrapper<>(callback));
    }

    /**
     * Sends "1.2" as the v query parameter, which LushCustom names minVersion.
     */
    public void getBoot(final Callback<BootResponse> callback) {
        mLushCustom.getBoot("1.2").enqueue(new RetrofitCallbackWrapper<>(callback));
    }
}
