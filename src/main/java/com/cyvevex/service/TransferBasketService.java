/*
 * Moves stored basket contents onto a customer's basket and reports the errors collected along the
 * way in a TransferBasketEvent. The static transferBasket packs the stored result and both
 * customers into an intent and calls onHandleIntent on a new plain thread, so the event is posted
 * from that thread. The work runs in order: delete the guest's baskets, fetch the customer's first
 * basket or create one, then add each stored product and coupon one request at a time, passing the
 * ETag from each successful reply into the next.
 */
package com.cyvevex.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.cyvevex.App;
import com.cyvevex.data.StorableBasket;
import com.cyvevex.event.TransferBasketEvent;
import com.cyvevex.model.overrides.LushBasket;

import io.getpivot.api.TLSv12OkHttpClientFactory;
import io.getpivot.demandware.api.DemandwareApi;
import io.getpivot.demandware.api.result.BasketsResult;
import io.getpivot.demandware.exception.DemandwareException;
import io.getpivot.demandware.model.Basket;
import io.getpivot.demandware.model.CouponItem;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.ProductItem;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Transfers a basket to the logged in user. This will work asynchronously.
 */
public class TransferBasketService extends IntentService {
    private static final String TAG = TransferBasketService.class.getSimpleName();

    public TransferBasketService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Errors are collected rather than thrown, so the event is posted even when steps fail; an
        // empty list means every step succeeded.
        ArrayList<Exception> exceptions = transferBasket(intent);

