/*
 * Shows one story: its title and banner in a collapsing toolbar, its HTML body in a WebView, and a
 * horizontal strip of its featured products. The story either arrives whole in the intent or is
 * fetched from the API by id, after which mStoryCallback binds it and requests the related
 * products. mWebViewClient routes links tapped in the body to product, category, store or browser
 * screens instead of loading them in the WebView. The related-products section stays hidden until
 * a non-empty product list arrives.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyvevex.R;
import com.cyvevex.App;
import com.cyvevex.adapter.HorizontalProductAdapter;
import com.cyvevex.model.StoryContent;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.util.LushProductHelper;
import com.cyvevex.util.Navigator;
import com.cyvevex.view.AbstractProductView;
import com.cyvevex.view.LoaderImageView;

import io.getpivot.api.Callback;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class StoryActivity extends ProgressActivity {

    /**
     * All link patterns are applied with matches(), so each must cover the whole URL. The trailing
     * \s* also accepts whitespace after the link.
     */
    private static final Pattern LOCATE_STORES_LINK_PATTERN = Pattern.compile("^.*Stores-Locate\\s*$");

    /**
     * Group 1 captures the id. For example, a URL ending in Product-Show?pid=12345 yields 12345,
     * and a URL ending in Search-Show?cgid=bath_bombs yields bath_bombs; a pid with non-digits
     * does not match.
     */
    private static final Pattern SHOW_PRODUCT_BY_ID_LINK_PATTERN = Pattern.compile("^.*Product-Show\\?pid=([0-9]+)\\s*$");
    private static final Pattern SHOW_SEARCH_WITH_CGID_LINK_PATTERN = Pattern.compile("^.*Search-Show\\?cgid=([A-Za-z0-9_-]+)\\s*$");

    /**
     * Here the unescaped dots match any character. The URL must start with http and end in
     * pd.html, or sc.html for categories, and the id comes from the last path segment instead of a
     * group.
     */
    private static final Pattern PRODUCT_ID_URL_PRODUCTION_PATTERN = Pattern.compile("http.*pd.html");
    private static final Pattern CATEGORY_ID_URL_PRODUCTION_PATTERN = Pattern.compile("http.*sc.html");

    /**
     * Both intents clear any activities above an existing StoryActivity in the task. This one
     * carries the whole story, so no content request is made for it.
     */
    public static Intent newIntent(Context context, StoryContent story) {
        Intent intent = new Intent(context, StoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("story", story);
        return intent;
    }

    /**
     * Carries only the id. onViewCreated uses it when the "story" extra is absent and loads the
     * story from the API.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, StoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("story_id", id);
        return intent;
    }

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.backdrop)
    LoaderImageView mBackdrop;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.root_related_products)
    ViewGroup mRootRelatedProducts;
    @BindView(R.id.text_related_products_count)
    TextView mTextRelatedProductsCount;
    @BindView(R.id.list_related_products)
    RecyclerView mListRelatedProducts;

    private StoryContent mStory;
    private HorizontalProductAdapter mRelatedProductsAdapter;

    private final Callback<StoryContent> mStoryCallback = new Callback<StoryContent>() {
        @Override
        public void onResponse(StoryContent response) {
            // Responses that arrive once the activity is finishing or destroyed are dropped, so no
            // views are touched.
            if (isFinishingOrDestroyed()) {
                return;
            }
            hideProgress();
            // mStory must be assigned first, because both bind and loadRelatedProducts read it.
            mStory = response;
            bind(mStory);
            loadRelatedProducts();
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            // A failed load replaces the progress indicator with the story error message set in
            // onViewCreated.
            hideProgress();
            showError();
        }
    };

    private final Callback<ArrayList<LushProduct>> mRelatedProductsCallback = new Callback<ArrayList<LushProduct>>() {
        @Override
        public void onResponse(ArrayList<LushProduct> response) {
            // A null or empty list hides the whole section, as a failure does below. Otherwise the
            // count label shows the list size, so three products show "3".
            if (response != null && !response.isEmpty()) {
                mTextRelatedProductsCount.setText(String.valueOf(response.size()));
                mRelatedProductsAdapter.clearAndFill(response);
                mRootRelatedProducts.setVisibility(View.VISIBLE);
            } else {
                mRootRelatedProducts.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            mRootRelatedProducts.setVisibility(View.GONE);
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Checks run in a fixed order and the first match wins: id link, production product
            // URL, store locator, category link, production category URL. Every branch returns
            // true, so the WebView never loads a tapped link itself, and unmatched URLs go to
            // navigateToUrl.
            Matcher productIdUrlMatcher = SHOW_PRODUCT_BY_ID_LINK_PATTERN.matcher(url);
            if (productIdUrlMatcher.matches()) {
                Navigator.navigateToProduct(StoryActivity.this, productIdUrlMatcher.group(1));
                return true;
            }

            if (PRODUCT_ID_URL_PRODUCTION_PATTERN.matcher(url).matches()) {
                // The id is the first comma-separated piece of the last path segment. A segment
                // abc,def.pd.html gives abc, and one without commas is used whole. A segment made
                // only of commas splits to an empty array and falls through to the later checks.
                String[] pathSegments = Uri.parse(url).getLastPathSegment().split(",");
                if (pathSegments.length > 0) {
                    Navigator.navigateToProduct(StoryActivity.this, pathSegments[0]);
                    return true;
                }
            }

            Matcher storeUrlMatcher = LOCATE_STORES_LINK_PATTERN.matcher(url);
            if (storeUrlMatcher.matches()) {
                Navigator.navigateToShops(StoryActivity.this);
                return true;
            }

            Matcher categoryUrlMatcher = SHOW_SEARCH_WITH_CGID_LINK_PATTERN.matcher(url);
            if (categoryUrlMatcher.matches()) {
                Navigator.navigateToCategory(StoryActivity.this, categoryUrlMatcher.group(1));
                return true;
            }

            if (CATEGORY_ID_URL_PRODUCTION_PATTERN.matcher(url).matches()) {
                String[] pathSegments = Uri.parse(url).getLastPathSegment().split(",");
                if (pathSegments.length > 0) {
                    Navigator.navigateToCategory(StoryActivity.this, pathSegments[0]);
                    return true;
                }
            }

            Navigator.navigateToUrl(StoryActivity.this, url);
            return true;
        }
    };

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_story);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // These are shown by showEmpty when the body is blank and by showError when the story
        // request fails.
        setEmptyMessage(R.string.story_empty);
        setErrorMessage(R.string.story_error);

        new LushProductHelper(this, mRootRelatedProducts);

        mStory = getIntent().getParcelableExtra("story");

        mToolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        mToolbar.setNavigationContentDescription(R.string.content_description_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mRelatedProductsAdapter = new HorizontalProductAdapter(new AbstractProductView.Callback() { });
        mRelatedProductsAdapter.setOnItemClickListener(new ClickableArrayAdapter.OnItemClickListener<LushProduct>() {
            @Override
            public void onItemClicked(ClickableArrayAdapter<LushProduct, ?> adapter, View view, int position) {
                Navigator.navigateToProduct(StoryActivity.this, adapter.get(position));
            }
        });
        mListRelatedProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mListRelatedProducts.setAdapter(mRelatedProductsAdapter);

        // The section is hidden until mRelatedProductsCallback receives a non-empty list. It stays
        // hidden when the story lists no featured products, since no request is made then.
        mRootRelatedProducts.setVisibility(View.GONE);

        // A story from the intent is shown at once. Otherwise the id extra is fetched, and the
        // callback binds the result.
        if (mStory != null) {
            loadRelatedProducts();
            bind(mStory);
        } else {
            String id = getIntent().getStringExtra("story_id");
            loadStory(id);
        }
    }

    private void bind(StoryContent story) {
        mCollapsingToolbarLayout.setTitle(mStory.getName());
        mCollapsingToolbarLayout.setContentDescription(mStory.getName());
        mBackdrop.loadImage(mStory.getArticleBanner());

        // A null or whitespace-only body shows the empty state and leaves the WebView unloaded.
        if (mStory.getBody() != null && !mStory.getBody().trim().isEmpty()) {
            // Dimensions are in device pixels, so dividing by density gives CSS pixels. A 48px
            // margin at density 3.0 becomes 16.0, producing margin: 16.0px in the stylesheet.
            float density = getResources().getDisplayMetrics().density;
            String styling = "<style type=\"text/css\"> body { padding: 0; margin: VERTICAL_MARGINpx HORIZONTAL_MARGINpx; } a { color: black } img { max-width: 100%; height: auto; } </style>"
                    .replaceAll("HORIZONTAL_MARGIN", String.valueOf(getResources().getDimension(R.dimen.article_margin_horizontal) / density))
                    .replaceAll("VERTICAL_MARGIN", String.valueOf(getResources().getDimension(R.dimen.article_margin_vertical) / density));
            // The style block is put before the body and loaded with no base URL. Tapped links are
            // then handled by mWebViewClient.
            mWebView.loadDataWithBaseURL(null, styling + story.getBody(), "text/html", "UTF-8", null);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebViewClient(mWebViewClient);
        } else {
            showEmpty();
        }
    }

    private void loadStory(String id) {
        // Earlier empty and error states are cleared before progress shows, so a retry starts
        // fresh. mStoryCallback hides the progress again.
        hideEmpty();
        hideError();
        showProgress();
        App.getInstance().getApi().getContent(id, mStoryCallback);
    }

    private void loadRelatedProducts() {
        // The request is skipped when the story lists no featured products, which leaves the
        // section hidden.
        if (mStory.getFeaturedProducts() != null && !mStory.getFeaturedProducts().isEmpty()) {
            App.getInstance().getApi().getProductsList(mStory.getFeaturedProducts(),
                    ExpansionProvider.getFullExpansionBuilder(),
                    mRelatedProductsCallback);
        }
    }
}
