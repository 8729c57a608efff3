/*
 * Lists story content search results in a dynamic grid and pages through further results as the
 * user scrolls. The first page arrives as a parcelable extra. Each later page is fetched from the
 * stored result's next link and appended to the adapter. mContentSearchResult holds the latest
 * page, and mLoadingMore stops the scroll listener from starting a second request while one is in
 * flight. Failures show the error view, whose retry asks again for the stored next link.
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
import com.cyvevex.adapter.StoriesAdapter;
import com.cyvevex.model.StoryContent;
import com.cyvevex.model.StoryContentSearchResult;
import com.cyvevex.util.Navigator;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.result.ContentSearchResult;
import io.getpivot.ui.DynamicGridLayoutManager;

import java.util.Collection;
import java.util.Locale;

import timber.log.Timber;

public class StoriesSearchResultActivity extends ProgressActivity {

    @BindView(R.id.toolbar_title) TextView mToolbarTitle;

    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.results_count) TextView mResultsCount;

    @BindView(R.id.list_results) RecyclerView mListResults;

    @BindView(R.id.root) ViewGroup mRoot;

    /**
     * Set in loadMore and cleared only by a response; the scroll listener checks it before
     * requesting.
     */
    boolean mLoadingMore = false;

    DynamicGridLayoutManager mStoryLayoutManager;

    private final RecyclerView.OnScrollListener mLoadMoreScrollListener =
        new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = mStoryLayoutManager.getChildCount();
                int totalItemCount = mStoryLayoutManager.getItemCount();
                int pastVisibleItems = mStoryLayoutManager.findFirstVisibleItemPosition();

                // Fires once the last item is in view. For example, 10 items with first visible
                // position 6 and 4 children on screen gives 6 + 4 = 10, which meets the total and
                // requests the next page.
                if (pastVisibleItems + visibleItemCount >= totalItemCount) {
                    // A null next link means there are no further pages, so scrolling at the end
                    // does nothing.
                    if (!mLoadingMore && mContentSearchResult.getNext() != null) {
                        loadMore(mContentSearchResult.getNext());
                    }
                }
            }
        };

    ContentSearchResult mContentSearchResult;
    StoriesAdapter mStoriesAdapter;

    private final Callback<ContentSearchResult> mProductSearchCallback =
        new Callback<ContentSearchResult>() {
            @Override
            public void onResponse(ContentSearchResult result) {

                // A non-null latest page replaces the stored result, so its next link drives the
                // following load.
                if (result != null) {
                    mContentSearchResult = result;
                }
                mLoadingMore = false;

                if (result == null || result.getHits() == null || result.getHits().isEmpty()) {
                    Timber.d("Got a null or empty result from a next page");
                } else {
                    // Appended rather than replaced, so earlier pages stay in the list.
                    mStoriesAdapter.addAll((Collection) result.getHits());
                }

                mStoriesAdapter.setLoadingMore(false);
            }

            @Override
            public void onFailure(Throwable e) {
                Timber.e(e, null);

                showError();

                mStoriesAdapter.setLoadingMore(false);
            }
        };

    /**
     * The extra is read back in onViewCreated without a null check, so a result is required.
     */
    public static Intent newIntent(Context context, StoryContentSearchResult searchResult) {
        Intent intent = new Intent(context, StoriesSearchResultActivity.class);
        intent.putExtra("search_result", searchResult);
        return intent;
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_stories_search_result);
    }

    @Override
    public void onViewCreated(final Bundle savedInstanceState) {

        // The error view reuses this message when a page fails to load.
        setErrorMessage(R.string.no_results__check_your_search_criteria_);

        mContentSearchResult = getIntent().getParcelableExtra("search_result");

        // One leading and one trailing asterisk are stripped from the query for display; for
        // example, *shoes* becomes shoes, while **shoes keeps one leading asterisk.
        String toolbarTitle = String.format(getString(R.string.search_results_for),
            mContentSearchResult.getQuery()
                                .replaceAll("^\\*", "")
                                .replaceAll("\\*$", ""));

        mToolbarTitle.setText(toolbarTitle);
        // Toolbar back navigation
        mToolbar.setNavigationIcon(R.drawable.ic_back_24dp);
        mToolbar.setNavigationContentDescription(R.string.back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Stories List Results
        mStoryLayoutManager = new DynamicGridLayoutManager(this);
        mStoryLayoutManager.setMinimumWidthDimension(R.dimen.category_menu_column_size);

        mListResults.setLayoutManager(mStoryLayoutManager);

        mStoriesAdapter = new StoriesAdapter(new StoriesAdapter.Callback() {

            @Override
            public void onStoryClicked(final StoryContent storyContent) {
                Navigator.navigateToStory(StoriesSearchResultActivity.this, storyContent);
            }
        });

        // The first page from the intent is shown straight away, with no network call.
        mStoriesAdapter.addAll((Collection) mContentSearchResult.getHits());

        mListResults.setAdapter(mStoriesAdapter);
        mListResults.addOnScrollListener(mLoadMoreScrollListener);

        mResultsCount.setText(
            String.format(Locale.getDefault(), "%d", mContentSearchResult.getTotal()));
    }

    @Override
    public void onRetryClicked() {
        // Retries with the stored result's next link; loadMore returns early when that link is
        // null.
        loadMore(mContentSearchResult.getNext());
    }

    private void loadMore(String next) {
        Timber.d("loadMore called: %s", next);

        // The error view is hidden even when there is nothing to load.
        hideError();

        if (next == null) return;
        mLoadingMore = true;
        mStoriesAdapter.setLoadingMore(true);
        App.getInstance().getApi().searchContentByUrl(next, mProductSearchCallback);
    }
}
