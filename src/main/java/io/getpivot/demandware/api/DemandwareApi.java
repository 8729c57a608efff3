/*
 * Wraps a Retrofit-generated Demandware interface with callback-based methods for the catalog,
 * search, customer, basket, content and product-list endpoints of a storefront's REST API. The
 * constructor adds two interceptors and an optional authenticator to the supplied OkHttpClient
 * builder. It then builds the Retrofit service once, against a URL assembled from the base URL,
 * storefront and version. Most methods make one asynchronous call and pass the result to the
 * caller's Callback through ExceptionParsingRetrofitCallbackWrapper or, for basket and address
 * calls, SetETagParseExceptionCallback. A few methods chain calls: guest auth before registration,
 * basket lookup before creation, recommendations before products, and chunked parallel product
 * fetches merged into one list. setAuthorization changes state on an interceptor instance that is
 * already installed in the shared client.
 */
package io.getpivot.demandware.api;

import android.text.TextUtils;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;

import io.getpivot.api.Callback;
import io.getpivot.api.EasyCallback;
import io.getpivot.api.exception.HttpException;
import io.getpivot.demandware.api.request.AuthRequest;
import io.getpivot.demandware.api.request.BasketPaymentInstrumentRequest;
import io.getpivot.demandware.api.request.CustomerPaymentInstrumentRequest;
import io.getpivot.demandware.api.result.BasketsResult;
import io.getpivot.demandware.api.result.ContentResult;
import io.getpivot.demandware.api.result.ContentSearchResult;
import io.getpivot.demandware.api.result.CustomerAddressResult;
import io.getpivot.demandware.api.result.CustomerOrderResult;
import io.getpivot.demandware.api.result.CustomerPaymentInstrumentResult;
import io.getpivot.demandware.api.result.ProductListItemResult;
import io.getpivot.demandware.api.result.ProductListResult;
import io.getpivot.demandware.api.result.ProductResult;
import io.getpivot.demandware.api.result.ProductSearchResult;
import io.getpivot.demandware.api.result.PromotionResult;
import io.getpivot.demandware.api.result.StoreResult;
import io.getpivot.demandware.exception.DemandwareException;
import io.getpivot.demandware.exception.NoApiKeyException;
import io.getpivot.demandware.model.Basket;
import io.getpivot.demandware.model.Category;
import io.getpivot.demandware.model.Content;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.CustomerAddress;
import io.getpivot.demandware.model.CustomerInfo;
import io.getpivot.demandware.model.CustomerPaymentInstrument;
import io.getpivot.demandware.model.CustomerRegistration;
import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.model.PasswordReset;
import io.getpivot.demandware.model.Product;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.model.ProductList;
import io.getpivot.demandware.model.ProductListItem;
import io.getpivot.demandware.model.ProductSearchHit;
import io.getpivot.demandware.model.Recommendation;
import io.getpivot.demandware.model.Shipment;
import io.getpivot.demandware.model.ShippingMethod;
import io.getpivot.demandware.util.DemandwareUrlBuilder;
import io.getpivot.demandware.util.ExpandBuilder;
import io.getpivot.demandware.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class DemandwareApi {

    /**
     * Constructor arguments kept for the getters. Changing them later does not rebuild the
     * Retrofit service, whose URL was fixed at construction.
     */
    protected String mBaseUrl;
    protected String mStorefront;
    protected String mClientId;
    protected String mVersion;

    /**
     * Client built from the caller's builder after the interceptors and authenticator are added.
     * Every Retrofit call made by this object runs on it.
     */
    protected OkHttpClient mOkHttpClient;

    /**
     * Kept as a field so the same instance that is installed in the client stays reachable after
     * construction.
     */
    private ClientIdInterceptor mClientIdInterceptor;
    /**
     * setAuthorization writes to this instance, which is the one already added to the client, so
     * no client rebuild is needed.
     */
    private AuthorizationInterceptor mAuthorizationInterceptor;

    /**
     * Retrofit proxy created once in the constructor; every wrapper method below delegates to it.
     */
    private Demandware mDemandware;

    /**
     * The builder passed in is modified in place, so reusing it to build another client carries
     * these interceptors along. A null authenticator leaves the builder's authenticator setting as
     * it was.
     */
    public DemandwareApi(String baseUrl, String clientId, String storefront, String version,
                         OkHttpClient.Builder okHttpClientBuilder, CredentialsAuthenticator authenticator) {
        mBaseUrl = baseUrl;
        mClientId = clientId;
        mStorefront = storefront;
        mVersion = version;

        // configure custom interceptors
        mClientIdInterceptor = new ClientIdInterceptor();
        // The client id is set before the interceptor is added to the builder, so it is present
        // for the first request.
        mClientIdInterceptor.setClientId(clientId);
        // Created with no authorization value. It is added after the client-id interceptor, and
        // OkHttp runs application interceptors in the order they were added.
        mAuthorizationInterceptor = new AuthorizationInterceptor();

        // add interceptors
        okHttpClientBuilder.addInterceptor(mClientIdInterceptor).addInterceptor(mAuthorizationInterceptor);

        // add authenticator
        if (authenticator != null) {
            okHttpClientBuilder.authenticator(authenticator);
        }

        // build OkHttpClient
        mOkHttpClient = okHttpClientBuilder.build();

        // create Demandware object
        String restUrl = DemandwareUrlBuilder.buildUrl(baseUrl, storefront, version);
        // The service is created once, so all endpoints share this client, converter and base URL.
        mDemandware = new Retrofit.Builder()
                .baseUrl(restUrl)
                .client(mOkHttpClient)
                .addConverterFactory(getConverter())
                .build().create(Demandware.class);
    }

    /**
     * Overridable converter hook. The constructor calls it, so an override runs before the
     * subclass's own field initializers and must not rely on them.
     */
    protected Converter.Factory getConverter() {
        return LoganSquareConverterFactory.create();
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public String getStorefront() {
        return mStorefront;
    }

    public String getClientId() {
        return mClientId;
    }

    public String getVersion() {
        return mVersion;
    }

    /**
     * Stores the value on the authorization interceptor instance held by the client, so it affects
     * requests sent after this call, not ones already built.
     */
    public void setAuthorization(String authorization) {
        mAuthorizationInterceptor.setAuthorization(authorization);
    }

    /**
     * Exposes the raw Retrofit interface for endpoints this class does not wrap.
     */
    public Demandware getDemandware() {
        return mDemandware;
    }

    public <T extends Category> void getCategory(String categoryId, Callback<T> callback) {
        // The double cast through the raw retrofit2.Callback type lets an EasyCallback<T> be
        // enqueued on a call typed for Category. The cast is unchecked, and failures reach the
        // caller unconverted, unlike the wrapper-based methods.
        mDemandware.getCategory(categoryId).enqueue((retrofit2.Callback<Category>) (retrofit2.Callback) new EasyCallback<T>() {
            @Override
            protected void success(T result) {
                callback.onResponse(result);
            }

            @Override
            protected void failure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * ids is sent as given; the methods below pass comma-separated ids. A null expand builder
     * sends null expandables.
     */
    public void getProducts(String ids, ExpandBuilder expand, Callback<? extends ProductResult> callback) {
        mDemandware.getProducts(ids, extractExpandables(expand)).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    /**
     * Splits the ids into chunks of at most 50, requests each chunk in parallel and merges every
     * chunk's products into one shared list. For 120 ids, numberOfKickOffs is ceil(120 / 50.0) =
     * 3, and the chunks are [0,50), [50,100) and [100,120). The merged order follows the order in
     * which responses arrive, not the input order.
     */
    public <T extends Product> void getProductsList(List<String> productsIds, ExpandBuilder expand, final Callback<ArrayList<T>> callback) {

        final ArrayList<T> results = new ArrayList<>();

        final String expandables = extractExpandables(expand);
        // Chunk size. numberOfKickOffs is derived from the same constant, so the two stay
        // consistent if it changes.
        final int maxValuesPerCall = 50;

        // Used only as a completion counter and as a lock. Each finished request appends one
        // element, and the list's size is compared with numberOfKickOffs.
        final ArrayList<Integer> kickOffCounter = new ArrayList<>();
        // Double division makes ceil round up a partial last chunk: 100 ids give exactly 2 calls,
        // and 101 ids give 3.
        final int numberOfKickOffs = (int) Math.ceil((double) productsIds.size() / maxValuesPerCall);

        // nothing to request, so no call would ever report back
        if (numberOfKickOffs == 0) {
            callback.onResponse(results);
            return;
        }

        // Each subList is a view of productsIds. The private overload turns it into a CSV string
        // immediately, before the next chunk is cut.
        for (long i = 0; i < productsIds.size(); i = i + maxValuesPerCall) {

            int toIndex = (int) Math.min(i + maxValuesPerCall, productsIds.size());
            final List<String> subList = productsIds.subList((int) i, toIndex);

            getProductsList(subList, expandables, numberOfKickOffs, kickOffCounter, results, callback);
        }
    }

    /**
     * Every request shares results, kickOffCounter and numberOfKickOffs with its sibling requests.
     * Each completion, success or failure, appends one counter entry, so the caller is told
     * exactly once, when the last request finishes. That last request's outcome picks onResponse
     * or onFailure.
     */
    private <T extends Product> void getProductsList(final List<String> productIds, final String expandables, final int numberOfKickOffs, final ArrayList<Integer> kickOffCounter, final ArrayList<T> results, final Callback<ArrayList<T>> callback) {

        mDemandware.getProducts(StringUtil.listToCsv(productIds), expandables).enqueue(new EasyCallback<ProductResult>() {
            @Override
            protected void success(ProductResult result) {
                // The lock order is results, then kickOffCounter. The failure path takes only
                // kickOffCounter, so the two paths cannot deadlock. Holding results also keeps
                // concurrent addAll calls from interleaving.
                synchronized (results) {
                    // A chunk with null data still counts as finished. The cast is unchecked, so
                    // the list receives whatever product type the converter produced.
                    if(result.getData() != null)
                        results.addAll((Collection<? extends T> )result.getData());

                    synchronized (kickOffCounter) {
                        // The append and the size check happen under one lock, so exactly one
                        // completion sees the size equal to numberOfKickOffs.
                        kickOffCounter.add(0);
                        //In case all are finished, inform
                        if (kickOffCounter.size() == numberOfKickOffs)
                            callback.onResponse(results);
                    }
                }
            }

            @Override
            protected void failure(Throwable t) {
                // A failed chunk adds no products and is surfaced only if it completes last. If
                // the last completion is a success, the caller gets onResponse with the products
                // of the chunks that succeeded.
                synchronized (kickOffCounter) {
                    kickOffCounter.add(0);
                    //In case all are finished, inform
                    if (kickOffCounter.size() == numberOfKickOffs)
                        callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Builds a comma-separated id list and drops a leading '99999' from each product id, since the
     * regex is anchored with ^. '99999123' becomes '123', while '12399999' is unchanged. Product
     * ids must be non-null. An empty hit list still sends one request, with an empty ids string.
     */
    public void getProductsBySearchHits(List<ProductSearchHit> searchHits, ExpandBuilder expand, Callback<? extends ProductResult> callback) {
        String ids = "";
        for (int i = 0; i < searchHits.size(); i++) {
            ids += searchHits.get(i).getProductId().replaceAll("^99999", "");
            if (i != searchHits.size() - 1) {
                ids += ",";
            }
        }
        getProducts(ids, expand, callback);
    }

    public void getProduct(String productId, ExpandBuilder expand, Callback<? extends Product> callback) {
        mDemandware.getProduct(productId, extractExpandables(expand)).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));

    }

    /**
     * Two-step lookup: it fetches the product's recommendations, then requests all recommended
     * item ids in one comma-separated getProducts call with the caller's expand. If the
     * recommendation list is null or empty, neither callback method is invoked.
     */
    public void getRecommendedProductsAsProductResult(String productId, final ExpandBuilder expand, final Callback<? extends ProductResult> callback) {
        mDemandware.getProductRecommendations(productId).enqueue(new EasyCallback<Product>() {
            @Override
            protected void success(Product result) {
                if (result.getRecommendations() != null && !result.getRecommendations().isEmpty()) {
                    String ids = "";
                    for (int i = 0; i < result.getRecommendations().size(); i++) {
                        ids += ((Recommendation) result.getRecommendations().get(i)).getRecommendItemId();
                        if (i != result.getRecommendations().size() - 1) {
                            ids += ",";
                        }
                    }
                    // A failure here goes through getProducts' wrapper and is converted, whereas a
                    // failure of the first call reaches the caller unconverted.
                    getProducts(ids, expand, callback);
                }
            }

            @Override
            protected void failure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    public void searchProducts(String query, String categoryId, ExpandBuilder expand, HashMap<String, String> refinements, Callback<ProductSearchResult> callback) {
        String expandables = extractExpandables(expand);
        // The category is sent as a 'cgid=<id>' string next to the query, so categoryId 'shoes'
        // gives 'cgid=shoes'; a null categoryId sends null. A null refinements map selects the
        // interface overload without the map argument.
        String categorgyQuery = categoryId != null ? "cgid=" + categoryId : null;
        (refinements == null ? mDemandware.searchProducts(query, categorgyQuery, expandables) : mDemandware.searchProducts(query, categorgyQuery, expandables, refinements)).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<ProductSearchResult>(callback));

    }

    public void searchProductsByUrl(String url, Callback<ProductSearchResult> callback) {
        mDemandware.searchProductsByUrl(url).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<ProductSearchResult>(callback));
    }

    /**
     * Sends the auth request with a null first argument and, on success, reads the response's
     * Authorization header. A missing or empty header fails with NoApiKeyException; otherwise the
     * token is stored with setCustomerAuth before onResponse. HTTP failures are converted with
     * DemandwareException.create, and other throwables pass through.
     */
    public <T extends Customer> void auth(AuthRequest authRequest, final Callback<T> callback) {
        mDemandware.auth(null, authRequest).enqueue((retrofit2.Callback<Customer>) (retrofit2.Callback) new EasyCallback<T>() {
            @Override
            public void success(T result) {
                String authorizationToken = getResponse().headers().get("Authorization");
                if (TextUtils.isEmpty(authorizationToken)) {
                    callback.onFailure(new NoApiKeyException());
                } else {
                    result.setCustomerAuth(authorizationToken);
                    callback.onResponse(result);
                }
            }

            @Override
            public void failure(Throwable t) {
                if (t instanceof HttpException)
                    callback.onFailure(DemandwareException.create((HttpException) t));
                else
                    callback.onFailure(t);
            }
        });
    }

    /**
     * Same flow as the other auth overload, but it sends a Basic credential when both clientId and
     * clientSecret are non-null. If either is null, the header argument is null and the behaviour
     * matches the two-argument overload.
     */
    public <T extends Customer> void auth(String clientId, String clientSecret, AuthRequest authRequest, final Callback<T> callback) {
        // Credentials.basic produces 'Basic ' followed by the Base64 form of
        // 'clientId:clientSecret'.
        String authBasicHeader = clientId != null && clientSecret != null ? Credentials.basic(clientId, clientSecret) : null;
        mDemandware.auth(authBasicHeader, authRequest).enqueue((retrofit2.Callback<Customer>) (retrofit2.Callback) new EasyCallback<T>() {
            @Override
            public void success(T result) {
                String authorizationToken = getResponse().headers().get("Authorization");
                if (TextUtils.isEmpty(authorizationToken)) {
                    callback.onFailure(new NoApiKeyException());
                } else {
                    result.setCustomerAuth(authorizationToken);
                    callback.onResponse(result);
                }
            }

            @Override
            public void failure(Throwable t) {
                if (t instanceof HttpException)
                    callback.onFailure(DemandwareException.create((HttpException) t));
                else
                    callback.onFailure(t);
            }
        });
    }

    /**
     * Two calls in sequence: a guest auth without client credentials obtains a token, then the
     * registration is sent with that token. A failed guest auth is passed on as auth delivered it,
     * already converted for HTTP errors.
     */
    public void registerCustomer(final CustomerRegistration customerRegistration, final Callback<Customer> customerCallback) {
        auth(null, null, AuthRequest.create("guest"), new Callback<Customer>() {
            @Override
            public void onResponse(final Customer result) {
                final String auth = result.getCustomerAuth();
                if (TextUtils.isEmpty(auth)) {
                    customerCallback.onFailure(new NoApiKeyException());
                } else {
                    mDemandware.registerCustomer(auth, customerRegistration).enqueue(new EasyCallback<Customer>() {
                        @Override
                        public void success(Customer result) {
                            // The registered customer is given the guest token obtained above;
                            // this callback reads no header from the registration response.
                            result.setCustomerAuth(auth);
                            customerCallback.onResponse(result);
                        }

                        @Override
                        public void failure(Throwable t) {
                            if (t instanceof HttpException)
                                customerCallback.onFailure(DemandwareException.create((HttpException) t));
                            else
                                customerCallback.onFailure(t);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable t) {
                customerCallback.onFailure(t);
            }
        });
    }

    public void getCustomerAddresses(String customerId, Callback<? extends CustomerAddressResult> callback) {
        mDemandware.getCustomerAddresses(customerId).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    public void getCustomerAddressesByUrl(String url, Callback<? extends CustomerAddressResult> callback) {
        mDemandware.getCustomerAddressesByUrl(url).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    /**
     * Address reads and writes use SetETagParseExceptionCallback instead of the plain wrapper used
     * for the address lists.
     */
    public void getCustomerAddress(String customerId, String addressName,
                                   Callback<CustomerAddress> callback) {
        mDemandware.getCustomerAddress(customerId, addressName).enqueue(
                new SetETagParseExceptionCallback<CustomerAddress>(callback));
    }

    public void addCustomerAddress(String customerId, CustomerAddress customerAddress,
                                   Callback<CustomerAddress> callback) {
        mDemandware.addCustomerAddress(customerId, customerAddress).enqueue(
                new SetETagParseExceptionCallback<CustomerAddress>(callback));
    }

    /**
     * The caller's eTag is forwarded unchanged with the update.
     */
    public void updateCustomerAddress(String customerId, String addressName, CustomerAddress customerAddress, String eTag,
                                      Callback<CustomerAddress> callback) {
        mDemandware.updateCustomerAddress(customerId, addressName, customerAddress, eTag).enqueue(
                new SetETagParseExceptionCallback<CustomerAddress>(callback));
    }

    public void deleteCustomerAddress(String customerId, String addressName,
                                      Callback<Void> callback) {
        mDemandware.deleteCustomerAddress(customerId, addressName).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<Void>(callback));
    }

    /**
     * The reset request always uses the fixed second argument 'email', whatever form loginOrEmail
     * takes.
     */
    public void resetPassword(String loginOrEmail, Callback<Void> callback) {
        PasswordReset passwordReset = PasswordReset.create(loginOrEmail, "email");
        mDemandware.resetPassword(passwordReset).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<Void>(callback));
    }

    public void getCustomerOrders(String customerId, Callback<? extends CustomerOrderResult> callback) {
        mDemandware.getCustomerOrders(customerId).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    public void getCustomerOrdersByUrl(String url, Callback<? extends CustomerOrderResult> callback) {
        mDemandware.getCustomerOrdersByUrl(url).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    public void getCustomerBaskets(String customerId, Callback<? extends BasketsResult> callback) {
        mDemandware.getCustomerBaskets(customerId).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    /**
     * Unlike the product methods, expandables arrive here as a ready-made string, not an
     * ExpandBuilder.
     */
    public void getCustomerPaymentInstruments(String customerId, String expandables,
                                              Callback<? extends CustomerPaymentInstrumentResult> callback) {
        mDemandware.getCustomerPaymentInstruments(customerId, expandables).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    public <T extends CustomerPaymentInstrumentRequest> void addCustomerPaymentInstrument(String customerId,
                                                                                          T paymentInstrumentRequest,
                                                                                          Callback<? extends CustomerPaymentInstrument> callback) {
        mDemandware.addCustomerPaymentInstrument(customerId, paymentInstrumentRequest).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    public void deleteCustomerPaymentInstrument(String customerNo, String paymentInstrumentId,
                                                Callback<Void> callback) {
        mDemandware.deleteCustomerPaymentInstrument(customerNo, paymentInstrumentId).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<Void>(callback));
    }

    /**
     * Both store lookups call the same endpoint. This one puts maxDistance in the fourth argument
     * and leaves the third null; getStoresWithinDistance does the opposite.
     */
    public void getStores(String latitude, String longitude, Integer maxDistance,
                          Callback<? extends StoreResult> callback) {
        mDemandware.getStores(latitude, longitude, null, maxDistance).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    public void getStoresWithinDistance(String latitude, String longitude, Integer distance,
                                        Callback<? extends StoreResult> callback) {
        mDemandware.getStores(latitude, longitude, distance, null).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    /**
     * Basket reads and writes all go through SetETagParseExceptionCallback, and the mutating
     * methods below forward the caller's etag unchanged.
     */
    public <T extends Basket> void getBasket(String basketId, Callback<T> callback) {
        mDemandware.getBasket(basketId).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public <T extends Basket> void createBasket(Callback<T> callback) {
        mDemandware.createBasket().enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    /**
     * Looks up the customer's baskets and re-fetches the first one by id, or creates a new basket
     * when the list is null or empty. Only index 0 is used when several baskets exist, and a
     * failure at any step reaches the same callback.
     */
    public <T extends Basket> void getBasketOrCreate(String customerId, final Callback<T> callback) {
        getCustomerBaskets(customerId, new Callback<BasketsResult>() {
            @Override
            public void onResponse(BasketsResult result) {
                if (result.getBaskets() != null && !result.getBaskets().isEmpty()) {
                    Basket firstBasket = (Basket) result.getBaskets().get(0);
                    // Pass-through callback so the outer call's type T carries over to the
                    // re-fetched basket.
                    getBasket(firstBasket.getBasketId(), new Callback<T>() {
                        @Override
                        public void onResponse(T result) {
                            callback.onResponse(result);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            callback.onFailure(t);
                        }
                    });
                } else {
                    // createBasket takes no customer id argument.
                    createBasket(callback);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    public void deleteBasket(String basketId, String customerNo, Callback<Void> callback) {
        mDemandware.deleteBasket(basketId, customerNo).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<Void>(callback));
    }

    /**
     * The endpoint takes a list, so the single item is wrapped in a one-element list.
     */
    public <T extends Basket> void addItemToBasket(String basketId, ProductItem productItem, String etag,
                                                   Callback<T> callback) {
        ArrayList<ProductItem> productItems = new ArrayList<>();
        productItems.add(productItem);
        mDemandware.addItemToBasket(basketId, productItems, etag).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public <T extends Basket> void updateItemInBasket(String basketId, String itemId, ProductItem productItem,
                                                      String etag, Callback<T> callback) {
        mDemandware.updateItemInBasket(basketId, itemId, productItem, etag).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public <T extends Basket> void removeItemFromBasket(String basketId, String itemId,
                                                        String etag, Callback<T> callback) {
        mDemandware.removeItemFromBasket(basketId, itemId, etag).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public <T extends Basket> void updateBasketCustomerInformation(String basketId,
                                                                   CustomerInfo customerInfo,
                                                                   String etag, Callback<T> callback) {
        mDemandware.updateBasketCustomerInformation(basketId, customerInfo, etag).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public <T extends Basket> void setBasketBillingAddress(String basketId,
                                                           OrderAddress billingAddress,
                                                           String etag, Callback<T> callback) {
        mDemandware.setBasketBillingAddress(basketId, billingAddress, etag).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public <T extends BasketPaymentInstrumentRequest> void addBasketPaymentInstrument(String basketId,
                                                                                      T paymentInstrumentRequest,
                                                                                      String etag,
                                                                                      Callback<? extends Basket> callback) {
        mDemandware.addBasketPaymentInstrument(basketId, paymentInstrumentRequest, etag).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public <T extends BasketPaymentInstrumentRequest> void updateBasketPaymentInstrument(String basketId,
                                                                                         String paymentInstrumentId,
                                                                                         T paymentInstrumentRequest,
                                                                                         String etag,
                                                                                         Callback<? extends Basket> callback) {
        mDemandware.updateBasketPaymentInstrument(basketId, paymentInstrumentId, paymentInstrumentRequest, etag).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public <T extends Basket> void removeBasketPaymentInstrument(String basketId, String paymentInstrumentId,
                                                                 String etag, Callback<T> callback) {
        mDemandware.removeBasketPaymentInstrument(basketId, paymentInstrumentId, etag).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public <T extends Basket> void createBasketShipment(String basketId, Shipment shipment,
                                                        String etag, Callback<T> callback) {
        mDemandware.createBasketShipment(basketId, shipment, etag).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public <T extends Basket> void updateBasketShipment(String basketId, String shipmentId,
                                                        Shipment shipment, String etag,
                                                        Callback<T> callback) {
        mDemandware.updateBasketShipment(basketId, shipmentId, shipment, etag).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public <T extends Basket> void deleteBasketShipment(String basketId, String shipmentId,
                                                        String etag,
                                                        Callback<T> callback) {
        mDemandware.deleteBasketShipment(basketId, shipmentId, etag).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public <T extends Basket> void setBasketShipmentShippingAddress(String basketId, String shipmentId,
                                                                    OrderAddress shippingAddress,
                                                                    String etag,
                                                                    Callback<T> callback) {
        mDemandware.setBasketShipmentShippingAddress(basketId, shipmentId, shippingAddress, etag).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public <T extends Basket> void setBasketShipmentShippingMethod(String basketId, String shipmentId,
                                                                   ShippingMethod shippingMethod,
                                                                   String etag,
                                                                   Callback<T> callback) {
        mDemandware.setBasketShipmentShippingMethod(basketId, shipmentId, shippingMethod, etag).enqueue(
                new SetETagParseExceptionCallback<>(callback));
    }

    public void getContent(String contentId, Callback<? extends Content> callback) {
        mDemandware.getContent(contentId).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    /**
     * The ids are joined into one comma-separated string for a single request; promotionIds below
     * must already be in that form.
     */
    public void getContent(List<String> contentIds, Callback<? extends ContentResult> callback) {
        String contentIdsCsv = StringUtil.listToCsv(contentIds);
        mDemandware.getContentByIds(contentIdsCsv).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    /**
     * refinements and expandables are forwarded as given, with no null handling here.
     */
    public void searchContent(String query, HashMap<String, String> refinements, String expandables,
                              Callback<? extends ContentSearchResult> callback) {
        mDemandware.searchContent(query, refinements, expandables).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    public void searchContentByUrl(String url, Callback<? extends ContentSearchResult> callback) {
        mDemandware.searchContentByUrl(url).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    public void getPromotionsByIds(String promotionIds, Callback<? extends PromotionResult> callback) {
        mDemandware.getPromotionsByIds(promotionIds).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    public void getProductLists(String customerId, Callback<? extends ProductListResult> callback) {
        mDemandware.getProductLists(customerId).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    public void getProductList(String productListId, String expandables,
                               Callback<? extends ProductList> callback) {
        mDemandware.getProductList(productListId, expandables).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    /**
     * Follows a full URL rather than building the request from ids.
     */
    public void getProductListItemResult(String url, Callback<? extends ProductListItemResult> callback) {
        mDemandware.getProductListItemResultByUrl(url).enqueue(new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    public void createProductList(String customerId, ProductList productListRequest,
                                  Callback<? extends ProductList> callback) {
        mDemandware.createProductList(customerId, productListRequest).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    public void deleteProductList(String customerId, String registryId,
                                  Callback<Void> callback) {
        mDemandware.deleteProductList(customerId, registryId).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<Void>(callback));
    }

    public void addToProductList(String customerNo, String productListId,
                                 ProductListItem productListItemRequest,
                                 Callback<? extends ProductListItem> callback) {
        mDemandware.addItemToProductList(customerNo, productListId, productListItemRequest).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<>(callback));
    }

    /**
     * The item's own id is read from productListItem.getId() and sent alongside id, so
     * productListItem must be non-null and carry its id.
     */
    public void updateProductListItem(String customerId,
                                      String id,
                                      ProductListItem productListItem,
                                      Callback<ProductListItem> callback) {
        mDemandware.updateProductListItem(customerId, id, productListItem.getId(), productListItem).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<ProductListItem>(callback));
    }

    public void deleteProductListItem(String customerNo, String listId, String itemId,
                                      Callback<Void> callback) {
        mDemandware.deleteProductListItem(customerNo, listId, itemId).enqueue(
                new ExceptionParsingRetrofitCallbackWrapper<Void>(callback));
    }

    /**
     * A null builder yields null, which lets callers skip expansions; otherwise the string from
     * the builder's build() is sent.
     */
    private String extractExpandables(ExpandBuilder builder) {
        return null != builder ? builder.build() : null;
    }
}
