/*
 * Runs a search screen with a text field and a tabbed pager whose tabs choose between an
 * all-content search, a stories search and a product search. Submitting from the keyboard or the
 * search button wraps the query in asterisks, shows progress and sends the request that matches
 * the current tab. The matching callback hides progress and then either opens a results screen and
 * records an analytics event, or shows a toast. The text watcher swaps the search icon and the
 * clear button, and page changes toggle the keyboard and a scan item shown only on the product
 * tab.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.commit451.teleprinter.Teleprinter;
import com.google.android.material.tabs.TabLayout;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.SearchPagerAdapter;
import com.cyvevex.api.response.CustomSearchResponse;
import com.cyvevex.model.StoryContentSearchResult;
import com.cyvevex.model.overrides.LushProductResult;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.util.AnalyticsUtil;
import com.cyvevex.util.Navigator;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.result.ProductSearchResult;

import java.util.HashMap;

import timber.log.Timber;

public class SearchActivity extends ProgressActivity {

    /**
     * The query and tab position are read back in onViewCreated, and only when there is no saved
     * state.
     */
    public static Intent newIntent(Context context, String query, int selectedPosition) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("query", query);
        intent.putExtra("selected_tab", selectedPosition);
        return intent;
    }

    @BindView(R.id.root)
    ViewGroup mRoot;
    @BindView(R.id.search)
    EditText mSearchView;
    @BindView(R.id.search_clear)
    View mClearView;
    @BindView(R.id.search_icon)
    View mSearchIcon;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    Teleprinter mTeleprinter;
    SearchPagerAdapter mSearchPagerAdapter;
    MenuItem mScanMenuItem;

    /**
     * Swaps the search icon and the clear button with 100 ms fades as the text goes empty or gains
     * text.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the field, whether by deleting or through onClearClick, fades the clear
            // button out, hides it once the fade ends, and fades the search icon back in.
            if (TextUtils.isEmpty(s)) {
                mClearView.animate().alpha(0).setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mClearView.setVisibility(View.GONE);
                    }
                });
                mSearchIcon.setVisibility(View.VISIBLE);
                mSearchIcon.animate().alpha(1).setDuration(100);
            } else {
                // count is how many characters were just inserted, so only single-character typing
                // triggers the swap. Typing "s" into an empty field swaps the icons, while pasting
                // "soap" (count 4) leaves them as they were. Each further typed character reruns
                // the same animations.
                if (count == 1) {
                    mSearchIcon.animate().alpha(0).setDuration(100).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mSearchIcon.setVisibility(View.GONE);
                        }
                    });
                    mClearView.setVisibility(View.VISIBLE);
                    mClearView.animate().alpha(1).setDuration(100);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @OnClick(R.id.search_icon)
    void onSearchClick() {
        // Tapping the search icon focuses the field and opens the keyboard for it.
        mSearchView.requestFocus();
        mTeleprinter.showKeyboard(mSearchView);
    }

    @OnClick(R.id.search_clear)
    void onClearClick() {
        // The text is cleared only after the fade ends; clearing it then runs the watcher's empty
        // branch, which brings the search icon back.
        mClearView.animate().alpha(0).setDuration(100).withEndAction(new Runnable() {
            @Override
            public void run() {
                mClearView.setVisibility(View.GONE);
                mSearchView.getText().clear();
                mTeleprinter.showKeyboard(mSearchView);
            }
        });
    }

    /**
     * Stories search result: a null response or a null hit list is treated as no results, and
     * every path hides the progress shown by search().
     */
    private final Callback<StoryContentSearchResult> mStoriesCallback = new Callback<StoryContentSearchResult>() {
        @Override
        public void onResponse(StoryContentSearchResult response) {
            hideProgress();
            if (response != null && response.getHits() != null) {
                Navigator.navigateToContentSearchResults(SearchActivity.this, response);
                AnalyticsUtil.INSTANCE.trackEventStoriesSearch(response.getQuery(), response.getCount());
            } else {
                Toast.makeText(SearchActivity.this, R.string.search_no_results, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            hideProgress();
            Toast.makeText(SearchActivity.this, R.string.search_error, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Product search result, with the same shape as the stories callback but checking
     * getProductSearchHits.
     */
    private final Callback<ProductSearchResult> mProductSearchResultCallback = new Callback<ProductSearchResult>() {
        @Override
        public void onResponse(ProductSearchResult response) {
            hideProgress();
            if (response != null && response.getProductSearchHits() != null) {
                Navigator.navigateToProductSearchResults(SearchActivity.this, response);
                AnalyticsUtil.INSTANCE.trackEventProductsSearch(response.getQuery(), response.getCount());
            } else {
                Toast.makeText(SearchActivity.this, R.string.search_no_results, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            hideProgress();
            Toast.makeText(SearchActivity.this, R.string.search_error, Toast.LENGTH_SHORT).show();
        }
    };

    private Callback<Pair<CustomSearchResponse, LushProductResult>> mSearchResponseCallback = new Callback<Pair<CustomSearchResponse, LushProductResult>>() {
        @Override
        public void onResponse(Pair<CustomSearchResponse, LushProductResult> response) {
            hideProgress();
            // Results count only if first has a non-null hits wrapper with a non-empty list;
            // otherwise the no-results toast is shown.
            if (response != null && response.first.getHits() != null && !response.first.getHits().getHits().isEmpty()) {
                // Before navigating, the query and the total count are announced for
                // accessibility. The total picks the plural form and is also its argument, so a
                // total of 1 uses the singular form.
                mToolbar.announceForAccessibility(getString(R.string.search_results_announcement, response.first.getQuery()) + ". " + getResources().getQuantityString(R.plurals.a11y_search_results_count, response.first.getHits().getTotalCount(), response.first.getHits().getTotalCount()));
                Navigator.navigateToAllSearchResults(SearchActivity.this, response);
                AnalyticsUtil.INSTANCE.trackEventAllSearch(response.first.getQuery(), response.first.getHits().getTotalCount());
            } else {
                Timber.d("Search was empty");
                Toast.makeText(SearchActivity.this, R.string.search_no_results, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            hideProgress();
            Toast.makeText(SearchActivity.this, R.string.search_error, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Every editor action triggers a search whatever its actionId, and returning true marks the
     * action as handled.
     */
    private final TextView.OnEditorActionListener mOnSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            search();
            mTeleprinter.hideKeyboard();
            return true;
        }
    };

    @OnClick(R.id.search_button)
    void onSearchClicked() {
        search();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mTeleprinter = new Teleprinter(this);

        mToolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        mToolbar.setNavigationContentDescription(R.string.content_description_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The scan item starts hidden; the page listener and the check after restoring the tab
        // show it only on the product tab.
        mToolbar.inflateMenu(R.menu.menu_toolbar_scan);
        mScanMenuItem = mToolbar.getMenu().findItem(R.id.item_scan);
        mScanMenuItem.setVisible(false);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_scan:
                        Navigator.navigateToScanProduct(SearchActivity.this);
                        return true;
                }
                return false;
            }
        });
        mSearchPagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), this);

        // Keeps up to two pages on each side of the current one alive, so the tab fragments are
        // not destroyed while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mSearchPagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);

        mSearchView.setOnEditorActionListener(mOnSearchEditorActionListener);
        mSearchView.addTextChangedListener(mTextWatcher);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The content tab hides the keyboard; every other tab shows it for the search
                // field.
                if (mSearchPagerAdapter.isContentPosition(position)) {
                    mTeleprinter.hideKeyboard();
                } else {
                    mTeleprinter.showKeyboard(mSearchView);
                }
                if (mSearchPagerAdapter.isProductPosition(position)) {
                    mScanMenuItem.setVisible(true);
                } else {
                    mScanMenuItem.setVisible(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Intent extras are applied only on first creation, so a recreated activity does not
        // reapply them.
        if (savedInstanceState == null) {
            String query = getIntent().getStringExtra("query");
            if (query != null) {
                mSearchView.setText(query);
            }
            int selectedTab = getIntent().getIntExtra("selected_tab", 0);
            mViewPager.setCurrentItem(selectedTab);
        }
        // Sets the scan item for the tab that is current now. The page listener misses this case
        // when no page change is reported, for example when the starting tab is already tab 0.
        mScanMenuItem.setVisible(mSearchPagerAdapter.isProductPosition(mViewPager.getCurrentItem()));
        // Focus and keyboard are requested 300 ms after view setup rather than immediately.
        mSearchView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSearchView.requestFocus();
                mTeleprinter.showKeyboard(mSearchView);
            }
        }, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("SearchActivity", "test");
    }

    /**
     * Builds a wildcard query and sends it to the API call that matches the current tab; the
     * callback fields above receive the results.
     */
    private void search() {
        String query = mSearchView.getText().toString();
        String queryString;
        if (TextUtils.isEmpty(query)) {
            queryString = "";
        } else {
            // A non-empty query gets asterisks on both sides, so "soap" becomes "*soap*"; an empty
            // field sends "" unchanged.
            queryString = "*" + query + "*";
        }
        Timber.d("Searching for %s", queryString);
        int currentTab = mViewPager.getCurrentItem();
        showProgress();
        if (mSearchPagerAdapter.isAllPosition(currentTab)) {
            App.getInstance().getApi().search(queryString, 0, mSearchResponseCallback);

        } else if (mSearchPagerAdapter.isContentPosition(currentTab)) {
            // The content search also takes extra query parameters from the pager adapter.
            HashMap<String, String> map = mSearchPagerAdapter.getQueryParams();
            App.getInstance().getApi().searchContent(queryString, map, null, mStoriesCallback);

        } else if (mSearchPagerAdapter.isProductPosition(currentTab)) {
            // The product search requests the full expansion set, as the scan lookup does.
            App.getInstance().getApi().searchProducts(queryString, null, ExpansionProvider.getFullExpansionBuilder(), null, mProductSearchResultCallback);
        }
    }
}
