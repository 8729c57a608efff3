/*
 * Lets the user pick a checkout payment method and returns it to the caller. The two flags from
 * newIntent decide, in onViewCreated, whether the AfterPay and PayPal options are hidden. Picking
 * any option records its name in mPaymentMethod, fades in a progress view and asks the basket
 * manager to remove PayPal, AfterPay and credit card instruments. On success the activity finishes
 * with RESULT_OK and the name under checkout_method. On failure it shows a generic error and
 * finishes without setting a result.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.model.overrides.LushBasket;

import io.getpivot.api.Callback;

import timber.log.Timber;

public class ChoosePaymentActivity extends ButterKnifeActivity {

    @BindView(R.id.root_payment_methods)
    ViewGroup mRootPaymentMethods;

    @BindView(R.id.checkout_afterpay)
    ViewGroup mCheckoutAfterPay;

    @BindView(R.id.checkout_paypal)
    ViewGroup mCheckoutPayPal;

    @BindView(R.id.progress)
    View mProgress;

    /**
     * The click handler sets this just before the removal request, and it is read when the request
     * succeeds. A second pick before the response overwrites it, so the later name is returned.
     */
    String mPaymentMethod;

    private Callback<LushBasket> mRemovePaymentsCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(LushBasket response) {
            Intent data = new Intent();
            data.putExtra("checkout_method", mPaymentMethod);
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public void onFailure(Throwable e) {
            // No result is set on this path, so the caller receives the default canceled result.
            Timber.e(e, null);
            showError();
        }
    };

    public static Intent newIntent(Context context, boolean shouldShowAfterPayButton, boolean shouldShowPayPalButton) {
        Intent intent = new Intent(context, ChoosePaymentActivity.class);
        intent.putExtra("show_afterpay", shouldShowAfterPayButton);
        intent.putExtra("show_paypal", shouldShowPayPalButton);
        return intent;
    }

    private boolean shouldShowAfterPayButton() {
        // Both flags default to false, so an intent not built by newIntent hides both optional
        // buttons.
        return getIntent().getBooleanExtra("show_afterpay", false);
    }

    private boolean shouldShowPayPalButton() {
        return getIntent().getBooleanExtra("show_paypal", false);
    }

    /**
     * Clicking the root view finishes without setting a result, which the caller sees as canceled.
     */
    @OnClick(R.id.root)
    void onRootClicked() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override applies on every finish path, including success, failure and the
        // root click.
        overridePendingTransition(R.anim.zoom_enter, R.anim.alpha_exit);
    }

    @OnClick(R.id.checkout_paypal)
    void onPayPalClicked() {
        mPaymentMethod = "paypal";
        showLoading();
        removePayments();
    }

    @OnClick(R.id.checkout_afterpay)
    void onAfterPayClicked() {
        mPaymentMethod = "afterpay";
        showLoading();
        removePayments();
    }

    @OnClick(R.id.checkout_normal)
    void onNormalClicked() {
        mPaymentMethod = "normal";
        showLoading();
        removePayments();
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_choose_payment);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        if (!shouldShowAfterPayButton()) {
            mCheckoutAfterPay.setVisibility(View.GONE);
        }
        if (!shouldShowPayPalButton()) {
            mCheckoutPayPal.setVisibility(View.GONE);
        }
    }

    private void removePayments() {
        // All three instrument types are removed whatever option was picked, so the basket is left
        // with none of these payments before the chosen flow starts.
        String[] types = {
                "PayPal",
                "AFTERPAY_PBI",
                "CREDIT_CARD",
        };
        App.getInstance().getBasketManager().removeAllPaymentInstrumentsOfType(types, mRemovePaymentsCallback);
    }

    private void showLoading() {
        mRootPaymentMethods.animate().alpha(0f);
        mProgress.setVisibility(View.VISIBLE);
        mProgress.animate().alpha(1f);
    }

    private void showError() {
        Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
        finish();
    }
}
