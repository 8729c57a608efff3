/*
 * Runs PayPal express checkout inside a WebView and reports the outcome through the activity
 * result. On start it either reuses a basket passed in the intent, or takes the local basket and
 * posts a PayPal payment instrument for the order total; either way it then loads the basket's
 * PayPal URL. The WebViewClient watches navigation for the basket's return or cancel URL. On
 * return it copies PayPal's token and payer id onto the basket's PayPal instrument and finishes
 * with RESULT_OK once the update succeeds. mLushBasket is the state both paths read, and the
 * callbacks' failures go through showError, which shows a toast and finishes.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushBasketPaymentInstrumentRequest;
import com.cyvevex.util.CheckoutUtil;
import com.cyvevex.util.ErrorCodeUtil;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.response.ErrorResponse;
import io.getpivot.demandware.exception.DemandwareException;
import io.getpivot.demandware.model.OrderPaymentInstrument;

import java.util.HashMap;

import timber.log.Timber;

public class PayPalExpressCheckoutActivity extends ProgressActivity {

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Basket whose PayPal URLs drive the checkout. It is set in onViewCreated, replaced by the
     * basket returned after the instrument is posted, and null-checked by the WebViewClient before
     * any URL match.
     */
    private LushBasket mLushBasket;

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matching is by substring, so a return URL followed by PayPal's query string still
            // matches. This branch is tested before the cancel branch, and if the basket has no
            // payment instruments the URL falls through to the cancel check.
            if (mLushBasket != null && mLushBasket.getPaymentInstruments() != null && !TextUtils.isEmpty(mLushBasket.getPayPalReturnUrl()) && url.contains(mLushBasket.getPayPalReturnUrl())) {
                Timber.d("PayPal express checkout was completed");

                //PayPal will return the payment token and payer ID in query parameters on the return URL
                Uri uri = Uri.parse(url);
                // For a return URL ending in ?token=abc&PayerID=xyz these give abc and xyz; a
                // missing parameter yields null and is passed on as null.
                String payPalToken = uri.getQueryParameter("token");
                String payPalPayerId = uri.getQueryParameter("PayerID");

                //Update the PayPal payment instrument with these ids
                OrderPaymentInstrument orderPaymentInstrument = null;
                for (OrderPaymentInstrument paymentInstrument : mLushBasket.getPaymentInstruments()) {
                    // Only the first instrument whose payment method id is exactly PayPal gets
                    // updated.
                    if ("PayPal".equals(paymentInstrument.getPaymentMethodId())) {
                        orderPaymentInstrument = paymentInstrument;
                        break;
                    }
                }
                if (orderPaymentInstrument == null) {
                    Throwable throwable = new Throwable("No PayPal payment instrument found on basket");
                    showError(throwable);
                    CheckoutUtil.onCheckoutFailed(throwable);
                } else {
                    LushBasketPaymentInstrumentRequest lushBasketPaymentInstrumentRequest = LushBasketPaymentInstrumentRequest.createForPayPal();
                    lushBasketPaymentInstrumentRequest.setPayPalPayerId(payPalPayerId);
                    lushBasketPaymentInstrumentRequest.setPayPalToken(payPalToken);
                    App.getInstance().getBasketManager().updatePaymentInstrument(orderPaymentInstrument.getPaymentInstrumentId(), lushBasketPaymentInstrumentRequest, mUpdatePaymentInstrumentCallback);
                }
                // Returning true stops the WebView from loading the return URL itself.
                return true;
            } else if (mLushBasket != null && !TextUtils.isEmpty(mLushBasket.getPayPalCancelUrl()) && url.contains(mLushBasket.getPayPalCancelUrl())) {
                // Finishing without setResult leaves the result at the platform default,
                // RESULT_CANCELED.
                Timber.d("PayPal express checkout was canceled");
                PayPalExpressCheckoutActivity.this.finish();
                return true;
            }
            // Any other URL loads normally inside the WebView.
            return false;
        }

        // Both callbacks hide the progress shown in onViewCreated, so whichever fires first
        // removes it.
        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgress();
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            hideProgress();
        }
    };

    /**
     * Handles the reply to posting the PayPal instrument. The returned basket replaces
     * mLushBasket, so its return and cancel URLs are the ones the WebViewClient matches.
     */
    private final Callback<LushBasket> mPayPalPaymentInstrumentCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(LushBasket lushBasket) {
            mLushBasket = lushBasket;
            // Without a PayPal URL there is nothing to load, so checkout is reported as failed and
            // showError closes the screen.
            if (TextUtils.isEmpty(lushBasket.getPayPalUrl())) {
                Throwable throwable = new Throwable("PayPal payment instrument posted, but we got no PayPal url back on the basket");
                Timber.e(throwable, null);
                CheckoutUtil.onCheckoutFailed(throwable);
                showError(throwable);
            } else {
                mWebView.loadUrl(lushBasket.getPayPalUrl());
            }
        }

        @Override
        public void onFailure(Throwable error) {
            Timber.e(error, null);
            showError(error);
            CheckoutUtil.onCheckoutFailed(error);
        }
    };

    /**
     * Completes checkout after the token and payer id are saved; the basket it returns is not
     * used.
     */
    private Callback<LushBasket> mUpdatePaymentInstrumentCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(LushBasket lushBasket) {
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailure(Throwable error) {
            Timber.e(error, null);
            showError(error);
            CheckoutUtil.onCheckoutFailed(error);
        }
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, PayPalExpressCheckoutActivity.class);
    }

    /**
     * The basket must already carry its PayPal URLs, because onViewCreated loads them directly
     * instead of posting a new instrument.
     */
    public static Intent newIntent(Context context, LushBasket lushBasket) {
        Intent intent = newIntent(context);
        intent.putExtra("reuse_express_checkout_urls_from_basket", lushBasket);
        return intent;
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_paypal_express);
    }

    /**
     * Tapping the root view closes the checkout.
     */
    @OnClick(R.id.root)
    void onRootClicked() {
        finish();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Stretches the window to fill the screen in both dimensions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mProgress.setBackgroundColor(Color.WHITE);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(mWebViewClient);
        // Progress stays up until the first page becomes visible or finishes loading.
        showProgress();

        if (getIntent().hasExtra("reuse_express_checkout_urls_from_basket")) {
            //Reuse the PayPal urls already on the passed basket.
            LushBasket lushBasket = getIntent().getParcelableExtra("reuse_express_checkout_urls_from_basket");
            mLushBasket = lushBasket;
            mWebView.loadUrl(lushBasket.getPayPalUrl());
        } else {
            //Grab the basket, post it, and start the process.
            mLushBasket = App.getInstance().getBasketManager().getLocalBasket();
            // With no local basket there is nothing to pay for, so the error is shown and the
            // activity closes.
            if (mLushBasket == null) {
                showError(new Throwable("Basket was null"));
                finish();
                return;
            }
            // The instrument amount is the basket's order total at this moment.
            LushBasketPaymentInstrumentRequest payPalRequest =
                    LushBasketPaymentInstrumentRequest.createForPayPal(mLushBasket.getOrderTotal());
            App.getInstance().getBasketManager().addPaymentInstrument(payPalRequest, mPayPalPaymentInstrumentCallback);
        }
    }

    /**
     * Shows a toast for the error and closes the activity. For a DemandwareException it walks from
     * the fault arguments to the status details, then the custom fault, then the message. Each
     * level must be present and a HashMap, and the message must be a String, which is then mapped
     * through ErrorCodeUtil. If any step fails, or the mapping returns null, the generic
     * payment_error text is shown.
     */
    public void showError(Throwable throwable) {
        String message = null;
        if (throwable instanceof DemandwareException) {
            DemandwareException demandwareException = (DemandwareException) throwable;
            ErrorResponse errorResponse = demandwareException.getErrorResponse();
            if (errorResponse != null) {
                ErrorResponse.Fault fault = errorResponse.getFault();
                if (fault != null) {
                    HashMap<String, Object> arguments = fault.getArguments();
                    if (arguments != null && arguments.containsKey(ErrorResponse.KEY_STATUS_DETIALS)) {
                        Object statusDetails = arguments.get(ErrorResponse.KEY_STATUS_DETIALS);
                        if (statusDetails instanceof HashMap) {
                            HashMap<String, Object> statusDetailsHashMap = (HashMap<String, Object>) statusDetails;
                            if (statusDetailsHashMap.containsKey(ErrorResponse.KEY_CUSTOM_FAULT)) {
                                Object customFault = statusDetailsHashMap.get(ErrorResponse.KEY_CUSTOM_FAULT);
                                if (customFault instanceof HashMap) {
                                    HashMap<String, Object> errorHashMap = (HashMap<String, Object>) customFault;
                                    if (errorHashMap.containsKey(ErrorResponse.KEY_MESSAGE)) {
                                        Object messageObject = errorHashMap.get(ErrorResponse.KEY_MESSAGE);
                                        if (messageObject instanceof String) {
                                            String errorMessage = (String) messageObject;
                                            message = ErrorCodeUtil.getBootFaultMessageForErrorCode(errorMessage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Here message is still null for every throwable other than a fully formed
        // DemandwareException.
        Toast.makeText(this, message == null ? getString(R.string.payment_error) : message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onBackButtonPressed() {
        // Back first walks the WebView's page history; the base activity's handling runs only when
        // there is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onBackButtonPressed();
    }
}
