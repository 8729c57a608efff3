/*
 * Shows a paged product search as a grid. The first page arrives through the intent, and later
 * pages are fetched from each result's next link as the list nears its end. Each page takes two
 * requests: a search that returns hits, then a product lookup that expands those hits into
 * products, which the adapter appends. mLoadingMore gates the scroll listener from a request until
 * the products arrive. mProductsFailed tells onRetryClicked which of the two steps to repeat.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.ProductTileAdapter;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.model.overrides.LushProductResult;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.util.AnalyticsUtil;
import com.cyvevex.util.LushProductHelper;
import com.cyvevex.util.Navigator;
import com.cyvevex.viewHolder.HomeScreenBannerViewHolder;
import com.cyvevex.viewHolder.ProductTileHolder;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.result.ProductSearchResult;
import io.getpivot.ui.DynamicGridLayoutManager;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ProductSearchResultsActivity extends ProgressActivity {

    @BindView(R.id.activity_product_search_results_root) ViewGroup mRoot;
    @BindView(R.id.global_toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.global_toolbar) Toolbar mToolbar;
    ProductTileAdapter mProductTileAdapter;
    DynamicGridLayoutManager mProductLayoutManager;
    ProductSearchResult mProductSearchResult;
    @BindView(R.id.activity_product_search_results_list) RecyclerView mListResults;
    @BindView(R.id.activity_product_search_results_count) TextView mResultsCount;

    /**
     * The search result travels as a Parcelable extra under the key search_result. onViewCreated
     * reads it back without a null check, so the activity expects to be started with an intent
     * from this method.
     */
    public static Intent newIntent(Context context, ProductSearchResult productSearchResult) {
        Intent intent = new Intent(context, ProductSearchResultsActivity.class);
        intent.putExtra("search_result", productSearchResult);
        return intent;
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_product_search_results);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setErrorMessage(R.string.search_error_results);

        new LushProductHelper(this, mRoot);
        mProductSearchResult = getIntent().getParcelableExtra("search_result");

        String title = getString(R.string.search_results_title);
        // The anchors ^ and $ each match once, so at most one leading and one trailing asterisk
        // are removed. For example, *soap* becomes soap, while **soap becomes *soap.
        String cleanQuery = mProductSearchResult.getQuery().replaceAll("^\\*", "").replaceAll("\\*$", "");
        mToolbarTitle.setText(String.format(title, cleanQuery));

        mToolbar.setNavigationIcon(R.drawable.ic_navigation_back);
        mToolbar.setNavigationContentDescription(R.string.universal_toolbar_back_description);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The grid is given a minimum tile width from resources. The scroll listener later reads
        // this manager's child count, item count and first visible position to detect the end of
        // the list.
        mProductLayoutManager = new DynamicGridLayoutManager(this);
        mProductLayoutManager.setMinimumWidthDimension(R.dimen.product_tile_minimum_width);
        mListResults.setLayoutManager(mProductLayoutManager);

        mProductTileAdapter = new ProductTileAdapter(new ProductTileAdapter.Callback() {
            @Override
            public void onProductClicked(LushProduct product, ProductTileHolder productHolder) {
                Navigator.navigateToProduct(ProductSearchResultsActivity.this, product);
                // The analytics position is taken from the adapter at click time, after navigation
                // to the product has started.
                AnalyticsUtil.INSTANCE.trackEventProductSearchResultSelected(product.getId(), mProductTileAdapter.getPosition(product));
            }

            @Override
            public void onBannerClicked(BootResponse.HomeScreenBanner banner, HomeScreenBannerViewHolder holder) {
                Navigator.navigateToUrl(ProductSearchResultsActivity.this, banner.getCallToActionLink());
            }
        });

        mListResults.setAdapter(mProductTileAdapter);
        mListResults.addOnScrollListener(mLoadMoreScrollListener);

        // Shows the total reported by the first page, not the number of products loaded so far.
        // Locale.getDefault() formats the digits for the user's locale.
        mResultsCount.setText(String.format(Locale.getDefault(), "%d", mProductSearchResult.getTotal()));

        // The first page came through the intent, so only its product lookup is requested here and
        // no search call is made at start.
        loadActualProducts(mProductSearchResult);
    }

    /**
     * Blocks overlapping loads. It is set when a page or its product details are requested, and
     * cleared when product details arrive or a page brings no hits.
     */
    boolean mLoadingMore = false;
    /** Set when the product details of the current page failed to load. */
    boolean mProductsFailed = false;
    /**
     * A load is triggered once the last item is on screen. For example, with 6 visible children
     * starting at position 14 of 20 items, 6 + 14 >= 20 fires. mLoadingMore blocks repeat triggers
     * while a request is in flight, and a null next link means there is no further page.
     */
    private final RecyclerView.OnScrollListener mLoadMoreScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = mProductLayoutManager.getChildCount();
            int totalItemCount = mProductLayoutManager.getItemCount();

            if (visibleItemCount + mProductLayoutManager.findFirstVisibleItemPosition() >= totalItemCount && !mLoadingMore) {
                // Trigger load more
                if (mProductSearchResult != null && mProductSearchResult.getNext() != null) {
                    loadMore(mProductSearchResult.getNext());
                }
            }
        }
    };

    /**
     * Step one for a later page. The new result replaces mProductSearchResult even when it is null
     * or empty, so the next link read afterwards belongs to this page.
     */
    private final Callback<ProductSearchResult> mProductSearchCallback = new Callback<ProductSearchResult>() {
        @Override
        public void onResponse(ProductSearchResult productSearchResult) {
            mProductSearchResult = productSearchResult;

            if (productSearchResult != null &&
                    productSearchResult.getProductSearchHits() != null &&
                    !productSearchResult.getProductSearchHits().isEmpty()) {
                loadActualProducts(mProductSearchResult);
            } else {
                // A page with no hits ends the chain here, so both loading flags are cleared now
                // instead of in the product callback.
                Timber.d("Got a null or empty result from a next page");
                mLoadingMore = false;
                mProductTileAdapter.setLoading(false);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // On search failure mProductSearchResult still holds the previous page, so retrying
            // its next link requests the same page again. mLoadingMore stays set, which pauses
            // scroll-triggered loads until the retry.
            Timber.e(t, null);
            showError();
            mProductTileAdapter.setLoading(false);
        }
    };

    /**
     * Step two: the products for the current hits are appended, and clearing mLoadingMore
     * re-enables the scroll listener.
     */
    private final Callback<LushProductResult> mLushProductCallback = new Callback<LushProductResult>() {
        @Override
        public void onResponse(LushProductResult lushProductResult) {

            mLoadingMore = false;
            mProductTileAdapter.setLoading(false);
            mProductTileAdapter.addAll(lushProductResult.getData());
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            // The hits are known but their products were not fetched, so a retry repeats only the
            // product lookup. mLoadingMore is left set until then.
            mProductsFailed = true;
            showError();
            mProductTileAdapter.setLoading(false);
        }
    };

    @Override
    public void onRetryClicked() {
        // Retries the product lookup of the current page if it failed, otherwise the next page.
        if (mProductsFailed) {
            mProductsFailed = false;
            hideError();
            loadActualProducts(mProductSearchResult);
            return;
        }
        // With no product failure pending, a retry repeats the search for the stored next link.
        loadMore(mProductSearchResult.getNext());
    }

    private void loadMore(String url) {
        Timber.d("loadMore called: %s", url);
        hideError();

        // hideError runs before this check, so a null link still clears the error view but leaves
        // the loading flags as they were.
        if (url == null) return;

        mLoadingMore = true;
        mProductTileAdapter.setLoading(true);

        App.getInstance().getApi().searchProductsByUrl(url, mProductSearchCallback);
    }

    private void loadActualProducts(ProductSearchResult productSearchResult) {
        // Sets mLoadingMore but not the adapter's loading indicator. When called from the search
        // callback, loadMore has already turned the indicator on; the first load in onViewCreated
        // shows none.
        mLoadingMore = true;

        // The hits are passed through a raw List cast, together with the expansion built by
        // ExpansionProvider. The reply goes to mLushProductCallback.
        App.getInstance().getApi().getProductsBySearchHits((List) productSearchResult.getProductSearchHits(),
                ExpansionProvider.getFullExpansionBuilderWithPromotions(), mLushProductCallback);
    }
}
