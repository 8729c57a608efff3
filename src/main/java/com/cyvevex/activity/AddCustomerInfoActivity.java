package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.util.CheckoutUtil;

import io.getpivot.api.Callback;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.CustomerInfo;
import io.getpivot.ui.util.Validator;

import timber.log.Timber;

/**
 * Activity that lets the customer set the email used for the basket.
 * <br><br>
 * Send an {@link CustomerInfo} object to build the profile form with already available data.
 */
public class AddCustomerInfoActivity extends ButterKnifeActivity {

    @BindView(R.id.root)
    ViewGroup mRoot;
    @BindView(R.id.root_email)
    ViewGroup mRootEmail;
    @BindView(R.id.text_email)
    TextInputLayout mTextEmail;
    @BindView(R.id.progress)
    View mProgress;

    /**
     * The extra may be null. The email is then prefilled from the current customer.
     */
    public static Intent newIntent(Context context, CustomerInfo customerInfo) {
        Intent intent = new Intent(context, AddCustomerInfoActivity.class);
        intent.putExtra("customer_info", customerInfo);
        return intent;
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_add_customer_info);
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    @OnClick(R.id.root)
    void onRootClicked() {
        finish();
    }

    @OnClick(R.id.btn_apply)
    void onApply() {
        saveEmail();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Bind the customer to the inputs in case we're editing the profile.
        if (savedInstanceState == null) {
            // Get the CustomerInfo object passed as argument to the activity. It will be used to
            // populate the email field.
            CustomerInfo info = getIntent().getParcelableExtra("customer_info");
            if (info != null) {
                bindCustomerInfo(info);
            } else {
                Customer customer = App.getInstance().getCurrentCustomer();
                if (customer != null) {
                    String email;
                    // Prefer the customer's email, otherwise fall back to the login.
                    if (!TextUtils.isEmpty(customer.getEmail())) {
                        email = customer.getEmail();
                    } else {
                        email = customer.getLogin();
                    }

                    if (!TextUtils.isEmpty(email)) {
                        mTextEmail.getEditText().setText(email);
                    }
                }
            }
        }
    }

    private void bindCustomerInfo(CustomerInfo info) {
        if (info.getEmail() != null) {
            mTextEmail.getEditText().setText(info.getEmail());
        }
    }

    private void saveEmail() {
        boolean result = Validator.validateFieldsNotEmpty(getString(R.string.hint_customer_email), mTextEmail);
        if (result) {
            // The email must match the standard email pattern and have a top-level domain (TLD)
            // of two characters or more.
            String email = mTextEmail.getEditText().getText().toString();

            // Both patterns must match. Either failure shows the same error and sends nothing.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() || !CheckoutUtil.PATTERN_TLD_TWO_OR_MORE_CHARACTERS.matcher(email).matches()) {
                mTextEmail.setError(getString(R.string.alert_invalid_email));
            } else {
                mTextEmail.setError(null);

                // Built fresh instead of from the passed-in info, and only the email is set on it.
                CustomerInfo customerInfo = CustomerInfo.create();
                Timber.d("Updating email: %s", email);
                customerInfo.setEmail(email);
                App.getInstance().getBasketManager().updateCustomerInfo(customerInfo, mUpdateEmailCallback);
                // Progress is shown once the request is issued. The callback either finishes the
                // screen or hides the progress again.
                showProgress();
            }
        }
    }

    /**
     * Callback executed when attempting to update the customer email.
     */
    private final Callback<LushBasket> mUpdateEmailCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(LushBasket basket) {
            // Tell the caller that we've updated the email.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            hideProgress();
            showError();
        }
    };

    /**
     * Progress starts transparent and fades in while the email form fades out.
     */
    private void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
        mProgress.setAlpha(0f);
        mRootEmail.animate().alpha(0f);
        mProgress.animate().alpha(1f);
    }

    /**
     * Only alpha changes here, so the progress view stays VISIBLE at alpha 0.
     */
    private void hideProgress() {
        mRootEmail.animate().alpha(1f);
        mProgress.animate().alpha(0f);
    }

    private void showError() {
        Toast.makeText(AddCustomerInfoActivity.this, R.string.payment_update_info_error_api, Toast.LENGTH_SHORT).show();
    }
}
