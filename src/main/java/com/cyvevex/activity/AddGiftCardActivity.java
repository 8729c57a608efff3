/*
 * Lets a customer enter or scan a gift card number, with a PIN for card numbers that need one, and
 * attaches the card as a gift certificate payment. A valid submit chains asynchronous calls
 * through the callback fields. It fetches the customer's existing gift certificates, rejects a
 * duplicate, then looks up the balance. After that it either adds the card to the basket for a
 * guest, or saves it to the customer's account and re-fetches the list to confirm it.
 * mCardNumberToAdd and mCardPinToAdd are captured on submit and read by the later steps. The
 * progress bar's visibility serves as the in-flight flag, so a second submit is ignored until that
 * bar is hidden again.
 */
package com.cyvevex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.commit451.teleprinter.Teleprinter;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.api.response.GiftCardBalanceResponse;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrument;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrumentRequest;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrumentResult;
import com.cyvevex.util.GiftCardUtil;
import com.cyvevex.util.Navigator;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.request.BasketPaymentInstrumentRequest;
import io.getpivot.demandware.api.request.CustomerPaymentInstrumentRequest;
import io.getpivot.demandware.exception.DemandwareException;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.CustomerPaymentInstrument;

import java.util.List;

import timber.log.Timber;

/**
 * The Activity used for adding a Gift Card.
 */
public class AddGiftCardActivity extends ButterKnifeActivity {
    /**
     * Builds the explicit intent that opens this screen; it carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AddGiftCardActivity.class);
    }

    /**
     * The Teleprinter for handling the keyboard.
     */
    Teleprinter mTeleprinter;

    /**
     * The title text view.
     */
    @BindView(R.id.text_toolbar_title)
    TextView mToolbarTitle;

    /**
     * The screen toolbar.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * The edit text for the card number.
     */
    @BindView(R.id.edit_card_number)
    EditText mTextCardNumber;

    /**
     * The edit text for the card PIN.
     */
    @BindView(R.id.edit_card_pin)
    EditText mTextCardPin;

    /**
     * The button for doing an add.
     */
    @BindView(R.id.button_add_card)
    Button mButtonAddCard;

    /**
     * The progress overlay for add.
     */
    @BindView(R.id.progress)
    ProgressBar mProgress;

    /**
     * The card number for the add operation.
     */
    private String mCardNumberToAdd;

    /**
     * The card PIN to use for the add operation.
     */
    private String mCardPinToAdd;

    /**
     * Handles the scan button click.
     */
    @OnClick(R.id.button_scan)
    void onScanClicked() {
        // Request code 1 is the value onActivityResult checks in order to pick up the scanned
        // number.
        Navigator.navigateToScanGiftCardActivity(this, 1);
    }

