/*
 * Lists the hits of a search response handed in through the intent and pages in further hits as
 * the list nears its end. The scroll listener asks canLoadMore, then loadNext sends the stored
 * query with mStart to the API, and mMoreCallback appends the page, moves mStart on and clears
 * mIsLoading. mDoneLoading and mIsLoading are shared between these steps to stop paging after an
 * empty page and to keep one request in flight. Clicks on a hit open a story, ingredient or
 * product by the hit's type.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.CustomSearchAdapter;
import com.cyvevex.api.response.CustomSearchResponse;
import com.cyvevex.model.Hit;
import com.cyvevex.model.IngredientContent;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.model.overrides.LushProductResult;
import com.cyvevex.util.AnalyticsUtil;
import com.cyvevex.util.LoadMoreScrollListener;
import com.cyvevex.util.LushProductHelper;
import com.cyvevex.util.Navigator;

import io.getpivot.api.Callback;
import io.getpivot.ui.DynamicGridLayoutManager;

import java.util.Locale;

import timber.log.Timber;

public class AllSearchResultsActivity extends ProgressActivity {

  @BindView(R.id.root)
  ViewGroup mRoot;
  @BindView(R.id.toolbar_title)
  TextView mToolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.list_results)
  RecyclerView mListResults;
  @BindView(R.id.results_count)
  TextView mResultsCount;

  CustomSearchAdapter mSearchAdapter;
  CustomSearchResponse mCustomSearchResponse;
  LushProductResult mProductResult;
  /**
   * Offset passed to the search call; set from the first page in onViewCreated and from the
   * adapter count after each page.
   */
  int mStart = 0;
  boolean mDoneLoading = false;
  boolean mIsLoading = false;

  /**
   * Both halves of the pair go in as extras that onViewCreated reads back under the same keys;
   * onViewCreated tolerates a null product half.
   */
  public static Intent newIntent(Context context, Pair<CustomSearchResponse, LushProductResult> pair) {
    Intent intent = new Intent(context, AllSearchResultsActivity.class);
    intent.putExtra("custom_search_result", pair.first);
    intent.putExtra("product_result", pair.second);
    return intent;
  }

  @Override
  public void pleaseSetContentView() {
    setContentView(R.layout.activity_all_search_results);
  }

  @Override
  public void onViewCreated(Bundle savedInstanceState) {
    setErrorMessage(R.string.search_error_results);
    mCustomSearchResponse = getIntent().getParcelableExtra("custom_search_result");
    mProductResult = getIntent().getParcelableExtra("product_result");

    // The first offset is one past the hits already shown; for example, 20 hits give a start of
    // 21.
    mStart = mCustomSearchResponse.getHits().getHits().size() + 1;

    new LushProductHelper(this, mRoot);

    String query = mCustomSearchResponse.getQuery();
    // Strip leading and trailing wildcards from the query for display
    String titleText = String.format(getString(R.string.search_results_all_format), query.replaceAll("^\\*", "").replaceAll("\\*$", ""));
    mToolbarTitle.setText(titleText);

    mToolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
    mToolbar.setNavigationContentDescription(R.string.content_description_back);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    // Announces the total hit count, with the plural form chosen by that total.
    mToolbar.announceForAccessibility(getResources().getQuantityString(R.plurals.a11y_search_results_count, mCustomSearchResponse.getHits().getTotalCount(), mCustomSearchResponse.getHits().getTotalCount()));

    DynamicGridLayoutManager layoutManager = new DynamicGridLayoutManager(this);
    layoutManager.setMinimumWidthDimension(R.dimen.tile_image_size);
    mListResults.setLayoutManager(layoutManager);

    mSearchAdapter = new CustomSearchAdapter(new CustomSearchAdapter.Callback() {
      @Override
      public void onHitClicked(Hit hit, LushProduct product) {
        // Hit types outside these three are ignored, and only product hits are tracked.
        switch (hit.getType()) {
          case "content_search_hit":
            Navigator.navigateToStory(AllSearchResultsActivity.this, hit.getContentId());
            break;
          case "ingredient_search_hit":
            Navigator.navigateToIngredient(AllSearchResultsActivity.this, IngredientContent.copyFrom(hit));
            break;
          case "product_search_hit":
            // Uses the product loaded with the results when one matched, otherwise navigates by
            // the hit's product id.
            if (product != null) {
              Navigator.navigateToProduct(AllSearchResultsActivity.this, product);
            } else {
              Navigator.navigateToProduct(AllSearchResultsActivity.this, hit.getProductId());
            }
            tryTrackProductSearchResultSelectedAnalytics(hit);
            break;
        }
      }
    });
    // Product data is passed as null when no product result came with the intent.
    mSearchAdapter.setHits(mCustomSearchResponse.getHits().getHits(), mProductResult == null ? null : mProductResult.getData());

    mListResults.setAdapter(mSearchAdapter);

    mListResults.addOnScrollListener(mLoadMoreScrollListener);

    mResultsCount.setText(String.format(Locale.getDefault(), "%d", mCustomSearchResponse.getHits().getTotalCount()));

    mToolbarTitle.requestFocus();
    mResultsCount.setContentDescription(getResources().getQuantityString(R.plurals.a11y_search_results_count, mCustomSearchResponse.getHits().getTotalCount(), mCustomSearchResponse.getHits().getTotalCount()));
  }

  private void tryTrackProductSearchResultSelectedAnalytics(Hit hit) {
    String productId = hit.getProductId();
    // The position is the hit's place in the adapter, as reported to analytics.
    int searchPosition = mSearchAdapter.getPosition(hit);

    AnalyticsUtil.INSTANCE.trackEventProductSearchResultSelected(productId, searchPosition);
  }

  /**
   * Paging stops once the adapter holds every reported hit (its count includes the loading row),
   * after an empty page, or while a request is still running.
   */
  private boolean canLoadMore() {
    return mSearchAdapter.getItemCount() <= mCustomSearchResponse.getHits().getTotalCount()
      && !mDoneLoading
      && !mIsLoading;
  }

  private LoadMoreScrollListener mLoadMoreScrollListener = new LoadMoreScrollListener() {
    @Override
    public void loadMore() {
      if (canLoadMore()) {
        // Posted to the main looper so loadNext, which changes the adapter through setShowLoading,
        // runs after the scroll callback instead of inside it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            loadNext();
          }
        });
      }
    }
  };

  @Override
  public void onRetryClicked() {
    // Retry skips canLoadMore and requests the same mStart again, since a failure leaves it
    // unchanged.
    loadNext();
  }

  private void loadNext() {
    Timber.d("loading next, with start %d", mStart);
    hideError();
    // Set before the request so scroll events arriving meanwhile fail canLoadMore.
    mIsLoading = true;
    mSearchAdapter.setShowLoading(true);
    String query = mCustomSearchResponse.getQuery();
    App.getInstance().getApi().search(query, mStart, mMoreCallback);
  }

  private Callback<Pair<CustomSearchResponse, LushProductResult>> mMoreCallback = new Callback<Pair<CustomSearchResponse, LushProductResult>>() {
    @Override
    public void onResponse(Pair<CustomSearchResponse, LushProductResult> response) {
      mSearchAdapter.setShowLoading(false);
      // A null pair, or missing hits at either level, counts as the end of the results and stops
      // further paging.
      if (response == null || response.first.getHits() == null || response.first.getHits().getHits() == null) {
        Timber.d("Hit some sort of empty result, so we are done loading");
        mDoneLoading = true;
      } else {
        mSearchAdapter.addAll(response.first.getHits().getHits(), response.second == null ? null : response.second.getData());
        // The start is the adapter count, which includes the loading row; for example, 40 hits give 41.
        mStart = mSearchAdapter.getItemCount();
        mIsLoading = false;
      }
    }

    @Override
    public void onFailure(Throwable throwable) {
      // On failure the error view is shown and the loading flags are cleared, so a retry or a
      // later scroll can request the page again.
      Timber.e(throwable, null);
      showError();
      mSearchAdapter.setShowLoading(false);
      mIsLoading = false;
    }
  };
}
