/*
 * Keeps a client-side copy of one customer's basket and sends every basket change through a
 * DemandwareApi instance. Almost every public operation first fetches or creates the basket for
 * the stored customer id with getBasketOrCreate. It then makes one write using that basket's id
 * and ETag and passes the server's new basket to the caller. Successful writes go through
 * BasketCallback, which caches the returned basket and notifies registered listeners before the
 * caller's callback runs. Overloads that take a SpecialBasketCallback also load the basket's
 * products in buckets of 50 items and pair each item with its product. setCustomer must be called
 * first, or each operation throws at once.
 */
package io.getpivot.demandware.util;

import android.os.AsyncTask;
import android.util.Pair;

import io.getpivot.api.Callback;
import io.getpivot.api.exception.HttpException;
import io.getpivot.demandware.api.Demandware;
import io.getpivot.demandware.api.DemandwareApi;
import io.getpivot.demandware.api.request.BasketPaymentInstrumentRequest;
import io.getpivot.demandware.api.request.OrderPaymentCardRequest;
import io.getpivot.demandware.api.result.ProductResult;
import io.getpivot.demandware.exception.DemandwareException;
import io.getpivot.demandware.model.Basket;
import io.getpivot.demandware.model.CustomerInfo;
import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.model.OrderPaymentInstrument;
import io.getpivot.demandware.model.Product;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.model.Shipment;
import io.getpivot.demandware.model.ShippingMethod;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Response;

public class BasketManager<T extends Basket> {

    /**
     * The API that every network call in this class goes through. It is set once in the
     * constructor and never replaced here.
     */
    protected DemandwareApi mDemandwareApi;
    /**
     * The last basket delivered to a BasketCallback. It is null until the first such success and
     * null again after deleteBasket succeeds. Plain fetch callbacks that are not BasketCallback
     * subclasses leave it unchanged.
     */
    protected T mBasket;
    /**
     * Created lazily by addBasketListener, so both notification loops check it for null before
     * iterating.
     */
    protected List<BasketListener> mBasketListeners;
    /**
     * Every operation is keyed on this id, and checkCustomerId refuses to run while it is null.
     */
    protected String mCustomerId;
    /**
     * Used only by removeAllPaymentInstrumentsOfType to run the removal task, instead of the
     * default AsyncTask executor.
     */
    protected Executor mExecutor = AsyncFactory.generateExecutor();
    /**
     * Only stored and returned here. Nothing else in this class reads it.
     */
    protected String mApToken;
    /**
     * Maps a payment instrument id to the card request that created it. It is filled by
     * addPaymentCard, including the call inside addPaymentInstrument, and exists only in memory
     * for the life of this manager.
     */
    protected HashMap<String, OrderPaymentCardRequest> mPaymentCardMap;

    /**
     * The customer id is left null, so setCustomer has to follow before any basket call.
     */
    public BasketManager(DemandwareApi demandwareApi) {
        mDemandwareApi = demandwareApi;
        mPaymentCardMap = new HashMap<>();
    }

    /**
     * <p>
     * Set a customer identifier.
     *</p>
     * @param customerId The customer identifier
     */
    public void setCustomer(String customerId) {
        // Not validated. A null id makes every later basket operation throw in checkCustomerId.
        mCustomerId = customerId;
    }

    /**
     * Listeners are notified in the order they were added. Nothing stops the same listener being
     * added twice, in which case it hears each event twice.
     */
    public void addBasketListener(BasketListener listener) {
        if (mBasketListeners == null) {
            mBasketListeners = new ArrayList<>();
        }

        mBasketListeners.add(listener);
    }

    /**
     * <p>
     * Returns the basket that is currently stored locally. Most people should use {@link
     * io.getpivot.demandware.util.BasketManager#getBasket()} or {@link
     * io.getpivot.demandware.util.BasketManager#getBasket(Callback)}.
     *</p>
     * @return The local basket instance
     */
    public T getLocalBasket() {
        // No network call is made. The value may be stale, or null before the first successful
        // basket callback and after a delete.
        return mBasket;
    }

    public void setApToken(String token) {
        mApToken = token;
    }

    public String getApToken() {
        return mApToken;
    }

    /**
     * Retrieves the {@link io.getpivot.demandware.api.request.OrderPaymentCardRequest} that belongs
     * to the supplied {@link io.getpivot.demandware.model.OrderPaymentInstrument} id.
     * @param id The identifier of the credit card {@link
     * io.getpivot.demandware.model.OrderPaymentInstrument}
     * @return An {@link io.getpivot.demandware.api.request.OrderPaymentCardRequest} or null if there
     * is none
     */
    public OrderPaymentCardRequest getPaymentCard(String id) {
        // Returns null for any id that was never stored, including instruments added with a
        // payment method other than a card.
        return mPaymentCardMap.get(id);
    }

    /**
     * Stores an entered credit card for the given payment instrument.
     * @param instrumentId The identifier of the payment instrument that was just created
     * @param request The credit card request that was used to create the payment instrument.
     */
    public void addPaymentCard(String instrumentId, OrderPaymentCardRequest request) {
        // Storing under an id that is already present replaces the earlier card for that
        // instrument.
        mPaymentCardMap.put(instrumentId, request);
    }

    /**
     * <p>
     * Retrieves the basket from the server, creating it if needed.
     * </p>
     */
    public void getBasket() {
        // With a null callback the fetched basket still refreshes the local copy and the
        // listeners, but failures are dropped without a trace.
        getBasket(null);
    }

