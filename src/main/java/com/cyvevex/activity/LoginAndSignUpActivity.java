/*
 * Hosts a two-tab screen for logging in and creating an account, and runs the remote calls behind
 * it. Fragments report login, sign-up and password-reset requests through the listener methods.
 * Each request shows progress and calls the API held by App with a callback. After a successful
 * login or registration, a guest customer with a non-empty stored basket starts the basket
 * transfer service, and the TransferBasketEvent it posts on the bus decides when to finish.
 * Otherwise the activity finishes at once. Finishing opens the optional success Uri, sets
 * RESULT_OK and closes.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.commit451.teleprinter.Teleprinter;
import com.google.android.material.tabs.TabLayout;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.LoginAndSignUpPagerAdapter;
import com.cyvevex.data.StorableBasket;
import com.cyvevex.event.TransferBasketEvent;
import com.cyvevex.fragment.LoginFragment;
import com.cyvevex.fragment.PasswordResetDialogFragment;
import com.cyvevex.fragment.SignUpFragment;
import com.cyvevex.service.TransferBasketService;
import com.cyvevex.util.AnalyticsUtil;
import com.cyvevex.util.LoginUtil;
import com.cyvevex.util.Navigator;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.request.AuthRequest;
import io.getpivot.demandware.exception.DemandwareException;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.CustomerRegistration;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LoginAndSignUpActivity extends ButterKnifeActivity implements
        LoginFragment.OnLoginRequestedListener, SignUpFragment.OnSignUpRequestedListener,
        PasswordResetDialogFragment.OnResetPasswordListener {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    /**
     * Counts the failed sign-ins of this activity instance; it is reported with the successful
     * sign-in event and is never reset here.
     */
    private int mFailedAttempts;
    /**
     * Non-null while a reset dialog is open. It is set when a dialog is opened and cleared by
     * onPasswordResetDialogDismissed, so at most one dialog is shown.
     */
    private PasswordResetDialogFragment mPasswordResetDialogFragment;
    private Teleprinter mTeleprinter;

    /**
     * Shared by every reset request. Success shows a toast and dismisses the dialog. Failure shows
     * a toast and leaves the dialog open with its progress hidden, so the user can retry.
     */
    private final Callback<Void> mResetPasswordCallback = new Callback<Void>() {
        @Override
        public void onResponse(Void response) {
            Toast.makeText(LoginAndSignUpActivity.this, R.string.login_password_reset_sent, Toast.LENGTH_LONG).show();
            if (mPasswordResetDialogFragment != null) {
                mPasswordResetDialogFragment.dismiss();
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            Timber.e(throwable, null);
            Toast.makeText(LoginAndSignUpActivity.this, R.string.login_reset_failed, Toast.LENGTH_LONG).show();
            if (mPasswordResetDialogFragment != null) {
                mPasswordResetDialogFragment.hideProgress();
            }
        }
    };

    private final TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Position 0 is the login tab; any other position shows the create-account title.
            if (tab.getPosition() == 0) {
                mTitle.setText(R.string.login_title);
            } else {
                mTitle.setText(R.string.create_account_title);
            }
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * onSuccess may be null. In that case finishing navigates nowhere and the guest-checkout
     * option is not offered.
     */
    public static Intent newIntent(Context context, Uri onSuccess, boolean openOnJoin) {
        Intent intent = new Intent(context, LoginAndSignUpActivity.class);
        intent.putExtra("open_on_join", openOnJoin);
        intent.putExtra("action_on_login_success", onSuccess);
        return intent;
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_login_and_sign_up);
    }

    @Override public void onViewCreated(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so basket-transfer events reach
        // onBasketsMerged only while the activity exists.
        App.getInstance().getBus().register(this);
        mTeleprinter = new Teleprinter(this);
        mTitle.setText(R.string.login_title);
        mToolbarTitle.setText(null);
        mToolbar.setNavigationContentDescription(R.string.arrow_back_description);
        mToolbar.setNavigationIcon(R.drawable.ic_toolbar_back_light);
        // Each call replaces the previous description, so the one set last stays in effect.
        mToolbar.setNavigationContentDescription(R.string.content_description_back);
        mToolbar.setNavigationContentDescription(R.string.content_description_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });

        // The adapter is told whether the pending success Uri points at checkout.
        mViewPager.setAdapter(new LoginAndSignUpPagerAdapter(getSupportFragmentManager(), this, shouldDisplayCheckAsGuest()));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);

        // Page 1 is the sign-up page, selected when the caller asked to open on join.
        if (shouldOpenOnJoin()) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override protected void onDestroy() {
        App.getInstance().getBus().unregister(this);
        super.onDestroy();
    }

    @Override public void onLoginRequested(String email, String password) {
        mTeleprinter.hideKeyboard();
        showProgress();
        // The password travels in the callback so it can be handed to LoginUtil.onLogin after a
        // successful sign-in.
        App.getInstance().getApi().auth(email, password, AuthRequest.create("credentials"), new SignInCallback(password));
    }

    @Override public void onPasswordResetRequested(String email) {
        // Repeat requests are ignored while a reset dialog is already open.
        if (mPasswordResetDialogFragment != null) {
            return;
        }

        mPasswordResetDialogFragment = PasswordResetDialogFragment.newInstance(email);
        mPasswordResetDialogFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onSignUpRequested(String email, String password, String firstName, String lastName) {
        showProgress();
        CustomerRegistration registration = CustomerRegistration.create(new Customer(firstName, lastName, email), password);
        // The password goes to the callback as well, for use after registration succeeds.
        App.getInstance().getApi().registerCustomer(registration, new RegisterCallback(password));
    }

    @Override
    public void onResetClicked(String email) {
        // Progress shows only if the dialog still exists; the request is sent either way.
        if (mPasswordResetDialogFragment != null) {
            mPasswordResetDialogFragment.showProgress();
        }
        App.getInstance().getApi().resetPassword(email, mResetPasswordCallback);
    }

    @Override
    public void onPasswordResetDialogDismissed() {
        mPasswordResetDialogFragment = null;
    }

    private boolean shouldOpenOnJoin() {
        return getIntent().getBooleanExtra("open_on_join", false);
    }

    /**
     * The pager fades out instead of being hidden, and the progress bar is made visible before it
     * fades in.
     */
    private void showProgress() {
        mViewPager.animate().alpha(0);
        mProgress.setVisibility(View.VISIBLE);
        mProgress.animate().alpha(1);
    }

    private void hideProgress() {
        mViewPager.animate().alpha(1);
        // The progress bar only fades to transparent; its visibility stays VISIBLE.
        mProgress.animate().alpha(0);
    }

    /**
     * Handles the registration result with the same guest-basket check as SignInCallback, but it
     * tracks account creation and announces it for accessibility.
     */
    private class RegisterCallback implements Callback<Customer> {
        private String mPassword;

        public RegisterCallback(String password) {
            mPassword = password;
        }

        @Override
        public void onResponse(Customer response) {
            // The current customer now that registration is over.
            Customer current = App.getInstance().getCurrentCustomer();
            // Whether or not there is a guest customer whose stored basket needs to be transferred over to the newly
            // created customer.
            StorableBasket.Result storedBasket = App.getInstance().getStorableBasket().getStoredResult();
            // The current customer is read before onLogin runs, so it is still the pre-login one.
            // Example: a guest with a stored basket of 2 items gives true; a non-guest customer,
            // or a missing or empty basket, gives false.
            boolean transferCart = current != null && "guest".equals(current.getAuthType())
                    && storedBasket != null && storedBasket.getItems() != null && !storedBasket.getItems().isEmpty();
            // onLogin receives false exactly when a basket transfer follows.
            LoginUtil.onLogin(mPassword, response, !transferCart);
            AnalyticsUtil.INSTANCE.trackEventAccountCreated();

            mToolbar.announceForAccessibility("New account was created");

            // With a transfer pending, finishing waits for the event handled in onBasketsMerged.
            if (transferCart) {
                TransferBasketService.transferBasket(LoginAndSignUpActivity.this, storedBasket, current, response);
            } else {
                finishLogin();
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            Timber.e(throwable, null);
            hideProgress();
            // The generic message is used when the error is not a DemandwareException or its fault
            // type is not one of the known ones.
            String errorMessage = null;
            if (throwable instanceof DemandwareException) {
                DemandwareException exception = (DemandwareException) throwable;
                errorMessage = getErrorMessageForKnownSignupError(exception);
            }
            if (errorMessage == null) {
                errorMessage = getString(R.string.create_account_error_unknown);
            }
            Toast.makeText(LoginAndSignUpActivity.this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    private class SignInCallback implements Callback<Customer> {
        private String mPassword;

        public SignInCallback(String password) {
            mPassword = password;
        }

        @Override
        public void onResponse(Customer response) {
            // The current customer now that login is over.
            Customer current = App.getInstance().getCurrentCustomer();
            // Whether or not there is a guest customer whose stored basket needs to be transferred over to the
            // signed-in customer.
            StorableBasket.Result storedBasket = App.getInstance().getStorableBasket().getStoredResult();
            boolean transferCart = current != null && "guest".equals(current.getAuthType())
                    && storedBasket != null && storedBasket.getItems() != null && !storedBasket.getItems().isEmpty();
            LoginUtil.onLogin(mPassword, response, !transferCart);
            // Reports how many sign-ins failed before this one in the same activity.
            AnalyticsUtil.INSTANCE.trackEventSignedIn(mFailedAttempts);
            if (transferCart) {
                TransferBasketService.transferBasket(LoginAndSignUpActivity.this, storedBasket, current, response);
            } else {
                finishLogin();
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            // Counted before anything else, so the next successful sign-in reports it.
            mFailedAttempts++;
            Timber.e(throwable, null);
            hideProgress();
            Toast.makeText(LoginAndSignUpActivity.this, R.string.login_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps three known fault types to their messages. A null fault type or any other type returns
     * null, so the caller falls back to the generic text.
     */
    private String getErrorMessageForKnownSignupError(DemandwareException exception) {
        String type = exception.getFaultType();
        if (type != null) {
            switch (type) {
                case "InvalidEmailException":
                    return getString(R.string.create_account_error_invalid_email);
                case "InvalidPasswordException":
                    return getString(R.string.create_account_error_invalid_password);
                case "LoginAlreadyInUseException":
                    return getString(R.string.create_account_error_login_in_use);
            }
        }
        return null;
    }

    private Uri getLoginSuccessAction() {
        // Reads the Uri that newIntent stored under this key.
        return getIntent().getExtras().getParcelable("action_on_login_success");
    }

    private boolean shouldDisplayCheckAsGuest() {
        // Matches "checkout" anywhere in the Uri's full string, not only in its host or path.
        return getLoginSuccessAction() != null && getLoginSuccessAction()
            .toString().contains("checkout"); //TODO: check for hostname as well?
    }

    private void handleSuccessAction() {
        Uri uri = getLoginSuccessAction();
        if (uri != null) {
            Navigator.navigateToUri(LoginAndSignUpActivity.this, uri);
        }
    }

    /**
     * Runs on the main thread once the basket transfer reports back. Every branch ends in
     * finishLogin, either at once or after the user taps OK in a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onBasketsMerged(TransferBasketEvent event) {
        if (event.exceptions.isEmpty()) {
            // No problems! Navigate appropriately.
            finishLogin();
        } else {
            // Something went wrong. Check things out.
            ArrayList<DemandwareException> demandwareExceptions = new ArrayList<>();
            boolean anyOtherExceptions = false;
            for (Exception exception : event.exceptions) {
                if (exception instanceof DemandwareException) {
                    demandwareExceptions.add((DemandwareException) exception);
                } else {
                    anyOtherExceptions = true;
                }
            }

            // This dialog appears only when every exception was a DemandwareException.
            if (!demandwareExceptions.isEmpty() && !anyOtherExceptions) {
                // There were only demandware exceptions. Show as a message but allow a move forward.
                String message = "";
                for (DemandwareException exception : demandwareExceptions) {
                    // Each message gets its own line.
                    message += App.getInstance().getMessageHelper().getErrorMessage(exception) + "\n";
                }
                AlertDialog.Builder alert = new AlertDialog.Builder(LoginAndSignUpActivity.this);
                alert.setTitle(R.string.login_problem_title);
                // The dialog can't be cancelled, so the OK button is the only way out, and it
                // always reaches finishLogin.
                alert.setCancelable(false);
                // trim drops the trailing newline added after the last message.
                alert.setMessage(message.trim());
                alert.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finishLogin();
                    }
                });
                alert.show();
            }

            // When any other exception is present, only this generic dialog shows, even if
            // DemandwareExceptions occurred too.
            if (anyOtherExceptions) {
                // There were other exceptions. Show an error message and bounce the user out entirely.
                AlertDialog.Builder alert = new AlertDialog.Builder(LoginAndSignUpActivity.this);
                alert.setTitle(R.string.login_problem_title);
                alert.setCancelable(false);
                alert.setMessage(R.string.login_problem_unknown);
                alert.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finishLogin();
                    }
                });
                alert.show();
            }
        }
    }

    private void finishLogin() {
        // Navigation to the success Uri starts before RESULT_OK is set and the activity finishes.
        handleSuccessAction();
        setResult(RESULT_OK);
        finish();
    }
}
