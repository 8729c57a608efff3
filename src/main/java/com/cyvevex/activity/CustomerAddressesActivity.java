/*
 * Shows the signed-in customer's saved addresses in a paged list. The list can be refreshed by
 * swipe, loads more pages on scroll, and lets the user add, edit or delete addresses. When another
 * screen starts it for a result, tapping an address returns that address to the caller instead of
 * opening the editor. load() fetches the first page and loadMore() follows the next-page URL. Both
 * report to mResultCallback, which uses the adapter's loading flag to decide whether to append
 * rows or replace them. Add and edit screens all open with request code 1, and each one that
 * returns RESULT_OK triggers a reload.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.CustomerAddressAdapter;
import com.cyvevex.util.Navigator;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.result.CustomerAddressResult;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.CustomerAddress;

import java.util.Collection;

import timber.log.Timber;

public class CustomerAddressesActivity extends ProgressActivity {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.list_orders)
    RecyclerView mListAddresses;

    private CustomerAddressAdapter mAdapter;
    /**
     * Latest page received. Its next URL drives paging, and it stays null until the first
     * response, which keeps the scroll listener from loading more too early.
     */
    private CustomerAddressResult mCustomerAddressResult;

    /**
     * Builds an intent with no extras. Whether the screen lists or picks depends only on whether
     * the caller starts it for a result.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, CustomerAddressesActivity.class);
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_customer_addresses);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Texts for the empty and error states that load() and the callbacks switch between.
        setEmptyMessage(R.string.empty_customer_addresses);
        setErrorMessage(R.string.error_customer_addresses);
        mToolbarTitle.setText(R.string.my_addresses);
        mToolbar.setNavigationContentDescription(R.string.hint_menu);
        mToolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        mToolbar.setNavigationContentDescription(R.string.navigate_up);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mToolbar.inflateMenu(R.menu.menu_addresses);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_add_address:
                        // Request code 1 ties this to onActivityResult, which reloads the list
                        // when the opened screen finishes with RESULT_OK.
                        Navigator.navigateToAddCustomerAddress(CustomerAddressesActivity.this, 1);
                        return true;

                    default:
                        return false;
                }
            }
        });
        // Kept in a field because the load-more scroll listener reads its child count and first
        // visible position.
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new CustomerAddressAdapter(new CustomerAddressAdapter.Listener() {

            @Override
            public void onAddressClicked(CustomerAddress address) {
                // A non-null calling activity means this screen was started for a result. The tap
                // then picks the address: it goes back under the "chosen_address" extra with
                // RESULT_OK and the screen closes. Otherwise the tap opens the address for
                // editing.
                if (getCallingActivity() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("chosen_address", address);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Navigator.navigateToAddCustomerAddress(CustomerAddressesActivity.this, address, 1);
                }
            }

            @Override
            public void onMoreClicked(final CustomerAddress address, View anchor) {
                final PopupMenu popupMenu = new PopupMenu(CustomerAddressesActivity.this, anchor);
                popupMenu.inflate(R.menu.popup_customer_address);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_edit_address:
                                Navigator.navigateToAddCustomerAddress(CustomerAddressesActivity.this, address, 1);
                                return true;

                            case R.id.action_delete_address:
                                Customer currentCustomer = App.getInstance().getCurrentCustomer();
                                // With no signed-in customer the item is not handled, no request
                                // is sent and the row stays in the list.
                                if (currentCustomer == null) {
                                    return false;
                                }
                                // The row is removed before the server replies. If the delete
                                // fails, the delete callback calls load() to show the server's
                                // list again.
                                mAdapter.remove(address);
                                App.getInstance().getApi().deleteCustomerAddress(currentCustomer.getCustomerId(), address.getAddressId(), mDeleteCallback);
                                return true;

                            default:
                                return false;
                        }
                    }
                });
                popupMenu.show();
            }
        });
        mListAddresses.setLayoutManager(mLayoutManager);
        mListAddresses.setAdapter(mAdapter);
        mListAddresses.addOnScrollListener(mLoadMoreScrollListener);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                load();
            }
        });
        // First fetch. Later reloads come from a swipe, retry, a returned add or edit screen, or a
        // failed delete.
        load();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from screens opened with request code 1 count. A cancelled screen leaves
        // the list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            load();
        }
    }

    @Override
    public void onRetryClicked() {
        load();
    }

    /**
     * Fetches the first page of addresses. Progress is skipped while the swipe spinner already
     * shows, so only one indicator appears. With no signed-in customer the screen closes and shows
     * a sign-in toast instead of making a request. The adapter's loading flag is not set here, so
     * the response replaces the rows rather than appending them.
     */
    private void load() {
        hideEmpty();
        hideError();
        if (!mSwipeRefreshLayout.isRefreshing()) {
            showProgress();
        }
        Customer currentCustomer = App.getInstance().getCurrentCustomer();
        if (currentCustomer != null) {
            App.getInstance().getApi().getCustomerAddresses(currentCustomer.getCustomerId(), mResultCallback);
        } else {
            finish();
            Toast.makeText(this, R.string.warning_sign_in_required, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the page at the server-given next URL. Setting the loading flag first blocks
     * further scroll-triggered calls and tells mResultCallback to append the results instead of
     * replacing the list.
     */
    private void loadMore(String nextPageUrl) {
        Timber.d("loadMore called: %s", nextPageUrl);
        mAdapter.setLoading(true);
        App.getInstance().getApi().getCustomerAddressesByUrl(nextPageUrl, mResultCallback);
    }

    private final Callback<CustomerAddressResult> mResultCallback = new Callback<CustomerAddressResult>() {

        @Override
        public void onResponse(CustomerAddressResult result) {
            // Stored first so the scroll listener sees the current next-page URL.
            mCustomerAddressResult = result;
            hideProgress();
            // A page with rows is appended when a load-more was in flight and replaces the list
            // otherwise. A null or empty page shows the empty state.
            if (result.getData() != null && !result.getData().isEmpty()) {
                if (mAdapter.isLoading()) {
                    mAdapter.addAll((Collection<CustomerAddress>) result.getData());
                } else {
                    mAdapter.clearAndFill((Collection<CustomerAddress>) result.getData());
                }
            } else {
                showEmpty();
            }
            // Cleared only after the branch above, because that branch reads the flag to choose
            // between append and replace.
            mAdapter.setLoading(false);
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailure(Throwable e) {
            Timber.e(e, null);
            // Clears the loading flag and the swipe spinner so a later scroll or swipe can try
            // again, then shows the error state, whose retry calls load().
            mAdapter.setLoading(false);
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgress();
            showError();
        }
    };

    private final Callback<Void> mDeleteCallback = new Callback<Void>() {

        // Success has nothing to do, since the row is already gone.
        @Override
        public void onResponse(Void response) {

        }

        @Override
        public void onFailure(Throwable e) {
            Timber.e(e, null);
            load();
        }
    };

    /**
     * Assigned in onViewCreated before the scroll listener is attached.
     */
    private LinearLayoutManager mLayoutManager;

    private final RecyclerView.OnScrollListener mLoadMoreScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

            // Loads the next page once the last row is on screen. With 20 rows, first visible
            // position 14 and 6 rows laid out, 6 + 14 = 20 reaches 20. It also needs no load in
            // progress and a next URL in the last result.
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount && !mAdapter.isLoading() && mCustomerAddressResult != null && mCustomerAddressResult.getNext() != null) {
                loadMore(mCustomerAddressResult.getNext());
            }
        }
    };
}
