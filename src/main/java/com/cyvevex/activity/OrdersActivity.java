/*
 * Lists the current customer's orders in a paged RecyclerView with pull-to-refresh and fetches
 * more pages as the user reaches the end. load() requests the first page, and the scroll listener
 * calls loadMore() with the last result's next-page URL. Both requests report to the same
 * callback. That callback uses mLoadingMore to tell an appended page from a replacement, passes
 * the data through FilterUtil, and switches between the list, empty and error states that
 * ProgressActivity provides. Tapping a row opens that order's detail screen.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.OrderAdapter;
import com.cyvevex.util.FilterUtil;
import com.cyvevex.util.Navigator;
import com.cyvevex.viewHolder.OrderViewHolder;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.result.CustomerOrderResult;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.Order;

import java.util.ArrayList;
import java.util.Collection;

import timber.log.Timber;

public class OrdersActivity  extends ProgressActivity {

    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list_orders) RecyclerView mListOrders;

    /**
     * Kept as a field because the scroll listener reads its child count and first visible
     * position.
     */
    private LinearLayoutManager mOrderLayoutManager;
    private OrderAdapter mOrderAdapter;
    /**
     * Most recent page result; the scroll listener pages with its next URL. Null until the first
     * response arrives.
     */
    private CustomerOrderResult mOrderResult;
    /**
     * True from loadMore() until a response or failure arrives; it blocks repeat page requests and
     * marks the next response as a page to append.
     */
    private boolean mLoadingMore;

    public static Intent newIntent(Context context) {
        Intent i = new Intent(context, OrdersActivity.class);
        return i;
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_orders);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setEmptyMessage(R.string.no_orders);
        setErrorMessage(R.string.error_loading_orders);

        mToolbarTitle.setText(R.string.orders_title);

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationContentDescription(R.string.content_description_navigate_up);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onBackPressed();
           }
        });

        mOrderLayoutManager = new LinearLayoutManager(this);
        mOrderAdapter = new OrderAdapter(mOrderAdapterCallback);

        mListOrders.setLayoutManager(mOrderLayoutManager);
        mListOrders.setAdapter(mOrderAdapter);
        mListOrders.addOnScrollListener(mLoadMoreScrollListener);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                load();
            }
        });

        load();
    }

    @Override
    public void onRetryClicked() {
        load();
    }

    private void load() {
        hideEmpty();
        hideError();
        // While the swipe spinner is already running, the full-screen progress is skipped so two
        // indicators are not shown at once.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            showProgress();
        }

        Customer customer = App.getInstance().getCurrentCustomer();
        // With no current customer, the screen closes with a toast instead of calling the API.
        if (customer != null) {
            App.getInstance().getApi().getCustomerOrders(customer.getCustomerId(), mOrderResultCallback);
        }
        else {
            finish();
            Toast.makeText(this, R.string.error_loading_orders, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The flag and the adapter's loading row are set before the request, so later scroll events
     * cannot start a duplicate request while this one is in flight.
     */
    private void loadMore(String url) {
        Timber.d("loadMore called: %s", url);
        mLoadingMore = true;
        mOrderAdapter.setLoading(true);
        App.getInstance().getApi().getCustomerOrdersByUrl(url, mOrderResultCallback);
    }

    private final OrderAdapter.Callback mOrderAdapterCallback = new OrderAdapter.Callback() {
        @Override
        public void onOrderClicked(Order order, OrderViewHolder holder) {
            Navigator.navigateToOrderDetails(OrdersActivity.this, order);
        }
    };

    private final Callback<CustomerOrderResult> mOrderResultCallback = new Callback<CustomerOrderResult>() {
        @Override
        public void onResponse(CustomerOrderResult result) {
            mOrderResult = result;
            // The flag is read before it is cleared so this response knows whether it answered
            // loadMore(); after loadMore() nextPage is true, and unless a refresh is running the
            // page is appended.
            boolean nextPage = mLoadingMore;
            mLoadingMore = false;
            hideProgress();

            // Filter out failed orders
            if (result.getData() != null) {
                FilterUtil.filterOutFailedOrders((Collection) result.getData());
            }

            // A refresh or a first-page load replaces the rows, while a next page appends to them.
            // The data must be an ArrayList for these casts.
            if (result.getData() != null && !result.getData().isEmpty()) {
                if (mSwipeRefreshLayout.isRefreshing() || !nextPage) {
                    mOrderAdapter.replaceAll((ArrayList<Order>) result.getData());
                } else {
                    mOrderAdapter.addAll((ArrayList<Order>) result.getData());
                }
            } else {
                // An empty page shows the empty state only when nothing is listed yet, so an empty
                // later page keeps the rows already shown.
                if (mOrderAdapter.getOrdersCount() == 0) {
                    showEmpty();
                }
            }

            // Both loading indicators are cleared on every response, whichever branch ran above.
            mOrderAdapter.setLoading(false);
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailure(Throwable e) {
            Timber.e(e, null);
            mLoadingMore = false;
            mOrderAdapter.setLoading(false);
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgress();
            showError();
        }
    };

    private final RecyclerView.OnScrollListener mLoadMoreScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int visibleItemCount = mOrderLayoutManager.getChildCount();
            int totalItemCount = mOrderLayoutManager.getItemCount();
            int firstVisibleItemPosition = mOrderLayoutManager.findFirstVisibleItemPosition();

            // True once the last item is on screen: for example, with 10 items, first visible
            // position 4 and 6 visible children, 4 + 6 >= 10. This fires on every scroll event
            // past that point, so the inner checks stop duplicate requests and stop paging after
            // the last page.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                if (!mLoadingMore && mOrderResult != null && mOrderResult.getNext() != null) {
                    loadMore(mOrderResult.getNext());
                }
            }
        }
    };
}