        TransferBasketEvent event = new TransferBasketEvent(exceptions);
        // Posted straight from the calling thread, so subscribers run on that thread unless their
        // EventBus thread mode says otherwise.
        App.getInstance().getBus().post(event);
    }

    private ArrayList<Exception> transferBasket(Intent intent) {
        final Customer guest = (Customer) intent.getParcelableExtra("guest");
        final Customer newCustomer = intent.getParcelableExtra("new_customer");
        StorableBasket.Result result = (StorableBasket.Result) intent.getParcelableExtra("result");

        ArrayList<Exception> exceptions = new ArrayList<>();

        // Guest baskets are removed first; failures in this step are logged but never added to the
        // exception list.
        if (guest != null) {
            deleteAllBaskets(guest);
        }

        Basket basket = getUserBasketOrCreateOne(exceptions, newCustomer );
        // A null basket means lookup or creation failed and its exception is already listed, so no
        // items are added.
        if (basket != null) {
            addItemsToBasket(exceptions, basket.getBasketId(), basket.getETag(), result);
        }

        return exceptions;
    }

    private LushBasket getUserBasketOrCreateOne(ArrayList<Exception> exceptions, Customer newCustomer) {
        try {
            // A null customer gets a fresh basket, as does a customer whose basket list is null or
            // empty; otherwise the first listed basket is fetched again.
            if (newCustomer == null) {
                // Without a customer, just create a new basket
                return createBasket();
            }
            // Get baskets for user
            Response<BasketsResult> response = App.getInstance().getApi().getDemandware().getCustomerBaskets(newCustomer.getCustomerId()).execute();
            if (!response.isSuccessful()) {
                // Thrown here and caught below, so the error ends up in the list and the method
                // returns null.
                throw DemandwareException.create(response);
            }

            // If no baskets exist for this user, just create a new basket
            if (response.body().getBaskets() == null || response.body().getBaskets().isEmpty()) {
                return createBasket();
            }
            // Get the user's first basket
            Response<Basket> basketResponse = App.getInstance().getApi().getDemandware().getBasket(response.body().getBaskets().get(0).getBasketId()).execute();
            if (!basketResponse.isSuccessful()) {
                throw DemandwareException.create(basketResponse);
            }
            LushBasket newBasket = (LushBasket) basketResponse.body();
            // The ETag header from this fetch is stored on the basket and becomes the first ETag
            // addItemsToBasket sends.
            newBasket.setETag(basketResponse.headers().get("ETag"));
            return newBasket;
        } catch (Exception e) {
            Timber.e(e);
            exceptions.add(e);
        }
        // Reached only after a caught exception; null tells the caller to skip adding items.
        return null;
    }

    /**
     * Throws on a non-2xx reply; the ETag header is copied onto the body so the caller can send it
     * with the next change.
     */
    private LushBasket createBasket() throws Exception{
        Response<Basket> basketResponse = App.getInstance().getApi().getDemandware().createBasket().execute();
        if (!basketResponse.isSuccessful()) {
            throw DemandwareException.create(basketResponse);
        }
        String etag = basketResponse.headers().get("ETag");
        basketResponse.body().setETag(etag);
        return (LushBasket) basketResponse.body();
    }

    /**
     * Uses its own API instance with a TLS 1.2 socket factory, the same base URL, client ID,
     * storefront and version, and the guest's own authorization. Failures here are logged only,
     * never added to the returned list.
     */
    private void deleteAllBaskets(Customer customer) {
        DemandwareApi api = App.getInstance().getApi();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TLSv12OkHttpClientFactory.setTLS12OkHttpClientSocketFactory(clientBuilder);
        DemandwareApi tlsApi = new DemandwareApi(api.getBaseUrl(), api.getClientId(), api.getStorefront(), api.getVersion(), clientBuilder, null);
        tlsApi.setAuthorization(customer.getCustomerAuth());

        try {
            Response<BasketsResult> response = tlsApi.getDemandware().getCustomerBaskets(customer.getCustomerId()).execute();
            // A failed list call or an empty list skips deletion entirely.
            if (response.isSuccessful() && response.body().getBaskets() != null && !response.body().getBaskets().isEmpty()) {
                for (Basket basket : response.body().getBaskets()) {
                    // Each basket is fetched again to get its current ETag, which the delete call
                    // is given; the delete reply itself is not checked.
                    Response<Basket> basketResponse = tlsApi.getDemandware().getBasket(basket.getBasketId()).execute();
                    if (basketResponse.isSuccessful()) {
                        String etag = basketResponse.headers().get("ETag");
                        tlsApi.getDemandware().deleteBasket(basket.getBasketId(), etag).execute();
                    }
                }
            }
        } catch (Exception e) {
            // Failures here are only logged
            Timber.e(e);
        }
    }

    /**
     * Each product and then each coupon goes in its own request, so a failure is recorded and the
     * remaining requests still run. After a success the etag is replaced by the reply's header;
     * after a failure the previous etag is kept. Example: items A and B then coupon C, where B
     * fails, means C is sent with the ETag returned for A.
     */
    private void addItemsToBasket(ArrayList<Exception> exceptions, String basketId, String etag, StorableBasket.Result result) {
        if (result == null) {
            return; // no items to add
        }

        if (result.getItems() != null && !result.getItems().isEmpty()) {
            for (StorableBasket.ProductInfo productInfo : result.getItems()) {
                try {
                    ArrayList<ProductItem> products = new ArrayList<>();
                    // The add call takes a list, so each product is sent as a one-element list.
                    products.add(ProductItem.createProductItemForBasket(productInfo.getId(), productInfo.getQuantity()));
                    Response<Basket> itemResponse = App.getInstance().getApi().getDemandware().addItemToBasket(basketId, products, etag).execute();
                    if (!itemResponse.isSuccessful()) {
                        throw DemandwareException.create(itemResponse);
                    }
                    etag = itemResponse.headers().get("ETag");
                } catch (Exception e) {
                    Timber.e(e);
                    exceptions.add(e);
                }
            }
        }

        if (result.getCouponCodes() != null && !result.getCouponCodes().isEmpty()) {
            for (String coupon : result.getCouponCodes()) {
                try {
                    // Coupons start from the ETag left by the last successful product request.
                    Response<Basket> couponResponse = App.getInstance().getApi().getDemandware().addCouponToBasket(basketId, CouponItem.create(coupon), etag).execute();
                    if (!couponResponse.isSuccessful()) {
                        throw DemandwareException.create(couponResponse);
                    }
                    etag = couponResponse.headers().get("ETag");
                } catch (Exception e) {
                    Timber.e(e);
                    exceptions.add(e);
                }
            }
        }
    }

    /**
     * Returns immediately; the service is constructed directly and its onHandleIntent is called on
     * a new thread instead of going through startService, so Android's service lifecycle is not
     * involved.
     */
    public static void transferBasket(Context context, final StorableBasket.Result result, final Customer guest, final Customer newCustomer) {
        final Intent intent = new Intent(context, TransferBasketService.class);
        intent.putExtra("guest", guest);
        intent.putExtra("new_customer", newCustomer);
        intent.putExtra("result", result);
        new Thread(new Runnable() {
            @Override
            public void run() {
                TransferBasketService service = new TransferBasketService();
                service.onHandleIntent(intent);
            }
        }).start();
    }
}