    /**
     * <p>
     * Retrieves the basket from the server, creating it if needed.
     * </p>
     * @param callback The callback that will return basket data from the server
     */
    public void getBasket(final Callback<T> callback) {
        // Throws before any request is sent, so a missing customer id surfaces on the caller's
        // thread rather than through the callback.
        checkCustomerId();

        // Extends BasketCallback, so the fetched basket is cached and listeners are told before
        // the optional caller callback runs.
        Callback<T> basketCallback = new BasketCallback() {
            @Override
            public void onResponse(T result) {
                // Must come first so the cache is already current when the caller's callback reads
                // getLocalBasket.
                super.onResponse(result);

                if (callback != null) {
                    callback.onResponse(result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // With no callback, failures are ignored. Otherwise HTTP errors are converted to
                // DemandwareException and any other throwable is passed on unchanged.
                if (callback != null) {
                    if (e instanceof HttpException) {
                        callback.onFailure(DemandwareException.create((HttpException) e));
                    } else {
                        callback.onFailure(e);
                    }
                }
            }
        };

        // Returns the customer's existing basket, or one the server creates for it, through
        // basketCallback.
        mDemandwareApi.getBasketOrCreate(mCustomerId, basketCallback);
    }

    /**
     * <p>
     * Adds a {@link io.getpivot.demandware.model.Product} to the customer's basket with a quantity
     * of the supplied parameter.
     * </p>
     * @param productId The `id` field in the JSON payload for the product you wish to add to the
     *                  basket
     * @param quantity The amount of the product to add
     * @param callback The callback that will return basket data from the server
     */
    public void addProductToBasket(final String productId, final double quantity, final Callback<T>
            callback) {
        // Like every mutating method below, this checks the customer id before anything is queued.
        checkCustomerId();

        // The basket is fetched first because the write needs its id and current ETag. This fetch
        // uses a plain Callback, so only the later write updates the local copy and listeners.
        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T element) {
                // The quantity is forwarded exactly as given. No check for zero or negative values
                // happens here.
                ProductItem productItem = ProductItem.createProductItemForBasket(productId, quantity);
                // The ETag comes from the basket fetched just above, so the add is tied to the
                // basket version that was just read.
                mDemandwareApi.addItemToBasket(element.getBasketId(), productItem, element.getETag(),
                        new BasketCallback() {
                            @Override
                            public void onResponse(T result) {
                                // Caches the new basket and notifies listeners before the caller
                                // is answered.
                                super.onResponse(result);
                                // Unlike getBasket, callback is not null-checked here, so callers
                                // must always pass one.
                                callback.onResponse(result);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    // Only failures of the write are converted to
                                    // DemandwareException.
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure of the initial fetch reaches the caller unchanged, without the
                // conversion applied to write failures.
                callback.onFailure(e);
            }
        });
    }

    /**
     * <p>
     * Updates a {@link io.getpivot.demandware.model.Product} to the customer's basket.
     * </p>
     * @param itemId The {@link io.getpivot.demandware.model.ProductItem} identifier from the in the
     *               basket. This is not the product id but the `itemId` field in {@link
     *               io.getpivot.demandware.model.ProductItem}
     * @param productId The `productId` field in the JSON payload for the product you wish to add
     *                  to the basket
     * @param quantity The amount of the product to update
     * @param callback The callback that will return basket data from the server
     */
    public void updateProductInBasket(final String itemId, final String productId, final int
            quantity, final Callback<T> callback) {
        // itemId selects the basket line to change. productId and quantity form the replacement
        // item sent for that line.
        checkCustomerId();
        // The basket is fetched first to get the id and ETag that the update needs.
        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T element) {
                // The replacement is built the same way as in addProductToBasket, but with an int
                // quantity.
                ProductItem productItem = ProductItem.createProductItemForBasket(productId, quantity);
                // Sends the new item together with the ETag from the fetch just above.
                mDemandwareApi.updateItemInBasket(element.getBasketId(), itemId,
                        productItem, element.getETag(), new BasketCallback() {
                    @Override
                    public void onResponse(T result) {
                        super.onResponse(result);
                        callback.onResponse(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (e instanceof HttpException) {
                            callback.onFailure(DemandwareException.create((HttpException) e));
                        } else {
                            callback.onFailure(e);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * <p>
     * Updates a {@link io.getpivot.demandware.model.Product} to the customer's basket.
     * </p>
     * @param itemId The {@link io.getpivot.demandware.model.ProductItem} identifier from the in the
     *               basket. This is not the product id but the `itemId` field in {@link
     *               io.getpivot.demandware.model.ProductItem}
     * @param productItem An object representing an updated version of your product item
     * @param expansions The FieldExpansions
     * @param callback   The callback that will return basket data from the server
     * @param <B> The type of basket
     * @param <I> The type of product items within the basket
     * @param <P> The type of products
     */
    public <B extends Basket, I extends ProductItem, P extends Product> void updateProductInBasket
    (final String itemId, final ProductItem productItem, final ExpandBuilder expansions,
            final SpecialBasketCallback<T, I, P> callback) {
        // This overload sends the caller's ProductItem unchanged and answers with the basket plus
        // item-product pairs instead of the bare basket.
        checkCustomerId();
        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T element) {
                // The write reuses the fetched basket's id and ETag, like the simpler overload.
                mDemandwareApi.updateItemInBasket(element.getBasketId(), itemId,
                        productItem, element.getETag(), new BasketCallback() {
                            @Override
                            public void onResponse(final T basketResponse) {
                                // Caches the updated basket before the product lookup starts, so
                                // the cache is current even if that lookup later fails.
                                super.onResponse(basketResponse);
                                // A missing or empty item list skips every product request and
                                // reports an empty pair list.
                                if (basketResponse.getProductItems() == null ||
                                        basketResponse.getProductItems().isEmpty()) {
                                    callback.onResponse(basketResponse, new ArrayList<Pair<I, P>>());
                                } else {
                                    // Items are split into buckets using a size of 50.
                                    // getProductsRecursive then requests them one bucket at a
                                    // time.
                                    ArrayList<ArrayList<? extends ProductItem>> productItemBuckets =
                                            ProductUtil.partition(basketResponse.getProductItems(), 50);

                                    // A fresh accumulator list is passed in, and
                                    // getProductsRecursive fills it across all buckets before it
                                    // answers.
                                    getProductsRecursive(productItemBuckets, expansions,
                                            new ArrayList<Product>(), new Callback<ArrayList<? extends
                                            Product>>() {
                                                @Override
                                                public void onResponse(ArrayList<? extends Product>
                                                        result) {
                                                    ArrayList<Pair<I, P>> productPairs =
                                                            BasketUtil
                                                                    .generateProductItemToProductPairs(
                                                                            (List<I>) basketResponse.getProductItems(),
                                                                            (List<P>) result);
                                                    // The basket passed on is the one returned by the
                                                    // write, which super.onResponse has already cached.
                                                    callback.onResponse(basketResponse, productPairs);
                                                }

                                                @Override
                                                public void onFailure(Throwable e) {
                                                    // A failure in any product bucket fails the whole
                                                    // call, even though the item update itself succeeded
                                                    // and was cached.
                                                    callback.onFailure(e);
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * <p>
     * This method is used to extend the basket timeout by re-submitting the first product item
     * of the basket unchanged.
     * </p>
     * @param callback Contains your extended cart
     */
    public void extendCartHold(final Callback<T> callback) {
        // The first line is re-sent with its own product id and quantity, so the basket contents
        // stay the same while the server still receives a write.
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T result) {
                // Only the first item is ever used. Any further items are not touched.
                List<? extends ProductItem> productItems = result.getProductItems();
                // With no items there is nothing to re-send, so the fetched basket is returned
                // without a write. This path does not refresh the local copy or notify listeners.
                if (productItems == null || productItems.size() <= 0) {
                    callback.onResponse(result);
                    return;
                }

                // Example: if the first line has item id X, product id P and quantity 2, the
                // update sends product P with quantity 2 to line X.
                mDemandwareApi.updateItemInBasket(result.getBasketId(),
                        productItems
                                .get(0).getItemId(),
                        ProductItem.createProductItemForBasket(productItems.get(0).getProductId(), productItems.get
                                (0).getQuantity()),
                        result.getETag(), new BasketCallback() {
                            @Override
                            public void onResponse(T result) {
                                super.onResponse(result);
                                callback.onResponse(result);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * <p>
     * Removes a {@link io.getpivot.demandware.model.Product} from the customer's basket.
     * </p>
     * @param itemId The {@link io.getpivot.demandware.model.ProductItem} identifier from the in the
     *               basket. This is not the product id but the `itemId` field in {@link
     *               io.getpivot.demandware.model.ProductItem}
     * @param callback The callback that will return basket data from the server
     */
    public void removeProductFromBasket(final String itemId, final Callback<T> callback) {
        // itemId is the basket line's id, not the product id, and is passed straight to the
        // removal call.
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T element) {
                // Uses the freshly fetched basket's id and ETag for the removal.
                mDemandwareApi.removeItemFromBasket(element.getBasketId(), itemId, element.getETag(),
                        new BasketCallback() {
                            @Override
                            public void onResponse(T result) {
                                super.onResponse(result);
                                callback.onResponse(result);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * <p>
     * Creates a {@link io.getpivot.demandware.model.Shipment} in the customer's basket.
     * </p>
     * @param shipment The shipment to be created
     * @param callback The callback that will return basket data from the server
     */
    public void createShipment(final Shipment shipment, final Callback<T> callback) {
        // The shipment object is sent as given. Shipment ids and defaults come from whatever the
        // server returns.
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T element) {
                // Creates the shipment on the basket just fetched, using that fetch's ETag.
                mDemandwareApi.createBasketShipment(element.getBasketId(),
                        shipment,
                        element.getETag(), new BasketCallback() {
                            @Override
                            public void onResponse(T result) {
                                super.onResponse(result);
                                callback.onResponse(result);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * <p>
     * Updates a {@link io.getpivot.demandware.model.Shipment} in the customer's basket.
     * </p>
     * @param shipmentId The identifier of the {@link io.getpivot.demandware.model.Shipment} that
     *                   will be updated
     * @param shipment The object that represents the shipment that will be updated
     * @param expansions The FieldExpansions
     * @param callback The callback that will return basket data from the server
     * @param <B> The type of Basket
     * @param <I> The type of product items within the basket
     * @param <P> The type of the product
     */
    public <B extends Basket, I extends ProductItem, P extends Product> void updateShipment
    (final String shipmentId, final Shipment shipment, final ExpandBuilder expansions, final
    SpecialBasketCallback<T, I, P> callback) {
        // Same fetch-then-write flow as createShipment, but the answer includes item-product pairs
        // built as in updateProductInBasket.
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T element) {
                // shipmentId selects the shipment to change, and the shipment object carries the
                // new values.
                mDemandwareApi.updateBasketShipment(element.getBasketId(), shipmentId,
                        shipment, element.getETag(), new BasketCallback() {
                            @Override
                            public void onResponse(final T basketResponse) {
                                super.onResponse(basketResponse);
                                // With no items, the product lookup is skipped and the pair list
                                // is empty.
                                if (basketResponse.getProductItems() == null ||
                                        basketResponse.getProductItems().isEmpty()) {
                                    callback.onResponse(basketResponse, new ArrayList<Pair<I, P>>());
                                } else {
                                    // Same bucketing of 50 and sequential product loading as the
                                    // other expanding methods.
                                    ArrayList<ArrayList<? extends ProductItem>> productItemBuckets =
                                            ProductUtil.partition(basketResponse.getProductItems(), 50);

                                    getProductsRecursive(productItemBuckets, expansions,
                                            new ArrayList<Product>(), new Callback<ArrayList<? extends
                                            Product>>() {
                                                @Override
                                                public void onResponse(ArrayList<? extends Product>
                                                        result) {
                                                    ArrayList<Pair<I, P>> productPairs =
                                                            BasketUtil
                                                                    .generateProductItemToProductPairs(
                                                                            (List<I>) basketResponse.getProductItems(),
                                                                            (List<P>) result);
                                                    callback.onResponse(basketResponse, productPairs);
                                                }

                                                @Override
                                                public void onFailure(Throwable e) {
                                                    callback.onFailure(e);
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * <p>
     * Deletes a {@link io.getpivot.demandware.model.Shipment} in the customer's basket.
     * </p>
     * @param shipment The object that represents the shipment that will be deleted
     * @param expansions The FieldExpansions
     * @param callback The callback that will return basket data from the server
     * @param <B> The type of Basket
     * @param <I> The type of product items within the basket
     * @param <P> The type of the product
     */
    public <B extends Basket, I extends ProductItem, P extends Product> void deleteShipment(final
    Shipment shipment, final ExpandBuilder expansions, final SpecialBasketCallback<T, I, P>
            callback) {
        // Only shipment.getShipmentId() is used, so the shipment argument must not be null and
        // must carry the server's id.
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T element) {
                // The delete uses the fetched basket's ETag, and its response is the basket
                // without that shipment.
                mDemandwareApi.deleteBasketShipment(element.getBasketId(), shipment.getShipmentId(),
                        element.getETag(), new BasketCallback() {
                            @Override
                            public void onResponse(final T basketResponse) {
                                super.onResponse(basketResponse);
                                // The answer is built from the basket after the delete, so items
                                // that were in the removed shipment only appear if the server
                                // still lists them.
                                if (basketResponse.getProductItems() == null ||
                                        basketResponse.getProductItems().isEmpty()) {
                                    callback.onResponse(basketResponse, new ArrayList<Pair<I, P>>());
                                } else {
                                    ArrayList<ArrayList<? extends ProductItem>> productItemBuckets =
                                            ProductUtil.partition(basketResponse.getProductItems(), 50);

                                    getProductsRecursive(productItemBuckets, expansions,
                                            new ArrayList<Product>(), new Callback<ArrayList<? extends
                                            Product>>() {
                                                @Override
                                                public void onResponse(ArrayList<? extends Product>
                                                        result) {
                                                    ArrayList<Pair<I, P>> products = BasketUtil
                                                            .generateProductItemToProductPairs((List<I>) basketResponse
                                                                    .getProductItems(), (List<P>) result);
                                                    callback.onResponse(basketResponse, products);
                                                }

                                                @Override
                                                public void onFailure(Throwable e) {
                                                    callback.onFailure(e);
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * <p>
     * Sets the shipping address to a {@link io.getpivot.demandware.model.Shipment} in the
     * customer's
     * basket.
     * </p>
     * @param shipmentId The shipment identifier that will have the address applied to it
     * @param address The address that will be applied to the shipment
     * @param callback The callback that will return basket data from the server
     */
    public void createShipmentShippingAddress(final String shipmentId, final OrderAddress
            address, final Callback<T> callback) {
        // The address is applied only to the shipment named by shipmentId.
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T basket) {
                // Uses the basket fetched just above for its id and ETag.
                mDemandwareApi.setBasketShipmentShippingAddress(basket.getBasketId(),
                        shipmentId,
                        address,
                        basket.getETag(),
                        new BasketCallback() {
                            @Override
                            public void onResponse(T result) {
                                super.onResponse(result);
                                callback.onResponse(result);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * <p>
     * Sets the billing address for the customer's basket.
     * </p>
     * @param address The address that will be applied
     * @param callback The callback that will return basket data from the server
     */
    public void createBillingAddress(final OrderAddress address, final Callback<T> callback) {
        // Billing is set on the basket as a whole rather than on a shipment.
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T basket) {
                // Sends the address with the fetched basket's ETag.
                mDemandwareApi.setBasketBillingAddress(basket.getBasketId(),
                        address,
                        basket.getETag(),
                        new BasketCallback() {
                            @Override
                            public void onResponse(T result) {
                                super.onResponse(result);
                                callback.onResponse(result);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * <p>
     * Update the shipping method that the customer's basket is using.
     * </p>
     * @param method The new shipping method that will be applied to the basket
     * @param expansions The FieldExpansions
     * @param callback The callback that will return basket data from the server
     * @param <B> The type of Basket
     * @param <I> The type of product items within the basket
     * @param <P> The type of the product
     */
    public <B extends Basket, I extends ProductItem, P extends Product> void updateShippingMethod(
            final ShippingMethod method, final ExpandBuilder expansions, final
            SpecialBasketCallback<T, I, P> callback) {
        // Applies the method to the first shipment only, then answers with item-product pairs like
        // the other expanding methods.
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {

            @Override
            public void onResponse(T basket) {
                // Only the first shipment in the server's list receives the method. Any other
                // shipments keep theirs.
                if (basket.getShipments() != null && !basket.getShipments().isEmpty()) {
                    Shipment shipment = basket.getShipments().get(0);

                    // The shipment id comes from the fetched basket, so callers never pass one.
                    mDemandwareApi.setBasketShipmentShippingMethod(basket.getBasketId(), shipment
                            .getShipmentId(), method, basket.getETag(), new BasketCallback() {
                        @Override
                        public void onResponse(final T basketResponse) {
                            super.onResponse(basketResponse);
                            // An empty item list skips the product requests and returns an empty
                            // pair list.
                            if (basketResponse.getProductItems() == null ||
                                    basketResponse.getProductItems().isEmpty()) {
                                callback.onResponse(basketResponse, new ArrayList<Pair<I, P>>());
                            } else {
                                ArrayList<ArrayList<? extends ProductItem>> productItemBuckets =
                                        ProductUtil.partition(basketResponse.getProductItems(), 50);

                                getProductsRecursive(productItemBuckets, expansions,
                                        new ArrayList<Product>(), new Callback<ArrayList<? extends
                                        Product>>() {
                                            @Override
                                            public void onResponse(ArrayList<? extends Product>
                                                    result) {
                                                ArrayList<Pair<I, P>> products = BasketUtil
                                                        .generateProductItemToProductPairs((List<I>)
                                                                basketResponse.getProductItems(), (List<P>) result);
                                                callback.onResponse(basketResponse, products);
                                            }

                                            @Override
                                            public void onFailure(Throwable e) {
                                                callback.onFailure(e);
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (e instanceof HttpException) {
                                callback.onFailure(DemandwareException.create((HttpException) e));
                            } else {
                                callback.onFailure(e);
                            }
                        }
                    });
                } else {
                    // With no shipments, the write is skipped and the caller gets an
                    // IllegalStateException through onFailure rather than a thrown exception.
                    callback.onFailure(new IllegalStateException("Basket has no shipments"));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Same rule as the expanding overload, since only the first shipment is changed, but it
     * answers with the bare basket and makes no product requests.
     */
    public void updateShippingMethod(final ShippingMethod method, final Callback<T> callback) {
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T basket) {
                // A basket without shipments fails the call instead of being written to.
                if (basket.getShipments() != null && !basket.getShipments().isEmpty()) {
                    Shipment shipment = basket.getShipments().get(0);

                    mDemandwareApi.setBasketShipmentShippingMethod(basket.getBasketId(), shipment
                            .getShipmentId(), method, basket.getETag(), new BasketCallback() {
                        @Override
                        public void onResponse(T result) {
                            super.onResponse(result);
                            callback.onResponse(result);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (e instanceof HttpException) {
                                callback.onFailure(DemandwareException.create((HttpException) e));
                            } else {
                                callback.onFailure(e);
                            }
                        }
                    });
                } else {
                    // Reported through the callback, so the caller's thread never sees this
                    // exception thrown.
                    callback.onFailure(new IllegalStateException("Basket has no shipments"));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * <p>
     * This adds a payment instrument to a basket. For credit card instruments the card request
     * is remembered for the newly created instrument and can be retrieved with
     * {@link #getPaymentCard(String)}.
     * </p>
     * @param request The paymentInstrument that will be added to the basket
     * @param callback The callback that will return basket data from the server
     * @param <E> The type of payment instrument that will be added to the basket
     */
    public <E extends BasketPaymentInstrumentRequest> void addPaymentInstrument(final E request,
                                                                                final
                                                                                Callback<T>
            callback) {
        // The card is linked to its new instrument by comparing instrument ids before and after
        // the add.
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T basket) {
                // Snapshot of the instrument ids present before the add. It is used afterwards to
                // tell which instrument the server created.
                final ArrayList<String> currentPaymentInstrumentIds = new ArrayList<>();
                // A basket with no instrument list leaves the snapshot empty, so any instrument in
                // the result counts as new.
                if (basket.getPaymentInstruments() != null) {
                    for (OrderPaymentInstrument instrument : basket.getPaymentInstruments()) {
                        currentPaymentInstrumentIds.add(instrument.getPaymentInstrumentId());
                    }
                }

                // Adds the instrument using the fetched basket's id and ETag.
                mDemandwareApi.addBasketPaymentInstrument(basket.getBasketId(), request, basket
                        .getETag(), new BasketCallback() {
                    @Override
                    public void onResponse(T result) {
                        super.onResponse(result);

                        // The card is remembered only when the method id equals "CREDIT_CARD"
                        // exactly. The comparison is case-sensitive.
                        if (request.getPaymentMethodId().equals("CREDIT_CARD")) {
                            // Attach the card to the first instrument that did not exist before
                            for (OrderPaymentInstrument instrument : result.getPaymentInstruments()) {
                                // Example: if the ids before the add were a and b and the result
                                // lists a, b and c, then a and b are skipped and the card is
                                // stored under c.
                                boolean knownInstrument = false;
                                // A linear scan of the snapshot, repeated for each instrument in
                                // the result.
                                for (String id : currentPaymentInstrumentIds) {
                                    if (id.equals(instrument.getPaymentInstrumentId())) {
                                        knownInstrument = true;
                                    }
                                }

                                if (knownInstrument) {
                                    continue;
                                }

                                // Stores the card request carried in the add request, keyed by the
                                // id the server assigned.
                                addPaymentCard(instrument.getPaymentInstrumentId(), request.getPaymentCard());
                                // Stops at the first unknown id, so if several new instruments
                                // appear, only the first in the server's order receives the card.
                                break;
                            }
                        }

                        // The caller is answered after the card is stored, so getPaymentCard
                        // already finds it inside the callback.
                        callback.onResponse(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (e instanceof HttpException) {
                            callback.onFailure(DemandwareException.create((HttpException) e));
                        } else {
                            callback.onFailure(e);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * <p>
     * This method updates the payment instrument.
     * </p>
     * @param paymentInstrumentId The id of the payment instrument that will be updated
     * @param request The paymentInstrument that will be added to the basket
     * @param callback The callback that will return basket data from the server
     * @param <E> The type of payment instrument that will be added to the basket
     */
    public <E extends BasketPaymentInstrumentRequest> void updatePaymentInstrument(final String paymentInstrumentId, final E request,
                                                  final Callback<T> callback) {
        // The card map is not updated here, so getPaymentCard keeps returning the card stored when
        // the instrument was added.
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T element) {
                // The instrument is addressed by paymentInstrumentId on the freshly fetched
                // basket, with that fetch's ETag.
                mDemandwareApi.updateBasketPaymentInstrument(element.getBasketId(), paymentInstrumentId, request, element.getETag(),
                        new BasketCallback() {
                            @Override
                            public void onResponse(T result) {
                                super.onResponse(result);
                                callback.onResponse(result);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Removes one instrument by id. Any card stored for that id stays in the card map.
     */
    public void removePaymentInstrument(final String id, final Callback<T> callback) {
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T element) {
                // Sends the fetched basket's ETag together with the instrument id.
                mDemandwareApi.removeBasketPaymentInstrument(element.getBasketId(), id, element.getETag(),
                        new BasketCallback() {
                            @Override
                            public void onResponse(T result) {
                                super.onResponse(result);
                                callback.onResponse(result);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Removes every instrument whose payment method id matches any of paymentTypes, using a
     * background task instead of chained callbacks.
     */
    public void removeAllPaymentInstrumentsOfType(final String[] paymentTypes, final Callback<T>
            callback) {
        checkCustomerId();
        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T basket) {
                // When there are no instruments there is nothing to remove, so the fetched basket
                // is returned at once without a write.
                if (basket.getPaymentInstruments() == null || basket.getPaymentInstruments().isEmpty()) {
                    callback.onResponse(basket);
                    return;
                }

                // The task gets the lower-level Demandware client, so it can make blocking calls
                // one after another, each with the ETag from the previous response.
                RemovePaymentMethodsOfTypeAsyncTask task = new RemovePaymentMethodsOfTypeAsyncTask
                        (mDemandwareApi.getDemandware(), basket, callback);
                // The payment types become the varargs of doInBackground. The task's result
                // reaches callback, not BasketCallback.
                task.executeOnExecutor(mExecutor, paymentTypes);
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Sends the customer info with the fetched basket's id and ETag, and caches the basket the
     * server returns.
     */
    public void updateCustomerInfo(final CustomerInfo customerInfo, final Callback<T> callback) {
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T element) {
                // The basket returned by this write replaces the local copy through
                // BasketCallback.
                mDemandwareApi.updateBasketCustomerInformation(element.getBasketId(),
                        customerInfo, element.getETag(), new BasketCallback() {
                            @Override
                            public void onResponse(T result) {
                                super.onResponse(result);
                                callback.onResponse(result);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Unlike the other expanding methods, this overload is typed on B. The fetch callback is
     * declared for B and the written basket is cast to B without a check.
     */
    public <B extends Basket, I extends ProductItem, P extends Product> void updateCustomerInfo
    (final CustomerInfo customerInfo, final ExpandBuilder expansions, final
    SpecialBasketCallback<B, I, P> callback) {
        checkCustomerId();

        // The fetched basket only supplies the id and ETag for the update below.
        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<B>() {
            @Override
            public void onResponse(B element) {
                mDemandwareApi.updateBasketCustomerInformation(element.getBasketId(),
                        customerInfo, element.getETag(), new BasketCallback() {
                            @Override
                            public void onResponse(final T basketResponse) {
                                // Caches the updated basket as T, even though the caller receives
                                // it cast to B.
                                super.onResponse(basketResponse);
                                if (basketResponse.getProductItems() == null ||
                                        basketResponse.getProductItems().isEmpty()) {
                                    // The unchecked cast to B means a wrong B only fails when the
                                    // caller uses the basket.
                                    callback.onResponse((B) basketResponse, new ArrayList<Pair<I, P>>());
                                } else {
                                    ArrayList<ArrayList<? extends ProductItem>> productItemBuckets =
                                            ProductUtil.partition(basketResponse.getProductItems(), 50);

                                    // Products are loaded in buckets exactly as in the other
                                    // expanding methods.
                                    getProductsRecursive(productItemBuckets, expansions,
                                            new ArrayList<Product>(), new Callback<ArrayList<? extends
                                            Product>>() {
                                                @Override
                                                public void onResponse(ArrayList<? extends Product>
                                                        result) {
                                                    ArrayList<Pair<I, P>> products = BasketUtil
                                                            .generateProductItemToProductPairs((List<I>) basketResponse
                                                                    .getProductItems(), (List<P>) result);
                                                    callback.onResponse((B) basketResponse, products);
                                                }

                                                @Override
                                                public void onFailure(Throwable e) {
                                                    callback.onFailure(e);
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * The customer id must be set. The basket is fetched, or created, first so that its id and
     * ETag can be used for the delete.
     */
    public void deleteBasket(final Callback<Void> callback) {
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new Callback<T>() {
            @Override
            public void onResponse(T element) {
                // Uses a plain Callback because a delete returns no basket to cache.
                mDemandwareApi.deleteBasket(element.getBasketId(),
                        element.getETag(), new Callback<Void>() {
                            @Override
                            public void onResponse(Void result) {
                                // The local copy is cleared before listeners run, so
                                // getLocalBasket returns null inside onBasketDeleted.
                                mBasket = null;
                                if (mBasketListeners != null) {
                                    for (BasketListener listener : mBasketListeners) {
                                        listener.onBasketDeleted();
                                    }
                                }

                                // A deleted basket has no body, so the caller always receives null
                                // on success.
                                callback.onResponse(null);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (e instanceof HttpException) {
                                    callback.onFailure(DemandwareException.create((HttpException) e));
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Here the fetch itself goes through BasketCallback, so no write is made. The fetched basket
     * is cached and then paired with its products.
     */
    public <I extends ProductItem, P extends Product> void getBasketWithProducts(final
    ExpandBuilder expansions, final SpecialBasketCallback<T, I, P> callback) {
        checkCustomerId();

        mDemandwareApi.getBasketOrCreate(mCustomerId, new BasketCallback() {
            @Override
            public void onFailure(Throwable e) {
                // Fetch failures are passed on without the DemandwareException conversion.
                callback.onFailure(e);
            }

            @Override
            public void onResponse(final T basketResponse) {
                // Caches the basket and notifies listeners before any product request starts.
                super.onResponse(basketResponse);
                // A basket without items is answered at once with an empty pair list.
                if (basketResponse.getProductItems() == null ||
                        basketResponse.getProductItems().isEmpty()) {
                    callback.onResponse(basketResponse, new ArrayList<Pair<I, P>>());
                } else {
                    ArrayList<ArrayList<? extends ProductItem>> productItemBuckets =
                            ProductUtil.partition(basketResponse.getProductItems(), 50);

                    // The bucket list is consumed by getProductsRecursive, so it must not be
                    // reused afterwards.
                    getProductsRecursive(productItemBuckets,
                            expansions, new ArrayList<Product>(), new Callback<ArrayList<? extends
                            Product>>() {
                        @Override
                        public void onResponse(ArrayList<? extends Product> result) {
                            ArrayList<Pair<I, P>> products = BasketUtil
                                    .generateProductItemToProductPairs((List<I>) basketResponse
                                            .getProductItems(), (List<P>) result);
                            callback.onResponse(basketResponse, products);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads products for each bucket in turn. Each request starts only after the previous one
     * succeeds, and all products gathered are delivered in one final call.
     */
    private void getProductsRecursive(final ArrayList<ArrayList<? extends ProductItem>>
            partitionedProductItems, final ExpandBuilder expansions, final ArrayList<Product>
            result, final Callback<ArrayList<? extends Product>> callback) {
        // Takes out and removes the first bucket, so the caller's list shrinks on every step and
        // is empty once the chain completes. An empty list would throw IndexOutOfBoundsException
        // here, which is why callers start the chain only for a non-empty item list.
        ArrayList<? extends ProductItem> productItems = partitionedProductItems.remove(0);
        // The bucket's items are turned into the csv string for a single getProducts request.
        String csv = ProductUtil.generateCsv(productItems);


        mDemandwareApi.getProducts(csv, expansions, new Callback<ProductResult>() {
            @Override
            public void onResponse(ProductResult response) {
                // Products are appended in bucket order, so the combined list follows the order of
                // the buckets.
                result.addAll(response.getData());

                // Example: with three buckets, the first response leaves two, the second leaves
                // one, the third leaves none, and the full list is delivered. No two requests ever
                // run at once.
                if (partitionedProductItems.isEmpty()) {
                    callback.onResponse(result);
                } else {
                    // Passes the same shrinking list and accumulator on to the next step.
                    getProductsRecursive(partitionedProductItems, expansions, result, callback);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure stops the chain. Products already gathered are discarded and the
                // remaining buckets are never requested.
                callback.onFailure(e);
            }
        });
    }

    /**
     * Called first in each basket operation, so a missing customer id is reported before any
     * request is sent.
     */
    protected void checkCustomerId() {
        if (mCustomerId == null) {
            // Thrown on the calling thread rather than delivered to a callback.
            throw new IllegalStateException("Customer id was null. You are doing something wrong");
        }
    }

    /**
     * onBasketFetched runs after each successful write, and after fetches made through
     * BasketCallback. onBasketDeleted runs only after deleteBasket succeeds.
     */
    public interface BasketListener<T extends Basket> {
        void onBasketFetched(T basket);
        void onBasketDeleted();
    }

    /**
     * Base for every callback that should refresh the local copy. Subclasses call super.onResponse
     * first so the cache and listeners are current before the caller is answered. onFailure is
     * left to each subclass.
     */
    private abstract class BasketCallback implements Callback<T> {
        @Override
        public void onResponse(T result) {
            // Overwrites the cache with the server's basket, replacing any earlier copy.
            mBasket = result;

            if (mBasketListeners != null) {
                // The listeners are used as a raw type, so the basket is handed to each one
                // without checking its type parameter.
                for (BasketListener listener : mBasketListeners) {
                    listener.onBasketFetched(mBasket);
                }
            }
        }
    }

    /**
     * Answer type for the product-expanding operations: the basket, plus one pair per item with
     * its product as built by BasketUtil. The list is empty when the basket has no items.
     */
    public static abstract class SpecialBasketCallback<B extends Basket, I extends ProductItem, P
            extends Product> {
        public abstract void onResponse(B result, ArrayList<Pair<I, P>> productMap);
        public abstract void onFailure(Throwable throwable);
    }

    /**
     * Runs the type-based removals on the executor. Each removal is a blocking request, and
     * onPostExecute reports the last basket returned, or the first error.
     */
    private static class RemovePaymentMethodsOfTypeAsyncTask extends AsyncTask<String, Void, Basket> {
        /**
         * Used instead of the callback API so that doInBackground can call execute directly.
         */
        private Demandware mDemandware;
        /**
         * Holds the error that ended doInBackground early. onPostExecute reads it only when the
         * result is null.
         */
        private Throwable mThrowable;
        /**
         * The basket as fetched before any removal. It supplies the starting ETag and the list of
         * instruments to check.
         */
        private Basket mBasket;
        /**
         * Held weakly, so if the caller's callback is collected before the task finishes, the
         * result is dropped without any notice.
         */
        private WeakReference<Callback> mCallbackWeakReference;

        public RemovePaymentMethodsOfTypeAsyncTask(Demandware demandware, Basket basket, Callback
                callback) {
            mDemandware = demandware;
            mBasket = basket;
            mCallbackWeakReference = new WeakReference<>(callback);
        }

        @Override
        protected Basket doInBackground(String... paymentTypes) {
            // The ETag is carried through the loop. Each removal uses the ETag returned by the
            // previous one, starting from the fetched basket's.
            String eTag = mBasket.getETag();
            // Stays the original basket if nothing matches. Otherwise it becomes the body of the
            // latest removal response.
            Basket newBasket = mBasket;
            Response<Basket> basketResponse = null;
            // The for-each takes its iterator from the original basket's list once, so reassigning
            // newBasket below does not change which instruments are visited.
            for (OrderPaymentInstrument instrument : newBasket.getPaymentInstruments()) {
                // Each instrument is compared against every requested type.
                for (String paymentType : paymentTypes) {
                    // Example: with types A and B and instruments whose methods are A, C and B,
                    // the first and third are removed in that order and the second is kept.
                    if (paymentType.equals(instrument.getPaymentMethodId())) {
                        try {
                            // execute() runs the request synchronously, which is possible here
                            // because doInBackground runs on the executor's thread and not on the
                            // main thread.
                            basketResponse = mDemandware.removeBasketPaymentInstrument(newBasket.getBasketId(), instrument
                                    .getPaymentInstrumentId(), eTag).execute();
                            // A non-successful status ends the loop. Removals already done stay
                            // done on the server, and the error is turned into a
                            // DemandwareException.
                            if (!basketResponse.isSuccessful()) {
                                mThrowable = DemandwareException.create(basketResponse);
                                return null;
                            }

                            // Keeps the basket from the latest removal as the candidate result.
                            newBasket = basketResponse.body();
                            // The next ETag is taken from the response header rather than the
                            // body.
                            eTag = basketResponse.headers().get("ETag");
                        } catch (Exception e) {
                            // Network or conversion errors are also stored and end the loop.
                            mThrowable = e;
                            return null;
                        }
                    }
                }
            }

            // basketResponse stays null when nothing matched, and then the original basket is
            // returned with its own ETag.
            if (basketResponse != null) {
                // The final body is the same object as newBasket, so this puts the last header
                // ETag on the basket that is returned.
                basketResponse.body().setETag(eTag);
            }

            // Returns null only through the early returns above, which is how onPostExecute tells
            // failure from success.
            return newBasket;
        }

        @Override
        protected void onPostExecute(Basket basket) {
            // onPostExecute runs on the main thread, so the callback is invoked there.
            super.onPostExecute(basket);

            // Null if the callback has already been collected, in which case neither success nor
            // failure is reported.
            Callback callback = mCallbackWeakReference.get();
            if (callback != null) {
                // A null basket means doInBackground stopped on an error stored in mThrowable.
                // HTTP errors are converted the same way as elsewhere in this class.
                if (basket == null) {
                    if (mThrowable instanceof HttpException) {
                        callback.onFailure(DemandwareException.create((HttpException) mThrowable));
                    } else {
                        callback.onFailure(mThrowable);
                    }
                } else {
                    // This path bypasses BasketCallback, so the local copy and listeners are not
                    // updated with the basket after removal.
                    callback.onResponse(basket);
                }
            }
        }
    }
}
