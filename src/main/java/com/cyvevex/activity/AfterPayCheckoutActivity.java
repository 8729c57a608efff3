/*
 * Runs an Afterpay checkout for the current basket inside a WebView and returns RESULT_OK to its
 * caller when it succeeds. onViewCreated builds the Afterpay checkout request from the local
 * basket, then asks the basket manager to add an Afterpay payment instrument. That callback posts
 * the request, and the redirect URL in the checkout response is loaded into the WebView. The
 * WebViewClient reads the status and orderToken query parameters of each navigation; on success it
 * updates the Afterpay instrument with the token, stores the token and finishes. mLushBasket,
 * mAfterPayRequest and orderToken are shared across these callbacks, and every error path goes
 * through showError, which closes the screen.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.api.AfterpayLushApi;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushBasketPaymentInstrumentRequest;
import com.cyvevex.model.overrides.LushOrderPaymentInstrument;
import com.cyvevex.util.CheckoutUtil;
import com.cyvevex.util.ErrorCodeUtil;
import com.elravex.afterpay.model.request.checkouts.AfterPayAddress;
import com.elravex.afterpay.model.request.checkouts.AfterPayAmount;
import com.elravex.afterpay.model.request.checkouts.AfterPayCheckoutsRequest;
import com.elravex.afterpay.model.request.checkouts.AfterPayCustomer;
import com.elravex.afterpay.model.request.checkouts.AfterPayDiscount;
import com.elravex.afterpay.model.request.checkouts.AfterPayItem;
import com.elravex.afterpay.model.request.checkouts.AfterPayMerchant;
import com.elravex.afterpay.model.response.AfterPayCheckoutsResponse;

import io.getpivot.demandware.api.response.ErrorResponse;
import io.getpivot.demandware.exception.DemandwareException;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.model.OrderPaymentInstrument;
import io.getpivot.demandware.model.ProductItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AfterPayCheckoutActivity extends ProgressActivity {

    /**
     * Builds an explicit intent with no extras; all input is read from App's basket manager and
     * APIs in onViewCreated.
     */
    public static Intent newIntent(Context context) {

        return new Intent(context, AfterPayCheckoutActivity.class);
    }

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Starts as the local basket and is replaced by the basket returned after the Afterpay
     * instrument is added, so the WebView client can find that instrument.
     */
    private LushBasket mLushBasket;
    private AfterpayLushApi mAfterPayLushApi;
    /**
     * Built once in onViewCreated before the instrument is added and posted unchanged afterwards,
     * so it reflects the basket as it was before that call.
     */
    private AfterPayCheckoutsRequest mAfterPayRequest = null;
    private AfterPayCheckoutsResponse mCheckoutResponse = null;

    /**
     * Holds the orderToken query parameter of the last intercepted URL, or null if that URL had
     * none; the update callback hands it to the basket manager.
     */
    private String orderToken = "";

    private WebViewClient mWebViewClient = new WebViewClient() {

        // Returning true stops the WebView from loading the URL itself. When the basket has an
        // instrument list, every URL is treated as an Afterpay result. A status of "cancelled" in
        // any case closes the screen, and "success" continues the order. Anything else, including
        // no status, shows the failure message and closes. When the basket has no instrument list,
        // any navigation closes the screen; only with no basket does the WebView load the page
        // normally.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if(mLushBasket != null && mLushBasket.getPaymentInstruments() != null) {

                Uri uri = Uri.parse(url);
                orderToken = uri.getQueryParameter("orderToken");
                String status = uri.getQueryParameter("status");

                if(status != null && status.toLowerCase().equals("cancelled")) {

                    Timber.d("AfterPay checkout was canceled");
                    finish();
                    return true;

                } else if(status != null && status.toLowerCase().equals("success")) {

                    // retrieve afterpay pi and update it on basket
                    LushOrderPaymentInstrument pi = null;
                    // Takes the first instrument whose method id is AFTERPAY_PBI, the kind added
                    // in onViewCreated.
                    for(LushOrderPaymentInstrument singlePi : mLushBasket.getPaymentInstruments()) {

                        if ("AFTERPAY_PBI".equals(singlePi.getPaymentMethodId())) {
                            pi = singlePi;
                            break;
                        }
                    }

                    if(pi == null) {

                        Throwable e = new Throwable("No Afterpay payment instrument found on basket");
                        showError(e);
                        CheckoutUtil.onCheckoutFailed(e);
                        return true;

                    }

                    // The checkout only counts as successful once mUpdatePaymentInstrumentCallback
                    // receives the updated basket.
                    LushBasketPaymentInstrumentRequest request = LushBasketPaymentInstrumentRequest.createForAfterPay();
                    request.setAfterPayToken(orderToken);

                    App.getInstance().getBasketManager().updatePaymentInstrument(pi.getPaymentInstrumentId(), request, mUpdatePaymentInstrumentCallback);
                    return true;

                } else {

                    Timber.d(getString(R.string.text_afterpay_checkout_failed));
                    Throwable e = new Throwable(getString(R.string.text_afterpay_checkout_failed));
                    showError(e);
                    return true;

                }

            } else if(mLushBasket != null){

                Timber.d("Afterpay checkout was canceled");
                finish();
                return true;

            }

            return false;
        }

        // Both callbacks hide the progress view, so the page shows as soon as its first frame is
        // committed rather than waiting for all resources.
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            hideProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgress();
        }
    };

    @Override
    public void pleaseSetContentView() {

        setContentView(R.layout.fragment_web_view);
    }

    /**
     * Tapping the root view closes the checkout without setting a result.
     */
    @OnClick(R.id.fragment_web_view_root)
    void onRootClicked() {

        this.finish();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {

        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mProgress.setBackgroundColor(Color.WHITE);

        // JavaScript is enabled for the Afterpay pages, and cache and history are cleared so pages
        // from an earlier session are neither reused nor reachable with back.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.clearCache(true);
        mWebView.clearHistory();
        showProgress();

        mLushBasket = App.getInstance().getBasketManager().getLocalBasket();
        mAfterPayLushApi = App.getInstance().getAfterPayApi();

        // Each missing dependency stops setup before any network call; showError already calls
        // finish, so the second finish only repeats the request.
        if(mLushBasket == null) {

            showError(new Throwable("Basket was null"));
            finish();
            return;

        }

        if(mAfterPayLushApi == null) {

            showError(new Throwable("afterpay was null"));
            finish();
            return;

        }

        // The request has to be built before the add call, because that call's callback posts
        // mAfterPayRequest straight away. The instrument is added for the full order total, while
        // the Afterpay amount subtracts gift certificates.
        populateAfterPayRequest();
        App.getInstance().getBasketManager().addPaymentInstrument(LushBasketPaymentInstrumentRequest.createForAfterPay(mLushBasket.getOrderTotal()), mAfterPayPaymentInstrumentCallback);
    }

    /**
     * Sums the amounts of all GIFT_CERTIFICATE instruments, skipping null amounts, and returns 0.0
     * when there are none; certificates of 10.0 and 5.5 give 15.5.
     */
    private Double getGiftCardDiscount() {

        Double discount = 0.0;
        if(mLushBasket.getPaymentInstruments() != null && !mLushBasket.getPaymentInstruments().isEmpty()) {

            for(OrderPaymentInstrument orderPaymentInstrument : mLushBasket.getPaymentInstruments()) {

                if(orderPaymentInstrument.getPaymentMethodId().equals("GIFT_CERTIFICATE")) {

                    try {

                        if(orderPaymentInstrument.getAmount() != null) {

                            discount += orderPaymentInstrument.getAmount();

                        }

                    } catch (Exception e) { }

                }

            }

        }

        return discount;
    }

    public void populateAfterPayRequest() {

        // "#.##" keeps at most two decimals and drops trailing zeros, and the US symbols force "."
        // as the separator whatever the device locale, so 30.0 formats as "30" and 12.5 as "12.5".
        // With an order total of 50.0 and a 15.5 gift certificate, the amount sent is "34.5". A
        // null total, shipping or tax is sent as an empty amount string.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        mAfterPayRequest = new AfterPayCheckoutsRequest();
        mAfterPayRequest.setAmount(new AfterPayAmount(mLushBasket.getOrderTotal() != null?decimalFormat.format(mLushBasket.getOrderTotal() - getGiftCardDiscount()):"", mLushBasket.getCurrency()));
        mAfterPayRequest.setShippingAmount(new AfterPayAmount(mLushBasket.getShippingTotal() != null?decimalFormat.format(mLushBasket.getShippingTotal()):"", mLushBasket.getCurrency()));
        mAfterPayRequest.setTaxAmount(new AfterPayAmount(mLushBasket.getTaxTotal() != null?decimalFormat.format(mLushBasket.getTaxTotal()):"", mLushBasket.getCurrency()));

        // setup customer info
        Customer customer = App.getInstance().getCurrentCustomer();
        if(customer != null) {

            // Prefers the signed-in customer's email, then the email in the basket's customer
            // info, then an empty string.
            String customerEmail = customer.getEmail() != null ? customer.getEmail() : mLushBasket.getCustomerInfo() == null || mLushBasket.getCustomerInfo().getEmail() == null ? "" : mLushBasket.getCustomerInfo().getEmail();
            mAfterPayRequest.setConsumer(new AfterPayCustomer(customer.getCustomerNumber(), customer.getFirstName(), customer.getLastName(), customerEmail));

        } else {

            // was guest checkout, no customer to set here
            mAfterPayRequest.setConsumer(new AfterPayCustomer("","","",""));

        }

        // attach shipping address to request
        if(mLushBasket.getShipments() != null && mLushBasket.getShipments().size() > 0 && mLushBasket.getShipments().get(0).getShippingAddress() != null) {

            // Only the first shipment's address is sent, even when the basket has several
            // shipments.
            OrderAddress orderAddress = mLushBasket.getShipments().get(0).getShippingAddress();
            AfterPayAddress shipping = new AfterPayAddress();
            shipping.setName(orderAddress.getFullName());
            shipping.setLine1(orderAddress.getAddress1());
            shipping.setLine2(orderAddress.getAddress2());
            shipping.setArea1(orderAddress.getCity());
            shipping.setRegion(orderAddress.getStateCode());
            shipping.setPostcode(orderAddress.getPostalCode());
            shipping.setCountryCode(orderAddress.getCountryCode());
            shipping.setPhoneNumber(orderAddress.getPhone());
            mAfterPayRequest.setShipping(shipping);

        } else {

            // no shipping address was set
            mAfterPayRequest.setShipping(new AfterPayAddress("","","","","","","",""));

        }

        // attach billing address to request
        // use the shipping address as a backup if billing address is missing
        if(mLushBasket.getBillingAddress() != null) {

            OrderAddress orderAddress = mLushBasket.getBillingAddress();
            AfterPayAddress billing = new AfterPayAddress();
            billing.setName(orderAddress.getFullName());
            billing.setLine1(orderAddress.getAddress1());
            billing.setLine2(orderAddress.getAddress2());
            billing.setArea1(orderAddress.getCity());
            billing.setRegion(orderAddress.getStateCode());
            billing.setPostcode(orderAddress.getPostalCode());
            billing.setCountryCode(orderAddress.getCountryCode());
            billing.setPhoneNumber(orderAddress.getPhone());
            mAfterPayRequest.setBilling(billing);

        } else if (mLushBasket.getShipments() != null && mLushBasket.getShipments().size() > 0 && mLushBasket.getShipments().get(0).getShippingAddress() != null) {

            OrderAddress orderAddress = mLushBasket.getShipments().get(0).getShippingAddress();
            AfterPayAddress billing = new AfterPayAddress();
            billing.setName(orderAddress.getFullName());
            billing.setLine1(orderAddress.getAddress1());
            billing.setLine2(orderAddress.getAddress2());
            billing.setArea1(orderAddress.getCity());
            billing.setRegion(orderAddress.getStateCode());
            billing.setPostcode(orderAddress.getPostalCode());
            billing.setCountryCode(orderAddress.getCountryCode());
            billing.setPhoneNumber(orderAddress.getPhone());
            mAfterPayRequest.setBilling(billing);

        } else {

            // no billing or shipping address was set
            mAfterPayRequest.setBilling(new AfterPayAddress("","","","","","","",""));

        }

        // build merchant urls
        String confirmUrl = "";
        // Any exception while reading the base URL, storefront or country code leaves the URL
        // empty instead of stopping the checkout.
        try {
            confirmUrl = App.getInstance().getApi().getBaseUrl()+App.getInstance().getApi().getStorefront()+"-Site/"+App.getInstance().getCountryCode()+"/Afterpay-ReturnSuccessJSON";
        } catch (Exception e) { }

        String cancelUrl = "";
        try {
            cancelUrl = App.getInstance().getApi().getBaseUrl()+"s/"+App.getInstance().getApi().getStorefront()+"/"+App.getInstance().getCountryCode()+"/cart";
        } catch (Exception e) { }
        mAfterPayRequest.setMerchant(new AfterPayMerchant(confirmUrl, cancelUrl));

        // set discounts (order level)
        AfterPayDiscount discount = new AfterPayDiscount(getString(R.string.text_applied_lush_loyalty_discount), new AfterPayAmount(decimalFormat.format(mLushBasket.getCalculatedDiscountDouble()), mLushBasket.getCurrency()));
        // Exactly one order-level discount entry is always sent, built from the basket's
        // calculated discount, even when that discount is zero.
        ArrayList<AfterPayDiscount> discountList = new ArrayList<>();
        discountList.add(discount);
        mAfterPayRequest.setDiscounts(discountList);

        // populate afterpay items array
        ArrayList<AfterPayItem> items = new ArrayList<AfterPayItem>();
        if(mLushBasket.getProductItems() != null) {

            // Each product line becomes one item, and a null field is sent as an empty string. The
            // quantity is truncated to a whole number, so 2.0 becomes "2".
            for(ProductItem productItem : mLushBasket.getProductItems()) {

                AfterPayItem item = new AfterPayItem();
                item.setName(productItem.getProductName() != null ? productItem.getProductName():"");
                item.setSku(productItem.getProductId() != null ? productItem.getProductId():"");
                item.setQuantity(productItem.getQuantity() != null ? "" + productItem.getQuantity().intValue():"");
                item.setPrice(new AfterPayAmount(productItem.getPrice() != null ? decimalFormat.format(productItem.getPrice()):"", mLushBasket.getCurrency()));
                items.add(item);

            }

        }

        // add items, afterpay ref to request
        mAfterPayRequest.setMerchantReference(App.getInstance().getAfterPayMerchantRef());
        mAfterPayRequest.setItems(items);

    }

    /**
     * On success the Afterpay redirect URL is loaded, and the WebViewClient then handles the pages
     * it leads to.
     */
    private final Callback<AfterPayCheckoutsResponse> mAfterPayPostCheckoutsCallback = new Callback<AfterPayCheckoutsResponse>() {

        @Override
        public void onResponse(Call<AfterPayCheckoutsResponse> call, Response<AfterPayCheckoutsResponse> response) {

            if(response.isSuccessful()) {

                mCheckoutResponse = response.body();
                mWebView.loadUrl(mCheckoutResponse.getRedirectCheckoutUrl());

            } else {

                // The parsed body is discarded, so the finally block always shows the generic
                // "something went wrong" message and closes the screen.
                try {

                    new JSONObject(response.errorBody().string());

                } catch (Exception e) {

                    // an unreadable error body is reported the same way as a readable one

                } finally {

                    Timber.d(getString(R.string.text_something_went_wrong));
                    Throwable throwable = new Throwable(getString(R.string.text_something_went_wrong));
                    showError(throwable);

                }

            }

        }

        @Override
        public void onFailure(Call<AfterPayCheckoutsResponse> call, Throwable t) {

            // showError only requests finish and then returns, so the checkout failure is still
            // reported afterwards.
            Timber.e(t, null);
            showError(t);
            CheckoutUtil.onCheckoutFailed(t);

        }
    };

    /**
     * Stores the basket that now holds the Afterpay instrument, then posts the request prepared in
     * onViewCreated.
     */
    private final io.getpivot.api.Callback<LushBasket> mAfterPayPaymentInstrumentCallback = new io.getpivot.api.Callback<LushBasket>() {

        @Override
        public void onResponse(LushBasket lushBasket) {

            mLushBasket = lushBasket;
            mAfterPayLushApi.postCheckouts(mAfterPayRequest, mAfterPayPostCheckoutsCallback);

        }

        @Override
        public void onFailure(Throwable throwable) {

            Timber.e(throwable, null);
            showError(throwable);
            CheckoutUtil.onCheckoutFailed(throwable);


        }
    };

    /**
     * Records orderToken with the basket manager, then returns RESULT_OK to the caller and closes.
     */
    private io.getpivot.api.Callback<LushBasket> mUpdatePaymentInstrumentCallback = new io.getpivot.api.Callback<LushBasket>() {

        @Override
        public void onResponse(LushBasket lushBasket) {

            App.getInstance().getBasketManager().setApToken(orderToken);
            setResult(RESULT_OK);
            finish();

        }

        @Override
        public void onFailure(Throwable throwable) {

            Timber.e(throwable, null);
            showError(throwable);
            CheckoutUtil.onCheckoutFailed(throwable);

        }
    };

    /**
     * Looks for a message string at arguments[KEY_STATUS_DETIALS][KEY_CUSTOM_FAULT][KEY_MESSAGE]
     * of a DemandwareException fault and maps it through ErrorCodeUtil. A missing level, a wrong
     * type or any other exception type falls back to the generic retry message. The method always
     * finishes the activity, so every error ends the checkout.
     */
    public void showError(@NonNull Throwable throwable) {

        String message = null;
        if(throwable instanceof DemandwareException) {

            DemandwareException demandwareException = (DemandwareException)throwable;
            ErrorResponse errorResponse = demandwareException.getErrorResponse();
            if(errorResponse != null) {

                ErrorResponse.Fault fault = errorResponse.getFault();
                if(fault != null) {

                    HashMap<String, Object> arguments = fault.getArguments();
                    if(arguments != null && arguments.containsKey(ErrorResponse.KEY_STATUS_DETIALS)) {

                        Object customFaultsObject = arguments.get(ErrorResponse.KEY_STATUS_DETIALS);
                        if(customFaultsObject instanceof HashMap) {

                            HashMap<String, Object> customFaultsStringObjectHash = (HashMap<String, Object>)customFaultsObject;
                            if(customFaultsStringObjectHash.containsKey(ErrorResponse.KEY_CUSTOM_FAULT)) {

                                Object customFaultObject = customFaultsStringObjectHash.get(ErrorResponse.KEY_CUSTOM_FAULT);
                                if(customFaultObject instanceof HashMap) {

                                    HashMap<String, Object> customFaultStringObjectHash = (HashMap<String, Object>)customFaultObject;
                                    if(customFaultStringObjectHash.containsKey(ErrorResponse.KEY_MESSAGE)) {

                                        Object bootFaultMessageObject = customFaultStringObjectHash.get(ErrorResponse.KEY_MESSAGE);
                                        if(bootFaultMessageObject instanceof String) {

                                            message = ErrorCodeUtil.getBootFaultMessageForErrorCode((String)bootFaultMessageObject);

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // A null result from ErrorCodeUtil also falls back to the generic retry text.
        Toast.makeText(this, (message == null) ? getString(R.string.text_something_went_wrong_please_try_again) : message, Toast.LENGTH_SHORT).show();

        finish();
    }

    /**
     * Back first walks the WebView's own history and leaves the checkout only when there is no
     * earlier page.
     */
    @Override
    public boolean onBackButtonPressed() {

        if (mWebView.canGoBack()) {

            mWebView.goBack();
            return true;

        }

        return super.onBackButtonPressed();
    }


}
