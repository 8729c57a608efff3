/*
 * Shows the signed-in customer's wishlist as a paged, pull-to-refresh list whose quantities can be
 * edited. load() picks its path from mProductList and mProductListId. With neither, it fetches the
 * customer's lists and then creates one, adopts the only one, or lets the user pick. With only the
 * id, it fetches that list. With the list, it fetches the first page of items. Each page of items
 * leads to a second request for full product data, and ProductsCallback pairs items with products
 * and then either replaces or appends the adapter content. Quantity edits are debounced per item
 * before being sent, and a failed update triggers a full reload.
 */
package com.cyvevex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.commit451.jounce.DebouncerMap;
import com.google.android.material.snackbar.Snackbar;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.WishlistItemAdapter;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.util.AnalyticsUtil;
import com.cyvevex.util.BasketIconEventReceiver;
import com.cyvevex.util.BasketIconManager;
import com.cyvevex.util.BasketPlusSearchMenuItemClickListener;
import com.cyvevex.util.LushProductHelper;
import com.cyvevex.util.Navigator;
import com.cyvevex.util.WishlistUtil;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.result.ProductListItemResult;
import io.getpivot.demandware.api.result.ProductListResult;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.ProductList;
import io.getpivot.demandware.model.ProductListItem;
import io.getpivot.demandware.model.ProductListLink;
import io.getpivot.demandware.util.ProductListUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class WishlistActivity extends ProgressActivity {

    /**
     * Request code for the wishlist chooser; onActivityResult acts only on results that carry this
     * code.
     */
    private final static int REQUEST_CHOOSE_WISHLIST = 42;
    @BindView(R.id.root)
    ViewGroup mRoot;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    BasketIconManager mBasketIconManager;
    BasketIconEventReceiver mBasketIconEventReceiver;
    /**
     * Id of the list to open, set by the single-list path or by the chooser result and kept across
     * recreation; load() uses it only while mProductList is still null.
     */
    private String mProductListId;
    /**
     * The loaded list; once it is set, load() goes straight to its items. It can arrive already
     * filled from the intent extra.
     */
    private ProductList mProductList;
    private LushProductHelper mProductActionHelper;
    private WishlistItemAdapter mProductTileAdapter;
    private LinearLayoutManager mProductTileLayoutManager;
    /**
     * Set while a next page is being fetched so the scroll listener does not request it again;
     * cleared when the page request completes or fails.
     */
    private boolean mLoadingMore;
    /**
     * Last page of items received; the scroll listener passes its next link to loadMore, and a
     * null next link stops paging.
     */
    private ProductListItemResult mProductListItemResult;
    /**
     * Set when selectWishlist starts a lists request and cleared on a chooser result or a failed
     * request, so no second lists request starts meanwhile. It is saved across recreation, so a
     * recreated activity still waiting on the chooser does not ask for the lists again.
     */
    private boolean mIsChoosingWishlist;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, WishlistActivity.class);
        return intent;
    }

    /**
     * The extra lets onViewCreated start with the list already known, so load() skips the list
     * lookup.
     */
    public static Intent newIntent(Context context, ProductList productList) {
        Intent intent = newIntent(context);
        intent.putExtra("product_list", productList);
        return intent;
    }

    /**
     * Builds a URI from only a scheme and an authority, with no path or query.
     */
    public static Uri newDeepLinkUri(Context context) {
        return new Uri.Builder()
                .scheme("lush")
                .authority("wishlist")
                .build();
    }

    /**
     * Listen for a quantity change on the item and only submit every so often
     */
    private DebouncerMap<ProductListItem, Integer> mWishlistItemDebouncerMap = new DebouncerMap<ProductListItem, Integer>() {
        // Called by the debouncer with the latest quantity for an item. A positive value updates
        // the item on the server; zero or less deletes it. Nothing is sent when no customer is
        // signed in.
        @Override
        public void onValueChanged(ProductListItem item, Integer quantity) {
            Timber.d("Changing item %s to %d", item.getId(), quantity);
            Customer customer = App.getInstance().getCurrentCustomer();
            if (customer != null) {
                if (quantity > 0) {
                    item.setQuantity(quantity);
                    App.getInstance().getApi().updateProductListItem(customer.getCustomerId(), mProductList.getId(), item, mUpdateQuantityCallback);
                } else {
                    App.getInstance().getApi().deleteProductListItem(customer.getCustomerId(), mProductList.getId(), item.getId(), mUpdateQuantityCallback);
                }
            }
        }
    };

    /**
     * Shared by the update and the delete calls; success changes nothing on screen.
     */
    private final Callback mUpdateQuantityCallback = new Callback() {
        @Override
        public void onResponse(Object response) {

        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            Snackbar.make(mRoot, R.string.bag_quantity_update_failed, Snackbar.LENGTH_SHORT).show();
            // Turning the spinner on before load() makes load skip the full progress view. Because
            // refreshing is true, ProductsCallback then replaces the rows with what the server
            // holds.
            mSwipeRefreshLayout.setRefreshing(true);
            load();
        }
    };

    /**
     * Result of fetching a list by id; on success it moves straight on to that list's items.
     */
    private final Callback<ProductList> mProductListCallback = new Callback<ProductList>() {
        @Override
        public void onResponse(ProductList result) {
            mProductList = result;
            loadItems();
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgress();
            showError();
        }
    };

    private Callback<ProductListResult> mListCallback = new Callback<ProductListResult>() {
        @Override
        public void onResponse(ProductListResult productListResult) {
            // Three cases by list count: none creates a default list, one is adopted by id and
            // reloaded, and more than one opens the chooser, whose answer arrives in
            // onActivityResult.
            if (productListResult.getData() == null || productListResult.getData().isEmpty()) {
                //no list. let's create
                Customer customer = App.getInstance().getCurrentCustomer();
                if (customer == null) {
                    //Shouldn't happen. should be logged in
                    Timber.e("Customer is null");
                    mSwipeRefreshLayout.setRefreshing(false);
                    hideProgress();
                    showError();
                } else {
                    App.getInstance().getApi().createProductList(customer.getCustomerId(), WishlistUtil.generateDefaultWishlist(), mCreateProductListCallback);
                }
            } else if (productListResult.getData().size() == 1) {
                //Only one list, use it
                WishlistActivity.this.mProductListId = productListResult.getData().get(0).getId();
                // With mProductListId now set and mProductList still null, this load() fetches the
                // list by id instead of choosing again.
                WishlistActivity.this.load();
            } else {
                //More than one list. Let the user choose a list
                Navigator.navigateToChooseWishlistForResult(WishlistActivity.this, (ArrayList<ProductListLink>) productListResult.getData(), REQUEST_CHOOSE_WISHLIST);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            // Clearing the flag lets a retry start a new lists request.
            mIsChoosingWishlist = false;
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgress();
            showError();
        }
    };

    private Callback<ProductList> mCreateProductListCallback = new Callback<ProductList>() {

        @Override
        public void onResponse(ProductList result) {
            // The created list is stored whole, so the following load() goes directly to
            // loadItems.
            WishlistActivity.this.mProductList = result;
            WishlistActivity.this.load();
        }

        @Override
        public void onFailure(Throwable t) {
            mIsChoosingWishlist = false;
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgress();
            showError();
        }
    };

    private final Callback<ProductListItemResult> mProductItemsCallback = new Callback<ProductListItemResult>() {
        @Override
        public void onResponse(ProductListItemResult result) {
            WishlistActivity.this.mProductListItemResult = result;
            // Product ids are collected in item order. The items travel with the request so that
            // ProductsCallback can pair each item with its product.
            if (result.getData() != null && !result.getData().isEmpty()) {
                ArrayList<String> productIds = new ArrayList<>();
                for (ProductListItem item : result.getData()) {
                    productIds.add(item.getProductId());
                }
                App.getInstance().getApi().getProductsList(productIds, ExpansionProvider.getFullExpansionBuilder(), new ProductsCallback((List<ProductListItem>) result.getData()));
            } else {
                // A page with no items. If it was a next page and no pull-to-refresh is running,
                // the existing rows stay; otherwise the empty state shows.
                boolean pageAppended = mLoadingMore && !mSwipeRefreshLayout.isRefreshing();
                mLoadingMore = false;
                mProductTileAdapter.setLoading(false);
                mSwipeRefreshLayout.setRefreshing(false);
                hideProgress();
                if (!pageAppended) {
                    showEmpty();
                }
            }

            // Runs for every page response, next pages included, right after the product request
            // has been started.
            AnalyticsUtil.INSTANCE.trackEventWishlistViewed(mProductList, result.getTotal(), true);
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            mLoadingMore = false;
            mProductTileAdapter.setLoading(false);
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgress();
            showError();
        }
    };

    /**
     * Asks for the next page once the last item is on screen. For example, with the first visible
     * item at 8, 5 items visible and 13 in total, 8 + 5 >= 13 triggers loadMore. The other checks
     * block a second request while one is running and stop at the last page.
     */
    private final RecyclerView.OnScrollListener mLoadMoreScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int visibleItemCount = mProductTileLayoutManager.getChildCount();
            int totalItemCount = mProductTileLayoutManager.getItemCount();
            int firstVisibleItem = mProductTileLayoutManager.findFirstVisibleItemPosition();

            if (firstVisibleItem + visibleItemCount >= totalItemCount
                    && !mLoadingMore
                    && mProductListItemResult != null
                    && mProductListItemResult.getNext() != null) {
                loadMore(mProductListItemResult.getNext());
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // mProductList is not saved; after recreation it comes from the intent again or is
        // refetched by id.
        outState.putBoolean("is_choosing_wishlist", mIsChoosingWishlist);
        outState.putString("product_list_link", mProductListId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_wishlist);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Restored state must be read before the load() at the end of this method, because the
        // restored flag and id steer its path.
        if (savedInstanceState != null) {
            mIsChoosingWishlist = savedInstanceState.getBoolean("is_choosing_wishlist", false);
            mProductListId = savedInstanceState.getString("product_list_link");
        }
        mProductList = getIntent().getParcelableExtra("product_list");
        setEmptyMessage(R.string.wishlist_empty);
        setErrorMessage(R.string.wishlist_load_error);
        mProductActionHelper = new LushProductHelper(this, mRoot);
        mToolbarTitle.setText(R.string.wishlist_heading);
        mToolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        mToolbar.setNavigationContentDescription(R.string.content_description_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Three menus are inflated into one toolbar menu; the basket item among them drives the
        // basket count icon.
        mToolbar.inflateMenu(R.menu.menu_wishlist_search);
        mToolbar.inflateMenu(R.menu.menu_basket_only);
        mToolbar.inflateMenu(R.menu.purge_wishlist);
        MenuListener menuListener = new MenuListener(this);
        mBasketIconManager = new BasketIconManager(menuListener, mToolbar.getMenu().findItem(R.id.action_basket));
        mBasketIconManager.setCount(App.getInstance().getBasketManager().getLocalBasket());
        mBasketIconEventReceiver = new BasketIconEventReceiver(mBasketIconManager);
        mToolbar.setOnMenuItemClickListener(menuListener);
        // Registered here and unregistered in onDestroy.
        App.getInstance().getBus().register(mBasketIconEventReceiver);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });

        mProductTileAdapter = new WishlistItemAdapter(this, new WishlistItemAdapter.Callback() {
            @Override
            public void onQuantityChanged(LushProduct product, ProductListItem item, int quantity) {
                // A quantity of zero removes the row at once, before the debounced delete is sent,
                // and shows the empty state if it was the last row.
                if (quantity == 0) {
                    mProductTileAdapter.removeItem(item);
                    if (mProductTileAdapter.getItemCount() == 0) {
                        showEmpty();
                    }
                }
                // Each change goes to the debouncer keyed by its item, which later calls
                // onValueChanged above with the latest quantity.
                mWishlistItemDebouncerMap.setValue(item, quantity);
            }

            @Override
            public void onAddToBasketClicked(LushProduct product, ProductListItem item) {
                if (product != null) {
                    // Adds the quantity stored on the wishlist item to the basket.
                    mProductActionHelper.addToBasket(product, item.getQuantity().intValue());
                }
            }

            @Override
            public void onItemClicked(LushProduct product) {
                if (product != null) {
                    Navigator.navigateToProduct(WishlistActivity.this, product);
                }
            }
        });
        mProductTileLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(mProductTileLayoutManager);
        mList.setAdapter(mProductTileAdapter);
        mList.addOnScrollListener(mLoadMoreScrollListener);
        // First load. The adapter and layout manager have to exist by now, because the callbacks
        // and the scroll listener use them.
        load();
    }

    @Override
    public void onRetryClicked() {
        load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().getBus().unregister(mBasketIconEventReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK with a chosen id closes the screen, since no list can be shown
        // without a choice.
        if (requestCode == REQUEST_CHOOSE_WISHLIST) {
            if (resultCode == RESULT_OK && data != null && data.hasExtra("product_list_is")) {
                mIsChoosingWishlist = false;
                //Load the list
                mProductListId = data.getStringExtra("product_list_is");
                load();
            } else {
                //Bail
                failAndFinish();
            }
        }
    }

    /**
     * Guarded by mIsChoosingWishlist, so only one lists request runs at a time; a missing customer
     * closes the screen with a message.
     */
    private synchronized void selectWishlist() {
        Customer customer = App.getInstance().getCurrentCustomer();
        if (customer == null) {
            //Should be never get here
            failAndFinish();
            return;
        }

        if (!mIsChoosingWishlist) {
            mIsChoosingWishlist = true;
            App.getInstance().getApi().getProductLists(customer.getCustomerId(), mListCallback);
        }
    }

    /**
     * Entry point for the first load, retry, pull-to-refresh and the reload after a failed update.
     * With no customer it returns after hiding the empty and error states.
     */
    private void load() {
        hideEmpty();
        hideError();
        Customer customer = App.getInstance().getCurrentCustomer();

        if (customer == null) {
            return;
        }

        // While pull-to-refresh shows its spinner, the full progress view is not shown on top.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            showProgress();
        }

        if (mProductList == null && mProductListId == null) {
            selectWishlist();
        } else if (mProductList == null) {
            App.getInstance().getApi().getProductList(customer.getCustomerId(), mProductListId, mProductListCallback);
        } else {
            loadItems();
        }
    }

    /**
     * Needs mProductList to be set; a list without an items link is treated as empty rather than
     * as an error.
     */
    private void loadItems() {
        if (mProductList.getProductListItemsLink() != null) {
            App.getInstance().getApi().getProductListItemResult(mProductList.getProductListItemsLink().getLink(), mProductItemsCallback);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgress();
            showEmpty();
        }
    }

    /**
     * Uses the same items callback as the first page; mLoadingMore tells the callbacks to append
     * rather than replace.
     */
    private void loadMore(String url) {
        Timber.d("loadMore called: %s", url);
        mLoadingMore = true;
        mProductTileAdapter.setLoading(true);
        App.getInstance().getApi().getProductListItemResult(url, mProductItemsCallback);
    }

    /**
     * Used when no list can be chosen or no customer is present.
     */
    private void failAndFinish() {
        Toast.makeText(this, R.string.wishlist_load_error, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * menu listener
     */
    private class MenuListener extends BasketPlusSearchMenuItemClickListener {

        public MenuListener(Activity activity) {
            super(activity);
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Deletes the whole list. The click is consumed even when no customer or list is known
            // and nothing is sent.
            if (item.getItemId() == R.id.action_delete) {
                final Customer customer = App.getInstance().getCurrentCustomer();
                if (customer != null && mProductList != null) {
                    App.getInstance().getApi().deleteProductList(customer.getCustomerId(), mProductList.getId(), mDeleteWishlistCallback);
                }
                return true;
            } else {
                return super.onMenuItemClick(item);
            }
        }

    }

    /**
     * Callback to get products
     */
    private class ProductsCallback implements Callback<ArrayList<LushProduct>> {
        private List<ProductListItem> mProductListItems;

        public ProductsCallback(List<ProductListItem> productListItems) {
            mProductListItems = productListItems;
        }

        @Override
        public void onResponse(ArrayList<LushProduct> lushProducts) {
            // Computed before mLoadingMore is cleared. A refresh running at the same time wins, so
            // the content is replaced.
            boolean pageAppended = mLoadingMore && !mSwipeRefreshLayout.isRefreshing();
            mLoadingMore = false;
            // A pull-to-refresh or a load from the first page (first load, retry) replaces the
            // adapter content; a next page is appended.
            if (lushProducts.isEmpty()) {
                if (!pageAppended) {
                    showEmpty();
                }
            } else {
                // Pairs the items carried by this callback with the fetched products.
                ArrayList pairs = ProductListUtil.generateProductListItemToProductPairs(mProductListItems, lushProducts);
                if (!pageAppended) {
                    mProductTileAdapter.replaceAll(pairs);
                } else {
                    mProductTileAdapter.addAll(pairs);
                }
            }
            mProductTileAdapter.setLoading(false);
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgress();
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgress();
            mLoadingMore = false;
            mProductTileAdapter.setLoading(false);
            showError();
        }
    }

    private final Callback<Void> mDeleteWishlistCallback = new Callback<Void>() {
        @Override
        public void onResponse(Void response) {
            // Closes the screen once the list is deleted on the server.
            finish();
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            // The list stays on screen; the message is derived from the error.
            Snackbar.make(mRoot, App.getInstance().getMessageHelper().getErrorMessage(t), Snackbar.LENGTH_SHORT).show();
        }
    };
}
