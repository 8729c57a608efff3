/*
 * Shows a product's reviews in a list that loads further pages as the user scrolls. The product id
 * and a preformatted review count arrive as intent extras; without a product id, the screen shows
 * a toast and finishes. Every page request reports to one callback, which appends the reviews,
 * updates the count from the rollup, and on an empty page shows the empty state or stops paging.
 * The scroll listener advances mPage and calls loadMore once the end is visible, and mIsLoading
 * and mNoMoreReviews keep requests from overlapping or running past the end.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.ReviewsAdapter;

import io.getpivot.api.Callback;
import io.getpivot.powerreviews.api.response.ReviewsResponse;

import java.text.NumberFormat;

import timber.log.Timber;

public class ReviewsActivity extends ProgressActivity {

  //==================================================================================================================
  // Static Methods
  //==================================================================================================================

  public static Intent newIntent(Context context, String productId, String reviewCount) {
    Intent intent = new Intent(context, ReviewsActivity.class);
    // The keys "product_id" and "reviews_count" must match the ones onViewCreated reads; the count
    // is a string and is shown as is until a rollup replaces it.
    intent.putExtra("product_id", productId);
    intent.putExtra("reviews_count", reviewCount);
    return intent;
  }

  //==================================================================================================================
  // Constants
  //==================================================================================================================

  private static final int PAGE_SIZE = 25;

  //==================================================================================================================
  // Injected
  //==================================================================================================================

  @BindView(R.id.text_count)          TextView mTextCount;

  @BindView(R.id.toolbar_title)       TextView mToolbarTitle;
  @BindView(R.id.toolbar)             Toolbar mToolbar;

  @BindView(R.id.list_reviews)        RecyclerView mListReviews;

  //==================================================================================================================
  // Fields
  //==================================================================================================================

  ReviewsAdapter mReviewsAdapter;
  LinearLayoutManager mReviewsLayoutManager;

  String mProductId;

  /**
   * Zero-based page index. Each request asks for PAGE_SIZE reviews starting at mPage * PAGE_SIZE;
   * for example, page 2 starts at offset 50.
   */
  int mPage = 0;

  /**
   * Set while a loadMore request is pending so the scroll listener does not start another one;
   * load does not set it.
   */
  boolean mIsLoading = false;
  /**
   * Set once a page comes back empty while reviews are already shown; nothing resets it, so no
   * further pages are requested afterward.
   */
  boolean mNoMoreReviews = false;

  //==================================================================================================================
  // Activity Methods
  //==================================================================================================================

  @Override
  public void pleaseSetContentView() {
    setContentView(R.layout.activity_reviews);
  }

  @Override
  public void onViewCreated(Bundle savedInstanceState) {

    // Both messages are set before any request, so the overlays show the right text whenever the
    // callback reveals them.
    setEmptyMessage(R.string.description_no_reviews);
    setErrorMessage(R.string.description_failed_reviews);

    mToolbarTitle.setText(R.string.title_product_reviews);

    mToolbar.setNavigationIcon(R.drawable.btn_back);
    mToolbar.setNavigationContentDescription(R.string.desc_back);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ReviewsActivity.this.onBackPressed();
      }
    });

    String extraReviewCount = getIntent().getStringExtra("reviews_count");
    if (!TextUtils.isEmpty(extraReviewCount)) {
      // If we have a review count set it while we wait
      mTextCount.setText(extraReviewCount);
    }

    // Reviews
    mReviewsLayoutManager = new LinearLayoutManager(this);
    mListReviews.setLayoutManager(mReviewsLayoutManager);
    mReviewsAdapter = new ReviewsAdapter();
    mListReviews.setAdapter(mReviewsAdapter);
    // The scroll listener drives every page after the first.
    mListReviews.addOnScrollListener(mLoadMoreScrollListener);

    // Get product id
    mProductId = getIntent().getStringExtra("product_id");
    // A null or empty product id finishes the screen before any request is made.
    if (TextUtils.isEmpty(mProductId)) {
      Toast.makeText(this, R.string.description_no_reviews, Toast.LENGTH_SHORT).show();
      finish();
    } else {
      // Load
      load();
    }

  }

  @Override
  public void onRetryClicked() {
    // Retry repeats the request for the current mPage, starting at offset mPage * PAGE_SIZE.
    load();
  }

  //==================================================================================================================
  // Private Methods
  //==================================================================================================================

  private void load() {
    // load uses the full-screen overlays (empty and error hidden, progress shown), while loadMore
    // only shows a loading state inside the adapter.
    hideEmpty();
    hideError();
    showProgress();
    App.getInstance().getPowerReviewsApi()
        .fetchReviews(mProductId, mPage * PAGE_SIZE, PAGE_SIZE, mReviewsCallback);
  }

  private void loadMore() {
    // Set before the request goes out, so scroll events that arrive while it is pending are
    // ignored.
    mIsLoading = true;
    mReviewsAdapter.setLoading(true);
    App.getInstance().getPowerReviewsApi()
        .fetchReviews(mProductId, mPage * PAGE_SIZE, PAGE_SIZE, mReviewsCallback);
  }

  //==================================================================================================================
  // Review Fetch
  //==================================================================================================================

  // Fetch review count and score
  private final Callback<ReviewsResponse> mReviewsCallback = new Callback<ReviewsResponse>() {
    @Override
    public void onResponse(ReviewsResponse response) {

      // Not loading reviews
      mIsLoading = false;
      // Both load and loadMore report here, so the loading flag and adapter state are reset on
      // every response.
      mReviewsAdapter.setLoading(false);

      // Hide overlay progress (set by load)
      hideProgress();

      // Valid response?
      if (response.getResults() == null || response.getResults().isEmpty()
          || response.getResults().get(0).getReviews().isEmpty()) {
        // An empty page with no reviews shown yet forces the count to "0" and shows the empty
        // view; an empty page after earlier pages only stops further paging.
        if (mReviewsAdapter.getNumberOfReviews() == 0) {
          mTextCount.setText("0");
          // Show that we have no reviews
          showEmpty();
        } else {
          mNoMoreReviews = true;
        }
        return;
      }

      // Add reviews to the adapter
      mReviewsAdapter.addAll(response.getResults().get(0).getReviews());

      // Rollup isn't always sent down
      if (response.getResults().get(0).getRollup() != null) {
        // NumberFormat uses the default locale's grouping; for example, 1234 becomes "1,234" in US
        // English.
        mTextCount.setText(NumberFormat.getNumberInstance().format(
            response.getResults().get(0).getRollup().getReviewCount()));
      }
    }

    @Override
    public void onFailure(Throwable e) {
      // The error overlay is shown even when earlier pages are already on screen, because this
      // callback does not know whether load or loadMore made the request.
      Timber.e(e, null);

      mIsLoading = false;
      mReviewsAdapter.setLoading(false);

      // Hide overlay progress (set by load)
      hideProgress();

      // Show that we had an error
      showError();
    }
  };

  private final RecyclerView.OnScrollListener mLoadMoreScrollListener  = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);

      // RecyclerView also calls onScrolled with both deltas zero after a layout pass; returning
      // early keeps a freshly filled short list from requesting the next page on its own.
      if (dx == 0 && dy == 0) {
        // Ignore calls without an actual scroll
        return;
      }

      int totalItemCount = mReviewsLayoutManager.getItemCount();
      // We don't support grid, stairs, etc...
      int firstVisibleItem = mReviewsLayoutManager.findFirstVisibleItemPosition();
      int visibleItemCount = mReviewsLayoutManager.getChildCount();

      // For example, with 25 items, the first visible at 18 and 7 on screen, 18 + 7 = 25 ≥ 25, so
      // page 1 (offset 25) is requested, unless a request is pending or the end was reached.
      if (firstVisibleItem + visibleItemCount >= totalItemCount && !mIsLoading && !mNoMoreReviews) {
        // mPage advances before the request, so the offset in loadMore already points to the new
        // page.
        mPage += 1;
        loadMore();
      }
    }
  };

}
