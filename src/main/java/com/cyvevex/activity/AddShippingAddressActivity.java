/*
 * Collects a shipping address in an embedded address form, checks it with the address verification
 * API, and saves it on the local basket's first shipment before finishing with RESULT_OK. The done
 * menu item starts the chain. Verification either goes straight to updateAddress or, when the
 * server recommends alternatives, opens the suggestion screen with request code 1, whose chosen
 * address comes back through onActivityResult into the same updateAddress step. The shipment
 * callback then copies the saved address to billing if the checkbox is ticked. The mAddress field
 * carries the address between these asynchronous steps.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.commit451.teleprinter.Teleprinter;
import com.google.android.material.snackbar.Snackbar;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.api.response.AddressVerificationResponse;
import com.cyvevex.event.FormActionDoneEvent;
import com.cyvevex.fragment.AddressFragment;
import com.cyvevex.model.LushShipment;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.util.Navigator;

import io.getpivot.api.Callback;
import io.getpivot.demandware.model.Address;
import io.getpivot.demandware.model.Basket;
import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.model.Shipment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class AddShippingAddressActivity extends ProgressActivity implements AddressFragment.OnAddressChangeListener {
    public static Intent newIntent(Context context, OrderAddress address) {
        Intent intent = new Intent(context, AddShippingAddressActivity.class);
        intent.putExtra("address", address);
        return intent;
    }

    @BindView(R.id.root)
    ViewGroup mRoot;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.use_as_billing_address)
    CheckBox mUseAsBillingAddressCheckBox;

    AddressFragment mAddressFragment;
    Teleprinter mTeleprinter;
    /**
     * The address currently being submitted, set either from the form or from the suggestion
     * screen and read by updateAddress.
     */
    OrderAddress mAddress;
    View mDoneActionView;

    /**
     * No response, a null recommendation list or an empty one means the address is accepted as
     * typed; any recommendation hands the choice to the suggestion screen under request code 1.
     */
    private final Callback<AddressVerificationResponse> mAddressVerificationCallback = new Callback<AddressVerificationResponse>() {
        @Override
        public void onResponse(AddressVerificationResponse response) {
            if (response == null || response.getRecommendations() == null || response.getRecommendations().isEmpty()) {
                updateAddress();
            } else {
                // Progress is hidden because the flow pauses until the suggestion screen returns;
                // updateAddress shows it again.
                hideProgress();
                Navigator.navigateToAddressSuggestions(AddShippingAddressActivity.this, response, 1);
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            // A failed verification does not block saving; the unverified address is stored
            // anyway.
            Timber.e(throwable, null);
            updateAddress();
        }
    };

    /**
     * Runs after the shipment address is saved, whether a new shipment was created or an existing
     * one updated.
     */
    private final Callback<LushBasket> mCreateShipmentCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(LushBasket basket) {
            boolean useAsBilling = mUseAsBillingAddressCheckBox.isChecked();
            // Billing is copied only when the box is ticked and the returned basket holds a
            // shipment; for example, a ticked box with an empty shipment list finishes without
            // setting billing.
            if (useAsBilling && basket.getShipments() != null && !basket.getShipments().isEmpty()) {
                // Uses the address as stored on the returned first shipment rather than mAddress,
                // so billing matches what was saved.
                LushShipment shipment = (LushShipment) basket.getShipments().get(0);
                App.getInstance().getBasketManager().createBillingAddress(shipment.getShippingAddress(), mUpdateBillingAddressCallback);
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            Timber.e(throwable, null);
            // The activity stays open with the form intact, so the user can press done again to
            // retry.
            hideProgress();
            Snackbar.make(mRoot, R.string.error_shipment_update, Snackbar.LENGTH_LONG).show();
        }
    };

    /**
     * Final step of the billing branch; success ends the screen with RESULT_OK, just like the
     * shipping-only branch.
     */
    private final Callback<LushBasket> mUpdateBillingAddressCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(LushBasket basket) {
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailure(Throwable throwable) {
            Timber.e(throwable, null);
            hideProgress();
            showError();
        }
    };

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_add_shipping_address);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so FormActionDoneEvent is handled only while
        // the screen is visible; keep this paired with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mTeleprinter = new Teleprinter(this);
        mToolbarTitle.setText(R.string.add_shipping_address_toolbar_title);
        mToolbar.inflateMenu(R.menu.menu_add_shipping_address);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.done_action: {
                        // A null from the form means it failed its own validation, so nothing is
                        // sent and only a toast is shown.
                        mAddress = mAddressFragment.createAddress();
                        if (mAddress == null) {
                            Toast.makeText(AddShippingAddressActivity.this, R.string.error_address_invalid, Toast.LENGTH_SHORT).show();
                        } else {
                            mTeleprinter.hideKeyboard();
                            showProgress();
                            App.getInstance().getApi().verifyAddress(mAddress, mAddressVerificationCallback);
                        }
                        return true;
                    }
                    case R.id.choose_address: {
                        // Request code 2 picks a saved customer address to fill the form; it does
                        // not submit anything.
                        Navigator.navigateToCustomerAddressesForResult(AddShippingAddressActivity.this, 2);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        mToolbar.setNavigationIcon(R.drawable.ic_action_back);
        mToolbar.setNavigationContentDescription(R.string.action_back_description);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Looked up after inflateMenu so that onEvent can move accessibility focus to the done
        // item's view.
        mDoneActionView = mToolbar.findViewById(R.id.done_action);

        OrderAddress existingAddress = getIntent().getParcelableExtra("address");
        // Reuses a fragment the fragment manager restored after recreation, keeping entered values
        // and avoiding a second copy in the container.
        mAddressFragment = (AddressFragment) getSupportFragmentManager().findFragmentByTag("address_fragment");
        if (mAddressFragment == null) {
            // A new form starts from the address passed to newIntent, which may be absent, and
            // from the store country code.
            mAddressFragment = AddressFragment.newInstance(existingAddress, App.getInstance().getPrefs().getStoreCountryCode(), true);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.replace(R.id.address_fragment_container, mAddressFragment, "address_fragment");
            tx.commit();
        }
    }

    @Override
    public void onCountryChanged(String countryCode) {

    }

    @Override
    public void onStateChanged(String stateCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Back from the suggestion screen, the chosen address, original or recommended, is
            // saved without verifying it again; a cancel leaves the form as it was.
            case 1: {
                if (resultCode == RESULT_OK) {
                    mAddress = data.getParcelableExtra("chosen_address");
                    updateAddress();
                }
                break;
            }
            case 2: {
                if (resultCode == RESULT_OK) {
                    Address chosenAddress = data.getParcelableExtra("chosen_address");
                    // A saved customer Address is converted to an OrderAddress before the form
                    // shows it.
                    OrderAddress orderAddress = OrderAddress.create(chosenAddress);
                    mAddressFragment.bindAddress(orderAddress);
                }
            }
        }
    }

    /**
     * With no local basket or no shipments it creates a shipment carrying mAddress; otherwise it
     * sets mAddress on the first shipment by id. Both paths end in mCreateShipmentCallback.
     */
    private void updateAddress() {
        showProgress();
        Basket basket = App.getInstance().getBasketManager().getLocalBasket();
        if (basket == null || basket.getShipments() == null || basket.getShipments().isEmpty()) {
            Shipment shipment = Shipment.create();
            shipment.setShippingAddress(mAddress);
            App.getInstance().getBasketManager().createShipment(shipment, mCreateShipmentCallback);
        } else {
            Shipment shipment = basket.getShipments().get(0);
            App.getInstance().getBasketManager().createShipmentShippingAddress(shipment.getShipmentId(), mAddress, mCreateShipmentCallback);
        }
    }

    /**
     * When the form reports its last field done, this moves focus to the done button and gives it
     * a hint, so screen-reader users are led to submit.
     */
    @Subscribe
    public void onEvent(FormActionDoneEvent event) {
        ViewCompat.setAccessibilityDelegate(mDoneActionView, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setHintText(getString(R.string.accessibility_hint_next_step));
            }
        });
        mDoneActionView.requestFocus();
        mDoneActionView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
