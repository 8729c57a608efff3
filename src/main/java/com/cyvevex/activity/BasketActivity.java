/*
 * Shows the current customer's basket as a list and lets the user change quantities, remove items,
 * add items to the wishlist and go on to checkout. A load runs as a chain of callbacks.
 * mBasketCallback fetches the basket and applies a shipping method, and mBasketAddressCallback
 * applies the saved address and picks either the empty state or a product fetch.
 * BasketItemResultCallback then pairs basket items with full product data for the adapter.
 * Quantity edits are debounced per item, and only the callback of the latest edit, held in
 * mLastQuantityUpdateCallback, may act on its result. Bus events reload or close the screen, and a
 * missing customer is sent to login with request code 0.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.commit451.jounce.DebouncerMap;
import com.google.android.material.snackbar.Snackbar;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.BasketAdapter;
import com.cyvevex.event.BasketHoldExpiryExtendedEvent;
import com.cyvevex.event.OrderCompleteEvent;
import com.cyvevex.event.SignedInEvent;
import com.cyvevex.event.SignedOutEvent;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.model.overrides.LushProductResult;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.util.AnalyticsUtil;
import com.cyvevex.util.LushProductHelper;
import com.cyvevex.util.Navigator;
import com.cyvevex.util.SavedAddressUtil;

import io.getpivot.api.Callback;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.model.ShippingMethod;
import io.getpivot.demandware.util.BasketUtil;
import io.getpivot.demandware.util.ProductUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class BasketActivity extends ProgressActivity implements
        AfterPayInfoViewDialogFragment.OnDismissAfterPayInfo {

    /**
     * Created in onViewCreated; every callback below calls into it, so it must exist before the
     * first load, which onResume starts.
     */
    private BasketAdapter mBasketAdapter;
    /**
     * Keyed by ProductItem, so changes to one basket item are debounced separately from changes to
     * another, and only the value handed to onValueChanged reaches the server.
     */
    private DebouncerMap<ProductItem, Integer> mBasketItemDebouncerMap = new DebouncerMap<ProductItem, Integer>() {
        @Override
        public void onValueChanged(ProductItem key, Integer value) {
            Timber.d("Changing item %s to %d", key.getProductName(), value);
            // A fresh callback replaces the previous one before the request goes out, so a
            // response still pending from an earlier edit sees it is no longer current and is
            // ignored.
            mLastQuantityUpdateCallback = new BasketQuantityUpdateCallback();
            // Cleared again when BasketItemResultCallback finishes, on success or failure.
            mBasketAdapter.setBasketLoading(true);
            // Zero or less removes the item instead of updating it; for example
            // onRemoveBasketItemClicked sets 0, which lands in the else branch and calls
            // removeProductFromBasket.
            if (value > 0) {
                key.setQuantity(value);
                App.getInstance().getBasketManager().updateProductInBasket(key.getItemId(),
                        key.getProductId(), value, mLastQuantityUpdateCallback);
            } else {
                App.getInstance().getBasketManager().removeProductFromBasket(key.getItemId(),
                        mLastQuantityUpdateCallback);
            }
        }
    };
    /**
     * Product details from the last product fetch, read by hasOutOfStockItems to block checkout;
     * null until the first fetch completes.
     */
    private List<LushProduct> mProducts;

    @BindView(R.id.root)
    ViewGroup mRoot;
    @BindView(R.id.root_checkout_button)
    ViewGroup mRootCheckoutButton;
    @BindView(R.id.root_browse_button)
    ViewGroup mRootBrowseButton;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list_basket)
    RecyclerView mListBasket;

    /**
     * Registered with the app bus in onViewCreated and unregistered in onDestroy, so events stop
     * reaching the activity once it is destroyed.
     */
    private EventReceiver mEventReceiver;
    private BasketQuantityUpdateCallback mLastQuantityUpdateCallback;
    /**
     * Keeps the cart-review analytics event to one send per activity instance.
     */
    private boolean mAnalyticsCartReviewEventTracked;
    private LushProductHelper mProductActionHelper;
    /**
     * Loading a basket happens in steps: fetch the basket, set shipping method "001", load the
     * saved address, then fetch product details. A basket without shipments skips straight to the
     * last step.
     */
    private final Callback<LushBasket> mBasketCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(final LushBasket basket) {
            //Apply the default shipping method ("001") before loading the saved address info
            if (basket.getShipments() != null) {
                // On success the basket returned by the shipping update is passed on; on failure
                // the original basket is, so a failed shipping update still continues to address
                // loading.
                App.getInstance().getBasketManager().updateShippingMethod(
                        ShippingMethod.create("001"),
                        new Callback<LushBasket>() {
                            @Override
                            public void onResponse(LushBasket response) {
                                SavedAddressUtil.loadAddressInfoIntoBasketFromPrefs(response, mBasketAddressCallback);
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                Timber.e(error, null);
                                SavedAddressUtil.loadAddressInfoIntoBasketFromPrefs(basket, mBasketAddressCallback);
                            }
                        });
            } else {
                mBasketAddressCallback.onResponse(basket);
            }
        }

        @Override
        public void onFailure(Throwable error) {
            Timber.e(error, null);
            // A failure at this first step ends the load in the error state.
            hideProgress();
            showError();
        }
    };

    /**
     * Final step before product data: receives the basket after saved address data is applied, or
     * directly when it has no shipments, and either fetches product details or shows the empty
     * state.
     */
    private final Callback<LushBasket> mBasketAddressCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(LushBasket basket) {
            if (basket.getProductItems() != null && !basket.getProductItems().isEmpty()) {
                loadProductItems(basket);
            } else {
                hideProgress();
                showEmpty();
                // Drops any basket the adapter held from an earlier load.
                mBasketAdapter.setBasket(null, null);
            }

            // Runs on both the empty and the non-empty path, so an empty basket still counts as
            // reviewed.
            if (!mAnalyticsCartReviewEventTracked) {
                AnalyticsUtil.INSTANCE.trackEnhancedEcommerceCartReviewed(basket);
                mAnalyticsCartReviewEventTracked = true;
            }
        }

        @Override
        public void onFailure(Throwable error) {
            Timber.e(error, null);
            hideProgress();
            showError();
        }
    };
    /**
     * Non-null while the AfterPay dialog is open; onAfterPayInfoClicked checks it to avoid opening
     * a second one, and the dismiss listener resets it.
     */
    private AfterPayInfoViewDialogFragment afterPayInfoViewDialogFragment = null;

    public static Intent newIntent(Context context) {
        return new Intent(context, BasketActivity.class);
    }

    @Override
    public void onAfterPayInfoDialogDismissed() {
        afterPayInfoViewDialogFragment = null;
    }

    @OnClick(R.id.checkout)
    void onCheckoutClicked() {
        // Uses mProducts from the last load; if any product's inventory is not orderable, checkout
        // is blocked with a dialog.
        if (hasOutOfStockItems()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.basket_badboy_item_in_basket);
            builder.setPositiveButton(R.string.dialog_ok_button, null);
            builder.show();
        } else {
            Customer customer = App.getInstance().getCurrentCustomer();
            // A missing or guest customer goes to login with a deep link built from the scheme
            // string plus "://checkout"; any other customer goes straight to checkout.
            if (customer == null || "guest".equals(customer.getAuthType())) {
                Navigator.navigateToLogin(this, Uri.parse(getString(io.getpivot.demandware.R.string.deeplink_scheme) + "://checkout"));
            } else {
                Navigator.navigateToCheckout(this);
            }
        }
    }

    @OnClick(R.id.pick_up_in_store)
    void onPickUpInStoreClicked() {
        // Canadian locales get a localized path after the country base URL, built from the
        // locale's language code: Locale.CANADA_FRENCH gives base + "fr/Accueil?..." and
        // Locale.CANADA gives base + "en/home?...". Every other locale opens the base URL with the
        // same tracking parameters.
        Locale acceptedLocale = App.getInstance().getAcceptedLocale();

        if (Locale.CANADA_FRENCH.equals(acceptedLocale)) {
            String url = App.getInstance().getDemandwareUrlForCurrentCountry() + App.getInstance().getAcceptedLocale().getLanguage() + "/Accueil?utm_source=referral&utm_medium=mobile-app&utm_campaign=pickup-instore";
            Navigator.navigateToUrl(this, url);
            return;
        }

        if (Locale.CANADA.equals(acceptedLocale)) {
            String url = App.getInstance().getDemandwareUrlForCurrentCountry() + App.getInstance().getAcceptedLocale().getLanguage() + "/home?utm_source=referral&utm_medium=mobile-app&utm_campaign=pickup-instore";
            Navigator.navigateToUrl(this, url);
            return;
        }

        Navigator.navigateToUrl(this, App.getInstance().getDemandwareUrlForCurrentCountry() + "?utm_source=referral&utm_medium=mobile-app&utm_campaign=pickup-instore");
    }

    @OnClick(R.id.browse)
    void onBrowseClicked() {
        // Finishing after navigating takes the basket off the back stack.
        Navigator.navigateToMain(this);
        finish();
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_basket);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setEmptyMessage(R.string.basket_empty_message);
        setErrorMessage(R.string.basket_error_message);

        mEmpty.setBackgroundColor(Color.TRANSPARENT);
        mEmpty.setClickable(false);

        mToolbarTitle.setText(R.string.basket_title);
        mToolbar.setNavigationContentDescription(R.string.nav_drawer_open);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        mToolbar.setNavigationContentDescription(R.string.nav_drawer_close);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Pull-to-refresh reruns the full load; load() skips the progress view while the refresh
        // spinner is already showing.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });


        Customer customer = App.getInstance().getCurrentCustomer();
        // Login is opened with request code 0; onActivityResult reloads on RESULT_OK and finishes
        // otherwise.
        if (customer == null) {
            Navigator.navigateToLogin(this, 0);
        }

        mListBasket.setLayoutManager(new LinearLayoutManager(this));
        mBasketAdapter = new BasketAdapter(this, mBasketAdapterCallback);
        mListBasket.setAdapter(mBasketAdapter);

        mEventReceiver = new EventReceiver();
        App.getInstance().getBus().register(mEventReceiver);

        mProductActionHelper = new LushProductHelper(this, mRoot);

        // A non-null saved state means the activity is being recreated, so the cart-review event
        // counts as already sent.
        mAnalyticsCartReviewEventTracked |= savedInstanceState != null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        Customer customer = App.getInstance().getCurrentCustomer();
        if (customer == null) {
            Navigator.navigateToLogin(this, 0);
        } else {
            load();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the login request used throughout this class; backing out of login
        // closes the basket.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                load();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        App.getInstance().getBus().unregister(mEventReceiver);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Entry point for every refresh: clears the empty and error views, shows progress unless the
     * swipe spinner is active, and starts the chain at mBasketCallback.
     */
    private void load() {
        hideEmpty();
        hideError();

        if (!mSwipeRefreshLayout.isRefreshing()) {
            showProgress();
        }

        Customer customer = App.getInstance().getCurrentCustomer();
        if (customer == null) {
            Navigator.navigateToLogin(this, 0);
        } else {
            App.getInstance().getBasketManager().getBasket(mBasketCallback);
        }
    }

    private void loadProductItems(LushBasket basket) {
        // All basket items go in one request as a CSV of their product ids; the basket travels
        // with the callback so items can be paired with the returned products.
        String productIdCsv = ProductUtil.generateCsv(basket.getProductItems());
        App.getInstance().getApi().getProducts(productIdCsv,
                ExpansionProvider.getFullExpansionBuilder(),
                new BasketItemResultCallback(basket));
    }

    @Override
    public void hideProgress() {
        // Also stops the pull-to-refresh spinner, so each path that calls hideProgress clears both
        // indicators.
        super.hideProgress();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // An empty basket swaps the checkout button for the browse button.
        mRootBrowseButton.setVisibility(View.VISIBLE);
        mRootCheckoutButton.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        super.showError();
        // On error neither button is shown.
        mRootBrowseButton.setVisibility(View.GONE);
        mRootCheckoutButton.setVisibility(View.GONE);
    }

    @Override
    public void onRetryClicked() {
        load();
    }

    /**
     * Sign-in and hold extension reload the basket; sign-out and order completion close the
     * screen.
     */
    public class EventReceiver {

        @Subscribe
        public void onSignedIn(SignedInEvent signedInEvent) {
            load();
        }

        @Subscribe
        public void onSignedOut(SignedOutEvent signedOutEvent) {
            finish();
        }

        @Subscribe
        public void onOrderComplete(OrderCompleteEvent orderCompleteEvent) {
            finish();
        }

        @Subscribe
        public void onBasketHoldExpiryExtended(BasketHoldExpiryExtendedEvent event) {
            load();
        }

    }

    /**
     * One instance per quantity or removal request; the identity check against
     * mLastQuantityUpdateCallback drops responses from requests that a newer one has replaced.
     */
    private class BasketQuantityUpdateCallback implements Callback<LushBasket> {
        @Override
        public void onResponse(LushBasket result) {
            //Make sure this response belongs to us
            if (mLastQuantityUpdateCallback != this) {
                return;
            }

            // The snackbar is skipped once the activity is going away, but the handling of the
            // basket below still runs.
            if (!isFinishingOrDestroyed()) {
                Snackbar.make(mRoot, R.string.basket_updated_message, Snackbar.LENGTH_SHORT).show();
            }

            // The basket returned by the update is used directly, skipping the shipping and
            // address steps of a full load.
            if (result.getProductItems() != null && !result.getProductItems().isEmpty()) {
                loadProductItems(result);
            } else {
                hideProgress();
                showEmpty();
                mBasketAdapter.setBasket(null, null);
            }
        }

        @Override
        public void onFailure(Throwable error) {
            Timber.e(error, null);

            //Make sure we're still the one in the hot seat
            if (isFinishingOrDestroyed() || mLastQuantityUpdateCallback != this) {
                return;
            }

            // A message from the message helper is shown in a dialog; with none, a generic
            // snackbar is used instead.
            String errorMessage = App.getInstance().getMessageHelper().getErrorMessage(error);
            if (TextUtils.isEmpty(errorMessage)) {
                Snackbar.make(mRoot, R.string.basket_quantity_update_failed, Snackbar.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(BasketActivity.this);
                builder.setMessage(errorMessage);
                builder.setPositiveButton(R.string.dialog_ok_button, null);
                builder.show();
            }

            //Since this failed, we need to load the basket to reset our state
            load();
        }
    }

    /**
     * Returns false when no products have been loaded, so checkout is not blocked before the first
     * product fetch.
     */
    private boolean hasOutOfStockItems() {
        if (mProducts != null) {
            for (LushProduct result : mProducts) {
                if (!result.getInventory().isOrderable()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Last step of both the full load and the quantity-update flow.
     */
    private class BasketItemResultCallback implements Callback<LushProductResult> {

        private LushBasket mBasket;

        public BasketItemResultCallback(LushBasket basket) {
            mBasket = basket;
        }

        @Override
        public void onResponse(LushProductResult productResult) {
            // Stored even when null or empty, which also resets the out-of-stock check.
            mProducts = productResult.getData();

            hideProgress();

            if (productResult.getData() == null || productResult.getData().isEmpty()) {
                showEmpty();
                mBasketAdapter.setBasket(null, null);
            } else {
                mRootBrowseButton.setVisibility(View.GONE);
                mRootCheckoutButton.setVisibility(View.VISIBLE);
                // BasketUtil matches each basket ProductItem to its fetched product, and the
                // adapter gets the basket and these pairs together.
                ArrayList basketItems = BasketUtil.generateProductItemToProductPairs(mBasket.getProductItems(), productResult.getData());
                mBasketAdapter.setBasket(mBasket, basketItems);
            }
            // Cleared on both outcomes, so the loading flag set by a quantity change does not stay
            // on.
            mBasketAdapter.setBasketLoading(false);
        }

        @Override
        public void onFailure(Throwable error) {
            Timber.e(error, null);

            hideProgress();
            showError();
            mBasketAdapter.setBasketLoading(false);
        }
    }

    private BasketAdapter.Callback mBasketAdapterCallback = new BasketAdapter.Callback() {

        @Override
        public void onQuantityChanged(final LushProduct lushProduct, final ProductItem productItem, final int quantity) {
            // The row is removed locally at once, and the empty state appears when the last row
            // goes; the server call follows when the debouncer fires with 0.
            if (quantity == 0) {
                mBasketAdapter.removeItem(productItem);
                if (mBasketAdapter.getProductCount() == 0) {
                    showEmpty();
                    mBasketAdapter.setBasket(null, null);
                }

            }
            mBasketItemDebouncerMap.setValue(productItem, quantity);
        }

        @Override
        public void onAfterPayInfoClicked() {
            if (afterPayInfoViewDialogFragment != null)
                return;
            afterPayInfoViewDialogFragment = AfterPayInfoViewDialogFragment.newInstance(
                    App.getInstance().getPrefs().getAfterPayInfoUrl());
            afterPayInfoViewDialogFragment.show(getSupportFragmentManager(), null);
        }

        @Override
        public void onAddToWishlistClicked(LushProduct lushProduct, ProductItem productItem) {
            // A null product is ignored, so nothing is added for it.
            if (lushProduct != null) {
                mProductActionHelper.addToWishlist(lushProduct);
            }
        }

        @Override
        public void onRemoveBasketItemClicked(LushProduct lushProduct, ProductItem productItem) {
            // Same local removal as a zero quantity; sending 0 through the debouncer leads
            // onValueChanged to call removeProductFromBasket.
            mBasketAdapter.removeItem(productItem);
            if (mBasketAdapter.getProductCount() == 0) {
                showEmpty();
                mBasketAdapter.setBasket(null, null);
            }
            mBasketItemDebouncerMap.setValue(productItem, 0);
        }

        @Override
        public void onBasketItemMoreClicked(LushProduct lushProduct, final ProductItem productItem, View anchor) {
            PopupMenu popupMenu = new PopupMenu(BasketActivity.this, anchor);
            popupMenu.inflate(R.menu.menu_basket_card_more);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.remove:
                            // Unlike the other removal paths, this one skips the debouncer and
                            // calls the server at once, still through a new current callback so
                            // older pending responses are ignored.
                            mLastQuantityUpdateCallback = new BasketQuantityUpdateCallback();
                            mBasketAdapter.setBasketLoading(true);
                            mBasketAdapter.removeItem(productItem);
                            App.getInstance().getBasketManager().removeProductFromBasket(
                                    productItem.getItemId(), mLastQuantityUpdateCallback);
                            return true;
                    }
                    return false;
                }
            });
            popupMenu.show();
        }

        @Override
        public void onExtendTimeClicked() {
            // A successful hold extension reloads the basket; a failure is only logged.
            App.getInstance().getBasketManager().extendCartHold(new Callback<LushBasket>() {

                @Override
                public void onResponse(LushBasket data) {
                    load();
                }

                @Override
                public void onFailure(Throwable error) {
                    Timber.e(error);
                }
            });
        }
    };

}