    /**
     * Handles the add button click.
     */
    @OnClick(R.id.button_add_card)
    void onAddCardClicked() {
        // The progress bar stays visible from submit until a failure path hides it, so repeated
        // taps or editor actions during the request chain are dropped here.
        if (isAddCardInProgress()) {
            return;
        }

        // The trimmed values are stored in fields because the callbacks run later and read these
        // fields rather than the live edit texts, which the user may keep editing.
        mCardNumberToAdd = mTextCardNumber.getText().toString().trim();
        boolean isPinEnabledCardNumber = GiftCardUtil.isPinEnabledCardNumber(mCardNumberToAdd);
        // The PIN is null for a card that takes no PIN, and the balance lookup then receives that
        // null.
        mCardPinToAdd = isPinEnabledCardNumber ? mTextCardPin.getText().toString().trim() : null;

        // The number must be exactly 21 digits and, for a PIN card, the PIN exactly 4 digits. For
        // example, a 20-digit entry or a PIN of 123 shows this dialog and starts no request. The
        // && short-circuit keeps matches from being called on the null PIN of a non-PIN card.
        if (!mCardNumberToAdd.matches("[0-9]{21}")
                || (isPinEnabledCardNumber && !mCardPinToAdd.matches("[0-9]{4}"))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AddGiftCardActivity.this);
            builder.setTitle(R.string.message_not_add_gift_card_invalid_number);
            builder.setMessage(R.string.message_not_add_gift_card);
            builder.setPositiveButton(R.string.dialog_button_ok, null);
            builder.show();
        } else {
            // Showing progress first marks the request as in flight for isAddCardInProgress.
            showProgress();
            Customer customer = App.getInstance().getCurrentCustomer();
            // With no current customer the request is abandoned without a message, after the
            // button is restored.
            if (customer == null) { hideProgress(); return; }

            // First step of the chain; mGiftCardsCallback continues it.
            App.getInstance().getApi().getCustomerPaymentInstruments(
                    customer.getCustomerId(),
                    "GIFT_CERTIFICATE",
                    mGiftCardsCallback);
        }
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_add_giftcard);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mTeleprinter = new Teleprinter(this);

        mToolbarTitle.setText(R.string.activity_label_add_gift_card);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        mToolbar.setNavigationContentDescription(R.string.activity_back_navigation);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The button starts disabled, and the number watcher enables it once the field holds any
        // text.
        mButtonAddCard.setEnabled(false);

        mTextCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mButtonAddCard.setEnabled(false);
                } else {
                    mButtonAddCard.setEnabled(true);
                }

                // INVISIBLE rather than GONE keeps the PIN field's space in the layout, so the
                // form does not shift as the number switches between PIN and non-PIN forms.
                mTextCardPin.setVisibility(GiftCardUtil.isPinEnabledCardNumber(s.toString())
                        ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing.
            }
        });

        mTextCardNumber.setOnEditorActionListener(mOnEditorActionListener);
        // Replaces the field's accessibility info. The hint is blanked and, when the field is
        // empty, the card number label is announced as its text instead.
        ViewCompat.setAccessibilityDelegate(mTextCardNumber, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(v, info);

                // Clear the hint text.
                info.setHintText("");

                String text = mTextCardNumber.getText().toString();
                if (text.isEmpty()) {
                    info.setText(getString(R.string.text_card_number));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This matches the request code passed to the scan screen in onScanClicked; a cancelled
        // scan leaves the fields unchanged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String cardNumber = data.getStringExtra(ScanGiftCardActivity.EXTRA_RESULT);
                mTextCardNumber.setText(cardNumber);
                // A PIN card waits for the user to type the PIN. Any other card is submitted at
                // once through the same click handler the button uses, including its validation.
                if (GiftCardUtil.isPinEnabledCardNumber(cardNumber)) {
                    mTextCardPin.requestFocus();
                } else {
                    mButtonAddCard.callOnClick();
                }
            }
        }
    }

    /**
     * Fades the button nearly out and the progress bar in; the now-visible progress bar is what
     * isAddCardInProgress tests.
     */
    private void showProgress() {
        mButtonAddCard.setEnabled(false);
        mButtonAddCard.animate().alpha(0.1f);

        mProgress.setVisibility(View.VISIBLE);
        mProgress.setAlpha(0f);
        // Clearing the listener drops the end listener set by hideProgress, which would otherwise
        // set the bar GONE when this fade-in finishes.
        mProgress.animate().setListener(null).alpha(1f);
    }

    private void hideProgress() {
        mButtonAddCard.setEnabled(true);
        mButtonAddCard.animate().alpha(1f);

        // Visibility only becomes GONE when the fade ends, so a tap during the fade-out still
        // counts as in progress and is ignored.
        mProgress.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgress.setVisibility(View.GONE);
            }
        });
    }

    private boolean isAddCardInProgress() { return mProgress.getVisibility() == View.VISIBLE; }

    /**
     * Every failure path goes through here, so the button is restored before the dialog appears.
     */
    private void showError(int messageResId) {
        hideProgress();

        AlertDialog.Builder builder = new AlertDialog.Builder(AddGiftCardActivity.this);
        builder.setTitle(R.string.error_generic_title);
        builder.setMessage(messageResId);
        builder.setPositiveButton(R.string.dialog_button_ok, null);
        builder.show();
    }

    /**
     * Compares the entered number with each listed instrument's gift card number; a null list
     * counts as not added.
     */
    private boolean isGiftCardAlreadyAdded(String cardNumberToAdd, List<LushCustomerPaymentInstrument> list) {
        if (list != null) {
            for (CustomerPaymentInstrument paymentInstrument : list) {
                if (cardNumberToAdd.equals(((LushCustomerPaymentInstrument)paymentInstrument).getGiftCardNumber())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Attached only to the card number field. For a PIN card it returns false, so the editor
     * action is not consumed and the user can go on to the PIN. Otherwise the action submits and
     * hides the keyboard.
     */
    private final TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId,
                                      KeyEvent event) {
            if (view == mTextCardNumber) {
                if (GiftCardUtil.isPinEnabledCardNumber(view.getText().toString())) {
                    return false;
                }
            }
            mButtonAddCard.callOnClick();
            mTeleprinter.hideKeyboard();
            return true;
        }
    };

    /**
     * The balance response's contents are never read; a successful lookup only acts as the gate
     * for adding the card.
     */
    private final Callback<GiftCardBalanceResponse> mGiftCardBalanceCallback
            = new Callback<GiftCardBalanceResponse>() {
        @Override
        public void onResponse(GiftCardBalanceResponse response) {
            // This request is only sent on the registered-customer branch below.
            CustomerPaymentInstrumentRequest request = LushCustomerPaymentInstrumentRequest.create();
            request.setGiftCertificateCode(mCardNumberToAdd);
            request.setPaymentMethodId("GIFT_CERTIFICATE");

            final Customer customer = App.getInstance().getCurrentCustomer();
            if (customer == null) { hideProgress(); return; }

            // If we have a guest customer then add the gift certificate to the basket.
            if ("guest".equalsIgnoreCase(customer.getAuthType())) {
                // Add to basket.
                BasketPaymentInstrumentRequest basketRequest
                        = BasketPaymentInstrumentRequest.createWithNewPaymentMethod(
                        "GIFT_CERTIFICATE");
                basketRequest.setGiftCertificateCode(mCardNumberToAdd);
                App.getInstance().getBasketManager().addPaymentInstrument(
                        basketRequest,
                        mApplyGiftCardCallback);
            } else {
                // A registered customer gets the card saved to the account, and
                // mAddGiftCardCallback then verifies it.
                App.getInstance().getApi().addCustomerPaymentInstrument(
                        customer.getCustomerId(),
                        request,
                        mAddGiftCardCallback);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t);
            showError(R.string.message_not_add_gift_card);
        }
    };

    /**
     * Final step for guests: the basket accepted the card, so the screen returns RESULT_OK without
     * any extra.
     */
    private final Callback<LushBasket> mApplyGiftCardCallback
            = new Callback<LushBasket>() {
        @Override
        public void onResponse(LushBasket basket) {
            hideProgress();

            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void onFailure(Throwable t) {
            hideProgress();

            // Only the API exception's status details are searched, and the match is
            // case-insensitive. Details containing the not-found phrase get the invalid-number
            // message; every other failure gets the generic error.
            if (t instanceof DemandwareException) {
                String error = ((DemandwareException)t).getStatusDetailsMessage();
                if (error != null && !error.isEmpty()) {
                    // Check to see if this is an invalid card number.
                    if (error.toLowerCase().contains("your gift card could not be found")) {
                        showError(R.string.message_not_add_gift_card_invalid_number);
                        return;
                    }
                }
            }

            Timber.e(t);
            showError(R.string.message_not_add_gift_card_error);
        }
    };

    /**
     * The add response itself is not used; success leads to a re-fetch of the account's gift
     * certificates.
     */
    private final Callback<LushCustomerPaymentInstrument> mAddGiftCardCallback
            = new Callback<LushCustomerPaymentInstrument>() {
        @Override
        public void onResponse(LushCustomerPaymentInstrument addedPaymentInstrument) {
            final Customer customer = App.getInstance().getCurrentCustomer();
            if (customer == null) { hideProgress(); return; }
            // Ensure the payment method was attached to the customer.
            App.getInstance().getApi().getCustomerPaymentInstruments(
                    customer.getCustomerId(),
                    "GIFT_CERTIFICATE",
                    mGiftCardsConfirmationCallback);
        }

        @Override
        public void onFailure(Throwable t) {
            // Unlike the basket path, this checks the plain message of any throwable for the
            // not-found phrase.
            String error = t.getMessage();
            if (error != null && !error.isEmpty()) {
                // Check to see if this is an invalid card number.
                if (error.toLowerCase().contains("your gift card could not be found")) {
                    showError(R.string.message_not_add_gift_card_invalid_number);
                    return;
                }
            }

            Timber.e(t);
            showError(R.string.message_not_add_gift_card_error);
        }
    };

    /**
     * Passes only when the re-fetched list holds an instrument whose gift card number equals the
     * submitted one. A null or empty list, or no match, shows the error even though the add call
     * succeeded.
     */
    private final Callback<LushCustomerPaymentInstrumentResult> mGiftCardsConfirmationCallback
            = new Callback<LushCustomerPaymentInstrumentResult>() {
        @Override
        public void onResponse(LushCustomerPaymentInstrumentResult response) {
            if (response.getData() != null && !response.getData().isEmpty()) {
                for (final LushCustomerPaymentInstrument paymentInstrument : response.getData()) {
                    if (mCardNumberToAdd.equals(paymentInstrument.getGiftCardNumber())) {
                        Intent intent = new Intent();
                        // The matching instrument goes back to the caller under the key gift_card.
                        intent.putExtra("gift_card", paymentInstrument);

                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        return;
                    }
                }
            }

            showError(R.string.message_not_add_gift_card_error);
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t);
            showError(R.string.message_not_add_gift_card_error);
        }
    };

    /**
     * Handles the first step's result. A card already on the account stops the chain with a
     * specific error; otherwise the balance lookup runs with the stored number and PIN.
     */
    private final Callback<LushCustomerPaymentInstrumentResult> mGiftCardsCallback
            = new Callback<LushCustomerPaymentInstrumentResult>() {
        @Override
        public void onResponse(LushCustomerPaymentInstrumentResult response) {
            // Check to see if the card has already been added.
            if (response.getData() != null
                    && isGiftCardAlreadyAdded(mCardNumberToAdd, response.getData())) {
                showError(R.string.error_gift_card_already_added);
            } else {
                App.getInstance().getApi().getGiftCardBalance(
                        mCardNumberToAdd,
                        mCardPinToAdd,
                        mGiftCardBalanceCallback);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t);
            showError(R.string.message_not_add_gift_card_error);
        }
    };
}
