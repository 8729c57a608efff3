/*
 * Screen for picking or scanning a credit card, entering a billing address, and saving both to the
 * shopping basket through the app's basket manager. The toolbar's done item runs savePayment. It
 * checks for a card and for a complete address from the embedded AddressFragment, then starts a
 * chain of asynchronous callbacks. A scanned card is added as a payment instrument first, and then
 * the billing address is created. If the use-as-shipping box is ticked and the country matches the
 * store country, the same address is also set on a shipment. A successful chain sets RESULT_OK and
 * finishes; each failure hides progress and shows a snackbar.
 */
package com.cyvevex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.commit451.teleprinter.Teleprinter;
import com.google.android.material.snackbar.Snackbar;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.event.FormActionDoneEvent;
import com.cyvevex.fragment.AddressFragment;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.util.Navigator;

import io.card.payment.CreditCard;
import io.getpivot.api.Callback;
import io.getpivot.demandware.api.request.BasketPaymentInstrumentRequest;
import io.getpivot.demandware.api.request.OrderPaymentCardRequest;
import io.getpivot.demandware.cardio.CardMapper;
import io.getpivot.demandware.model.Address;
import io.getpivot.demandware.model.Basket;
import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.model.OrderPaymentInstrument;
import io.getpivot.demandware.model.PaymentCard;
import io.getpivot.demandware.model.Shipment;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class AddCreditCardPaymentActivity extends ProgressActivity implements AddressFragment.OnAddressChangeListener {

    /**
     * Request codes that tell the address-picker result apart from the card-scan result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_ADDRESS = 1;
    private static final int REQUEST_CARD_SCAN = 123;

    /**
     * onViewCreated reads both extras back under these keys. Either may be null: with no
     * instrument the screen shows the no-payment text, and with no address the store country is
     * assumed.
     */
    public static Intent newIntent(Context context, OrderPaymentInstrument currentPaymentInstrument, OrderAddress currentBillingAddress) {
        final Intent intent = new Intent(context, AddCreditCardPaymentActivity.class);
        intent.putExtra("payment_instrument", currentPaymentInstrument);
        intent.putExtra("address", currentBillingAddress);

        return intent;
    }

    @BindView(R.id.root)
    ViewGroup mRoot;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.text_cc)
    TextView mTextCreditCard;
    @BindView(R.id.icon_cc)
    ImageView mIconCreditCard;
    @BindView(R.id.use_as_shipping_checkbox)
    CheckBox mUseAsShippingCheckBox;
    @BindView(R.id.use_as_shipping_root)
    ViewGroup mUseAsShippingRoot;

    /**
     * Used only to hide the soft keyboard when a save starts.
     */
    private Teleprinter mTeleprinter;

    /**
     * Toolbar view of the done menu item; onEvent moves focus and the accessibility hint to it.
     */
    private View mDoneActionView;

    private AddressFragment mAddressFragment;
    /**
     * Set only from a card scan. When non-null it takes priority over the passed-in instrument,
     * both for the text shown and for what savePayment sends.
     */
    private OrderPaymentCardRequest mPaymentCardRequest;
    private OrderPaymentInstrument mCurrentPaymentInstrument;
    /**
     * Built from the fragment at save time and read again by mAddPaymentInstrumentCallback to
     * continue the chain.
     */
    private OrderAddress mCreatedBillingAddress;

    //Our own form validation stuff for Selling in the US
    private List<String> mUsShippingStateCodes;

    /**
     * Last country and state passed to updateUseAsShippingVisibilityForCountry, so a change to
     * only one of them can be re-evaluated with the other.
     */
    private String mCountryCode;
    private String mStateCode;

    /**
     * First step when a scanned card is saved; on success it continues with the billing address.
     */
    private final Callback<LushBasket> mAddPaymentInstrumentCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(LushBasket basket) {
            // savePayment sets mCreatedBillingAddress before this request, so the usual path
            // creates the billing address. With no created address, it finishes only if the basket
            // already has a billing address; otherwise it shows an error.
            if (basket.getBillingAddress() == null || mCreatedBillingAddress != null) {
                if (mCreatedBillingAddress != null) {
                    App.getInstance().getBasketManager().createBillingAddress(mCreatedBillingAddress, mUpdateBillingAddressCallback);
                    return;
                } else {
                    Timber.e("Error because we are trying to set the billing address, but there is none");
                    hideProgress();
                    showError();
                }
            } else {
                setResult(Activity.RESULT_OK);
                finish();
                return;
            }
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            hideProgress();
            showError();
        }
    };
    private final Callback<LushBasket> mUpdateBillingAddressCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(LushBasket basket) {
            // The shipping step runs only when the box is ticked and the returned billing address
            // has the store's country code; any other case ends the screen here.
            if (mUseAsShippingCheckBox.isChecked() && basket.getBillingAddress() != null && App.getInstance().getPrefs().getStoreCountryCode().equals(basket.getBillingAddress().getCountryCode())) {
                updateShippingAddress(basket.getBillingAddress());
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            hideProgress();
            showError();
        }
    };
    /**
     * Last step of the chain, used for both a new shipment and an existing one.
     */
    private final Callback<LushBasket> mCreateShipmentCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(LushBasket basket) {
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            hideProgress();
            // Shows the generic error text rather than showError's address message.
            Snackbar.make(mRoot, R.string.error_generic_message, Snackbar.LENGTH_LONG).show();
        }
    };

    @OnClick(R.id.add_cc_camera)
    void onAddCreditCardClicked() {
        // The scan result comes back in onActivityResult under REQUEST_CARD_SCAN.
        Navigator.navigateToCardIOActivity(this, REQUEST_CARD_SCAN);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so onEvent runs only while the activity is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void pleaseSetContentView() {
        // Supplies the layout that holds every view the bound fields refer to.
        setContentView(R.layout.activity_add_credit_card_payment);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mTeleprinter = new Teleprinter(this);
        //Setup United States List of Accepted States
        mUsShippingStateCodes = Arrays.asList(getResources().getStringArray(R.array.countryStateCodeListUS));
        mToolbarTitle.setText(R.string.payment_title);

        mToolbar.inflateMenu(R.menu.add_payment);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_load_address:
                        Navigator.navigateToCustomerAddressesForResult(AddCreditCardPaymentActivity.this, REQUEST_CODE_SELECT_ADDRESS);
                        return true;

                    case R.id.menu_done:
                        savePayment();
                        return true;
                }
                return false;
            }
        });

        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationContentDescription(R.string.back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Looked up after inflateMenu, so the done item is already part of the toolbar.
        mDoneActionView = mToolbar.findViewById(R.id.menu_done);

        final OrderAddress currentBillingAddress = getIntent().getParcelableExtra("address");
        mCurrentPaymentInstrument = getIntent().getParcelableExtra("payment_instrument");
        // mPaymentCardRequest is still null here, so this shows the passed-in card or the
        // no-payment text.
        bindPayment();

        // A fragment restored under this tag is reused. A new one is created and committed only
        // when none exists, and the visibility check runs only in that case.
        mAddressFragment = (AddressFragment) getSupportFragmentManager().findFragmentByTag("fragment_address");
        if (mAddressFragment == null) {
            mAddressFragment = AddressFragment.newInstance(currentBillingAddress, null, false);
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.address_container, mAddressFragment, "fragment_address");
            transaction.commit();
            // With no billing address, the store country is used with no state.
            updateUseAsShippingVisibilityForCountry(currentBillingAddress == null ? App.getInstance().getPrefs().getStoreCountryCode() : currentBillingAddress.getCountryCode(),
                    currentBillingAddress != null ? currentBillingAddress.getStateCode() : null);
        }

        // The indicator starts green; updateCreditCardValidationIndicator turns it red when a save
        // or scan finds no card.
        updateCreditCardIndicatorAndTextColor(R.color.green);
    }

    /**
     * Display priority: a scanned card first, then the passed-in instrument's card, then the
     * no-payment text.
     */
    private void bindPayment() {
        if (mPaymentCardRequest != null) {
            bindPaymentCardRequest(mPaymentCardRequest);
        } else if (mCurrentPaymentInstrument != null && mCurrentPaymentInstrument.getPaymentCard() != null) {
            bindPaymentCard(mCurrentPaymentInstrument.getPaymentCard());
        } else {
            mTextCreditCard.setText(R.string.no_payment);
        }
    }

    private void bindPaymentCard(PaymentCard paymentCard) {
        Timber.d("binding payment card");
        mTextCreditCard.setText(paymentCard.getMaskedNumber());
    }

    /**
     * Replaces every character except the last four with '*'. For example, 1234567812345678
     * becomes ************5678. A number of four or fewer characters stays unmasked because len -
     * 4 is then zero or less.
     */
    private void bindPaymentCardRequest(OrderPaymentCardRequest paymentCardRequest) {
        Timber.d("binding paymentcardrequest");
        String last4 = "";
        for (int i = 0, len = paymentCardRequest.getNumber().length(); i < len; i++) {
            if (i < (len - 4)) {
                last4 += "*";
            } else {
                last4 += paymentCardRequest.getNumber().charAt(i);
            }
        }
        mTextCreditCard.setText(last4);
    }

    /**
     * The indicator is refreshed before the card check, so a missing card turns it red as well as
     * showing the toast. A null address from the fragment is treated as incomplete, and nothing is
     * sent.
     */
    private void savePayment() {
        updateCreditCardValidationIndicator();
        if (!hasPaymentCard()) {
            Toast.makeText(this, R.string.select_payment, Toast.LENGTH_SHORT).show();
            return;
        }

        mCreatedBillingAddress = mAddressFragment.createAddress();
        if (mCreatedBillingAddress == null) {
            Toast.makeText(this, R.string.billing_address_incomplete, Toast.LENGTH_SHORT).show();
        } else {
            showProgress();
            mTeleprinter.hideKeyboard();

            if (mPaymentCardRequest != null) {
                // The holder name joins the billing first and last names with one space; for
                // example, Ana and Lee give "Ana Lee".
                mPaymentCardRequest.setHolder(mCreatedBillingAddress.getFirstName() + " " + mCreatedBillingAddress.getLastName());
                BasketPaymentInstrumentRequest paymentMethodRequest = BasketPaymentInstrumentRequest.createWithNewPaymentMethod("CREDIT_CARD");
                paymentMethodRequest.setPaymentCard(mPaymentCardRequest);
                App.getInstance().getBasketManager().addPaymentInstrument(paymentMethodRequest, mAddPaymentInstrumentCallback);
            } else {
                // Without a scanned card, only the billing address is sent, and the passed-in
                // instrument is left as it is.
                App.getInstance().getBasketManager().createBillingAddress(mCreatedBillingAddress, mUpdateBillingAddressCallback);
            }
        }
    }

    @Override
    public void showError() {
        Snackbar.make(mRoot, R.string.error_address_message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked address is used only on RESULT_OK and is converted to an order address before
        // the fragment shows it.
        if (requestCode == REQUEST_CODE_SELECT_ADDRESS) {
            if (resultCode == RESULT_OK) {
                final Address address = data.getParcelableExtra("chosen_address");
                final OrderAddress orderAddress = OrderAddress.create(address);

                mAddressFragment.bindAddress(orderAddress);
            }
        } else if (requestCode == REQUEST_CARD_SCAN) {
            // The card request is replaced only when the scan result extra is present.
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                final CreditCard result = data.getParcelableExtra("io.card.payment.scanResult");
                mPaymentCardRequest = CardMapper.map(result);
                bindPaymentCardRequest(mPaymentCardRequest);
            }

            // This runs for any scan result, including a cancelled one, so the colour always
            // reflects whether a card is now available.
            updateCreditCardValidationIndicator();
        }
    }

    /**
     * The parameter shares its name with the field, so the new country is paired with the last
     * stored state. The called method then stores both.
     */
    @Override
    public void onCountryChanged(final String mCountryCode) {
        updateUseAsShippingVisibilityForCountry(mCountryCode, mStateCode);
    }

    @Override
    public void onStateChanged(final String mStateCode) {
        // Here the new state is paired with the last stored country.
        updateUseAsShippingVisibilityForCountry(mCountryCode, mStateCode);
    }

    @Subscribe
    public void onEvent(FormActionDoneEvent event) {
        ViewCompat.setAccessibilityDelegate(mDoneActionView, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.setHintText(getString(R.string.doneProductAccessibility));
            }
        });

        mDoneActionView.requestFocus();
        mDoneActionView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    private void updateUseAsShippingVisibilityForCountry(final String countryCode, final String stateCode) {
        mCountryCode = countryCode;
        mStateCode = stateCode;

        final String storeCountry = App.getInstance().getPrefs().getStoreCountryCode();

        // && binds tighter than ||, so the option shows in three cases: the store country with no
        // state, any non-US country, or a US state in the accepted list. With a US state outside
        // the list it is hidden, unless that state is null and the store country is also US.
        if (storeCountry.equals(countryCode) && stateCode == null || !"US".equals(countryCode) || mUsShippingStateCodes.contains(stateCode)) {
            mUseAsShippingRoot.setVisibility(View.VISIBLE);
        } else {
            // The box is unticked when hidden, so mUpdateBillingAddressCallback cannot copy the
            // address to shipping.
            mUseAsShippingCheckBox.setChecked(false);
            mUseAsShippingRoot.setVisibility(View.GONE);
        }
    }

    private void updateCreditCardValidationIndicator() {
        final int green = R.color.green;
        final int red = R.color.red;

        // Green when hasPaymentCard finds a scanned card or a passed-in card, otherwise red.
        updateCreditCardIndicatorAndTextColor(hasPaymentCard() ? green : red);
    }

    /**
     * The card icon and the card text share one colour, resolved from the colour resource.
     */
    private void updateCreditCardIndicatorAndTextColor(int colorRes) {
        final int color = ContextCompat.getColor(this, colorRes);

        final Drawable iconDrawable = mIconCreditCard.getDrawable();
        DrawableCompat.setTint(iconDrawable, color);
        mTextCreditCard.setTextColor(color);
    }

    /**
     * True for a scanned card, or for an instrument that was passed in with a payment card.
     */
    private boolean hasPaymentCard() {
        return mPaymentCardRequest != null || (mCurrentPaymentInstrument != null && mCurrentPaymentInstrument.getPaymentCard() != null);
    }

    /**
     * Works from the locally cached basket. With no basket or no shipments, a new shipment
     * carrying this address is created; otherwise the address is set on the first shipment only.
     * Both paths end in mCreateShipmentCallback.
     */
    private void updateShippingAddress(final OrderAddress orderAddress) {
        final Basket localBasket = App.getInstance().getBasketManager().getLocalBasket();
        if (localBasket == null || localBasket.getShipments() == null || localBasket.getShipments().isEmpty()) {
            final Shipment shipment = Shipment.create();

            shipment.setShippingAddress(orderAddress);
            App.getInstance().getBasketManager().createShipment(shipment, mCreateShipmentCallback);
        } else {
            final Shipment shipment = localBasket.getShipments().get(0);
            App.getInstance().getBasketManager().createShipmentShippingAddress(shipment.getShipmentId(), orderAddress, mCreateShipmentCallback);
        }
    }
}
