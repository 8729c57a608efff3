package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.commit451.teleprinter.Teleprinter;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.event.FormActionDoneEvent;
import com.cyvevex.fragment.AddressFragment;

import io.getpivot.api.Callback;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.CustomerAddress;
import io.getpivot.ui.util.Validator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Adds a new customer address, or updates one when started with an "address" extra. On success it
 * returns the saved address as the "address" extra with RESULT_OK.
 */
public class AddCustomerAddressActivity extends ProgressActivity implements AddressFragment.OnAddressChangeListener {

    @BindView(R.id.root)
    ViewGroup mRoot;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.text_id)
    EditText mTextId;

    Teleprinter mTeleprinter;

    CustomerAddress mAddress;
    AddressFragment mAddressFragment;
    View mDoneActionView;

    public static Intent newIntent(Context context) {
        return new Intent(context, AddCustomerAddressActivity.class);
    }

    /**
     * The presence of the "address" extra, not its value, puts the screen in update mode. It locks
     * the ID field and makes Done fetch and update instead of add.
     */
    public static Intent newIntent(Context context, CustomerAddress address) {
        Intent intent = newIntent(context);
        intent.putExtra("address", address);
        return intent;
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_add_customer_address);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so FormActionDoneEvent reaches this screen only between
        // onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Initialize the class that helps us to hide the keyboard.
        mTeleprinter = new Teleprinter(this);

        // Initialize the toolbar
        mToolbarTitle.setText(R.string.address_select);
        mToolbar.inflateMenu(R.menu.menu_format);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_done) {
                    // Make sure required fields are not missing.
                    boolean result = Validator.validateFieldsNotEmpty(getString(R.string.hint_address_id), mTextId);
                    // Returning true consumes the Done click even when validation fails.
                    if (!result) {
                        return true;
                    }

                    // Save the address in the AddressFragment into a CustomerAddress object.
                    mAddress = mAddressFragment.createAddressForCustomer();
                    if (mAddress == null) {
                        Toast.makeText(AddCustomerAddressActivity.this, R.string.address_unable_create, Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        // The ID always comes from the separate text field and overwrites whatever
                        // the fragment put in the address.
                        mAddress.setAddressId(mTextId.getText().toString());
                    }

                    // Close the keyboard because we're about to show a progress indicator.
                    mTeleprinter.hideKeyboard();

                    showProgress();

                    // Upload the address to the server.
                    Customer customer = App.getInstance().getCurrentCustomer();
                    if (customer == null) {
                        Timber.e("Failed to add/update address. Customer was null.");
                        hideProgress();
                        // Returning false reports the Done click as unhandled on this path.
                        return false;
                    }

                    // In update mode the address is fetched first, because the update call needs
                    // the server's current ETag.
                    if (getIntent().hasExtra("address")) {
                        // If the activity was started with the intent to update the address, grab the latest version
                        // of the address so that we can use its ETag value, then update the customer address.
                        App.getInstance().getApi().getCustomerAddress(customer.getCustomerId(), mAddress.getAddressId(), mGetCustomerAddress);

                    } else {
                        // If the activity was started with the intent to add an address, just call through to the service
                        // to add the customer address.
                        App.getInstance().getApi().addCustomerAddress(customer.getCustomerId(), mAddress, mAddCustomerAddressCallback);
                    }
                    return true;
                }
                return false;
            }
        });
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mToolbar.setNavigationContentDescription(R.string.accessibility_close);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDoneActionView = mToolbar.findViewById(R.id.action_done);

        // Get the CustomerAddress object passed as argument to the activity. It will be used to
        // populate the AddressFragment.
        mAddress = getIntent().getParcelableExtra("address");

        // Initialize the AddressFragment if necessary.
        mAddressFragment = (AddressFragment)getSupportFragmentManager().findFragmentByTag("address_fragment");
        // A fragment found by tag means the activity was recreated. The fragment then keeps its
        // own state, so binding and creating it happen only on first creation.
        if (mAddressFragment == null) {
            // Bind the address ID to its text field.
            if (mAddress != null) {
                bind(mAddress);
            }

            // Create the fragment that holds the address fields.
            mAddressFragment = AddressFragment.newInstance(mAddress, App.getInstance().getPrefs().getStoreCountryCode(), false);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.wrapper, mAddressFragment, "address_fragment");
            transaction.commit();
        }
    }

    @Override
    public void onCountryChanged(String countryCode) {
        // Nothing to do in this callback.
    }

    @Override
    public void onStateChanged(String stateCode) {
        // Nothing to do in this callback.
    }

    /**
     * Method that binds the address ID field to the passed in address.
     */
    private void bind(CustomerAddress address) {
        // In update mode this ID is the key passed to the get and update calls, so the field is
        // disabled to keep it fixed.
        mTextId.setText(address.getAddressId());

        // Cannot edit the ID when editing an address.
        if (getIntent().hasExtra("address")) {
            mTextId.setEnabled(false);
        }
    }

    /**
     * Method that decorates the Done action button in order to improve usability for users
     * with disabilities.
     */
    @Subscribe
    public void onEvent(FormActionDoneEvent event) {
        // The delegate is replaced each time the event arrives. The hint is added on top of the
        // default node info from super.
        ViewCompat.setAccessibilityDelegate(mDoneActionView, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setHintText(getString(R.string.accessibility_guidance_select_field));
            }
        });

        // Move focus to the button and announce it to accessibility services.
        mDoneActionView.requestFocus();
        mDoneActionView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Callback executed when the request to add or update the customer address has finished.
     */
    private final Callback<CustomerAddress> mAddCustomerAddressCallback = new Callback<CustomerAddress>() {
        @Override
        public void onResponse(CustomerAddress customerAddress) {
            // Return the saved address to the caller.
            Intent data = new Intent().putExtra("address", customerAddress);

            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            hideProgress();
        }
    };

    /**
     * Callback executed when the request to get the customer address has succeeded. Within this callback we
     * proceed to update the existing address.
     */
    private final Callback<CustomerAddress> mGetCustomerAddress = new Callback<CustomerAddress>() {
        @Override
        public void onResponse(CustomerAddress customerAddress) {
            Customer customer = App.getInstance().getCurrentCustomer();
            // Checked again because the customer may have changed while the fetch was running.
            if (customer == null) {
                Timber.e("Failed to update address. Customer was null.");
                hideProgress();
                return;
            }

            // The update request needs the ETag value of the address returned by the API.
            App.getInstance().getApi().updateCustomerAddress(customer.getCustomerId(), mAddress.getAddressId(), mAddress,
                    customerAddress.getETag(), mAddCustomerAddressCallback);
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            hideProgress();
        }
    };
}
