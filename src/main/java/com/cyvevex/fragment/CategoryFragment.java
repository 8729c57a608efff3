/*
 * Shows one category screen by chaining three API calls: the category is fetched by the id in the
 * fragment arguments, then a product search runs for it, then full product details are fetched for
 * the search hits and appended to a grid. Further pages are requested as the grid is scrolled to
 * its end. The fields mProductSearchResult, mLoadingMore and mProductDetailsFailed carry state
 * between these callbacks and decide what a retry does. A child filter fragment replaces the
 * result set with a filtered search, and the collapsing header reports breadcrumb collapse to the
 * hosting Callback that onAttach requires.
 */
package com.cyvevex.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.activity.ChatterWebViewFragment;
import com.cyvevex.adapter.CategoryAdapter;
import com.cyvevex.adapter.ProductTileAdapter;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.model.overrides.LushCategory;
import com.cyvevex.model.overrides.LushProductResult;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.util.AnalyticsUtil;
import com.cyvevex.view.BreadcrumbView;
import com.cyvevex.view.LoaderImageView;

import io.getpivot.demandware.api.result.ProductSearchResult;
import io.getpivot.ui.DynamicGridLayoutManager;
import io.getpivot.ui.RecyclerViewHeaderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Hosts a filter child fragment and a feedback dialog, receiving their results through the two
 * implemented callbacks.
 */
public class CategoryFragment extends ProgressFragment implements ProductFilterFragment.Callback, ChatterWebViewFragment.Callback {
    /**
     * Set in onAttach, from the parent fragment when there is one, otherwise from the activity.
     */
    private Callback mCallback;
    /**
     * Last collapse state sent to the host, so onBreadCrumbStateChanged fires only when the state
     * flips.
     */
    private boolean mBreadcrumbCollapsed = false;

    /**
     * Extends the tile adapter callback because the same host object is handed to
     * ProductTileAdapter for tile events.
     */
    public interface Callback extends ProductTileAdapter.Callback {
        void onCategoryClicked(LushCategory category);

        void onCategoryLoaded(LushCategory category);

        void onBreadCrumbStateChanged(boolean collapsed);

        void onBreadCrumbClicked(int crumbResId, int index, String title);
    }

    // recycler view
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerViewProducts;

    // data
    ProductTileAdapter mProductTileAdapter;
    CategoryAdapter mCategoryAdapter;
    /**
     * Filters chosen in the filter fragment, passed to every first-page search and saved under
     * "filters"; null means the search runs without filters.
     */
    HashMap<String, String> mFilters;

    @BindView(R.id.header_image)
    LoaderImageView mHeaderImage;
    @BindView(R.id.header_text)
    TextView mHeaderText;
    @BindView(R.id.header)
    ViewGroup mHeader;
    @BindView(R.id.root_header)
    FrameLayout mRootHeader;
    @BindView(R.id.swiperecyclerheader)
    RecyclerViewHeaderLayout mRecyclerViewHeaderLayout;
    @BindView(R.id.recyclerview_categories)
    RecyclerView mRecyclerViewCategories;
    @BindView(R.id.root_breadcrumb)
    ViewGroup mRootBreadcrumb;
    @BindView(R.id.scroll_list_left)
    ImageView mScrollLeftButton;
    @BindView(R.id.scroll_list_right)
    ImageView mScrollRightButton;
    @BindView(R.id.breadcrumb)
    BreadcrumbView<String> mBreadCrumbView;
    @BindView(R.id.refine_button)
    TextView mRefineButton;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;

    @BindView(R.id.give_feedback)
    LinearLayout mGiveFeedBackFabButton;

    @BindView(R.id.give_feedback_fab)
    FrameLayout mGiveFeedBackFab;

    @BindView(R.id.give_feedback_fab_close)
    LinearLayout mGiveFeedBackFabClose;

    // managers
    private DynamicGridLayoutManager mProductLayoutManager;

    // data
    private ProductSearchResult mProductSearchResult;
    /**
     * Restored in onCreate and replaced by each category response; populateCategory and
     * onFiltersApplied read it.
     */
    private LushCategory mCategory;

    /**
     * True while a next-page request is in flight; it stops the scroll listener from sending a
     * duplicate request and keeps banners off appended pages.
     */
    private boolean mLoadingMore;

    /**
     * Marks that the search succeeded but the detail fetch failed, so a retry refetches details
     * for the same search result instead of asking for the next page.
     */
    private boolean mProductDetailsFailed;

    /**
     * Registered in onCreateView and removed in onDestroyView, so recreating the view does not
     * stack listeners.
     */
    private FragmentManager.OnBackStackChangedListener mBackStackChangedListener;

    private RecyclerView.SmoothScroller mSmoothScroller;

    /**
     * Kept after first use so later clicks reuse the same dialog instance.
     */
    ChatterWebViewFragment chatterWindow = null;

    /**
     * loadCategories checks the "categoryId" key first, so this id drives the load; the breadcrumb
     * list seeds the breadcrumb view in onViewCreated.
     */
    public static CategoryFragment newInstance(String categoryId, ArrayList<String> breadcrumb) {
        CategoryFragment categoryFragment = new CategoryFragment();

        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putSerializable("breadCrumb", breadcrumb);

        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @OnClick(R.id.refine_button)
    void onRefineClicked() {
        // The filter fragment is built from the current search result, so the button does nothing
        // until a search has returned.
        if (mProductSearchResult != null) {
            // hide the content from accessibility services while the filter is shown
            mContentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            ArrayList<String> fields = new ArrayList<>();
            fields.add("cgid");
            ProductFilterFragment productFilterFragment = ProductFilterFragment.newInstance(mProductSearchResult, fields);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Enter slides in from the top and pop-exit slides out to the top; the zeros leave the
            // other two transitions unanimated.
            transaction.setCustomAnimations(R.anim.abc_slide_in_top, 0, 0, R.anim.abc_slide_out_top);
            transaction.replace(R.id.filter_container, productFilterFragment, "filter");
            // Named "filter" on the back stack so onFiltersApplied and onBackPressed can pop it.
            transaction.addToBackStack("filter");
            transaction.commit();
        }
    }

    @OnClick(R.id.scroll_list_left)
    void onCategoryListScrollLeftClick() {
        try {
            // Targets the item just before the first attached child, clamped at 0; with the first
            // child at position 3 the target is 2, at position 0 it stays 0.
            int nextTargetPosition = Math.max(0, mRecyclerViewCategories.getChildAdapterPosition(mRecyclerViewCategories.getChildAt(0)) - 1);
            mSmoothScroller.setTargetPosition(nextTargetPosition);
            mRecyclerViewCategories.getLayoutManager().startSmoothScroll(mSmoothScroller);
        } catch (IllegalArgumentException e) {
            // A bad target is logged rather than crashing the click.
            Timber.e(e);
        }
    }


    @OnClick(R.id.scroll_list_right)
    void onCategoryListScrollRightClick() {
        try {
            // Targets the last visible item; the scroller snaps it to the start edge, moving the
            // strip forward by the visible span. Math.min caps the target at the item count.
            int nextTargetPosition = Math.min(mCategoryAdapter.getItemCount(),
                    ((LinearLayoutManager) mRecyclerViewCategories.getLayoutManager()).findLastVisibleItemPosition());
            mSmoothScroller.setTargetPosition(nextTargetPosition);
            mRecyclerViewCategories.getLayoutManager().startSmoothScroll(mSmoothScroller);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onRetryClicked() {
        // Three retry paths: a failed detail fetch refetches details, a failed page of an existing
        // list requests the next page again, and anything else reloads the whole category.
        if (mProductSearchResult != null && mProductTileAdapter.getProductsCount() > 0) {
            hideError();
            if (mProductDetailsFailed) {
                mProductDetailsFailed = false;
                mProductTileAdapter.setLoading(true);
                loadActualProducts(mProductSearchResult);
            } else {
                loadMore(mProductSearchResult.getNext());
            }
        } else {
            loadCategories();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // With no child fragments left (the filter was popped) the content is exposed to
                // accessibility again; otherwise it stays hidden on KitKat and later.
                if (getChildFragmentManager().getFragments().size() == 0) {
                    mContentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mContentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
            }
        };
        getChildFragmentManager().addOnBackStackChangedListener(mBackStackChangedListener);

        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onDestroyView() {
        getChildFragmentManager().removeOnBackStackChangedListener(mBackStackChangedListener);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // make the content layout available to accessibility services
        mContentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        // The adapter outlives view recreation, so it is built once; a click hides the whole
        // fragment view from accessibility before handing the tapped category to the host.
        if (mCategoryAdapter == null) {
            mCategoryAdapter = new CategoryAdapter();
            mCategoryAdapter.setOnItemClickListener(new ClickableArrayAdapter.OnItemClickListener<LushCategory>() {
                @Override
                public void onItemClicked(ClickableArrayAdapter<LushCategory, ?> adapter, View view, int position) {
                    CategoryFragment.this.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    mCallback.onCategoryClicked(adapter.get(position));
                }
            });
        }

        setEmptyMessage(R.string.no_products_were_found);
        setErrorMessage(R.string.something_went_wrong);

        mRecyclerViewCategories.setAdapter(mCategoryAdapter);
        mRecyclerViewCategories.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Crumbs from the arguments replace whatever the view holds, and the list scrolls so the
        // last crumb is visible.
        ArrayList<String> breadCrumb = (ArrayList<String>) getArguments().getSerializable("breadCrumb");
        if (breadCrumb != null && !breadCrumb.isEmpty()) {
            mBreadCrumbView.clear();
            mBreadCrumbView.addAll(breadCrumb);
            mBreadCrumbView.scrollToPosition(breadCrumb.size() - 1);
        }
        mBreadCrumbView.setBreadCrumbClickedListener(mBreadCrumbClickedListener);

        // Built once per fragment instance; saved filters are read only on this first build, so a
        // recreated view keeps the filters already in the field.
        if (mProductTileAdapter == null) {
            mProductTileAdapter = new ProductTileAdapter(mCallback);
            if (savedInstanceState != null && savedInstanceState.containsKey("filters")) {
                mFilters = (HashMap<String, String>) savedInstanceState.getSerializable("filters");
                if (mFilters != null) {
                    boolean selected = true;
                    // Same rule as isFiltered: an empty map, or a single "refine_2" entry equal to
                    // "cgid=root", leaves the refine button unselected.
                    if (mFilters.isEmpty() || (mFilters.size() == 1 && "cgid=root".equals(mFilters.get("refine_2")))) {
                        selected = false;
                    }
                    mRefineButton.setSelected(selected);
                }
            }
        }

        // Column count follows the available width divided by the minimum column width.
        mProductLayoutManager = new DynamicGridLayoutManager(getContext());
        mProductLayoutManager.setMinimumWidthDimension(R.dimen.column_min_width);
        mProductLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // banner view types span the full width
                if (mProductTileAdapter.getItemViewType(position) == 0 ||
                        mProductTileAdapter.getItemViewType(position) == 1) {
                    // Read on every call so full-width rows match the current column count.
                    return mProductLayoutManager.getNumColumns();
                }
                return 1;
            }
        });

        mRecyclerViewProducts.setLayoutManager(mProductLayoutManager);
        mRecyclerViewProducts.setAdapter(mProductTileAdapter);
        // Drives paging through mLoadMoreScrollListener.
        mRecyclerViewProducts.addOnScrollListener(mLoadMoreScrollListener);

        mRecyclerViewHeaderLayout.setOnScrollHeaderListener(mOnScrollHeaderListener);

        // A recreated view that still has the category, a search result and products reuses them
        // without any network call.
        if (mCategory == null || mProductSearchResult == null || mProductTileAdapter.getProducts() == null ||
                mProductTileAdapter.getProducts().isEmpty()) {
            loadCategories();
        }

        // Shared by both arrow buttons; snapping to start puts the target item at the left edge.
        mSmoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };


        // Renders from a cached category; on a fresh load mCategory is null here and the category
        // callback calls this again.
        populateCategory();

        // Visibility comes from an app-wide flag that the close button clears.
        mGiveFeedBackFab.setVisibility(App.getInstance().shouldShowFeedBackButton() ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.give_feedback)
    void onGiveFeedBackFabClicked() {
        // An existing dialog is shown again only when it is not already added, so a second tap
        // while it is open does nothing.
        if (chatterWindow != null) {
            if (!chatterWindow.isAdded()) {
                chatterWindow.show(getActivity().getSupportFragmentManager(), null);
            }
        } else {
            // First tap creates the dialog with this fragment as its dismiss callback.
            chatterWindow = ChatterWebViewFragment.newInstance(App.getInstance().getChatterUrl(), this);
            chatterWindow.show(getActivity().getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onDismissChatter() {
        // The view may be gone by the time the dialog closes, hence the null check; the flag is
        // read again because the dialog may have changed it.
        if (mGiveFeedBackFab != null) {
            mGiveFeedBackFab.setVisibility(App.getInstance().shouldShowFeedBackButton() ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.give_feedback_fab_close)
    void onGiveFeedBackFabCloseClicked() {
        // Stored on the App instance so other screens reading shouldShowFeedBackButton also hide
        // it.
        App.getInstance().setShowFeedBackButton(false);
        mGiveFeedBackFab.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the category is restored; the search result and products are not saved, so
        // onViewCreated reloads after a restore.
        if (savedInstanceState != null) {
            mCategory = savedInstanceState.getParcelable("category");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("category", mCategory);
        // Saved so onViewCreated can restore the filters and the refine button state.
        outState.putSerializable("filters", mFilters);
    }

    /**
     * Load a single category.
     */
    private void loadCategories() {
        // Prefers "categoryId" and falls back to a parcelled "category"; with neither key nothing
        // is requested.
        if (getArguments() != null) {
            if (getArguments().containsKey("categoryId")) {
                String id = getArguments().getString("categoryId");
                loadCategories(id);
            } else if (getArguments().containsKey("category")) {
                mCategory = getArguments().getParcelable("category");
                if (mCategory != null) {
                    loadCategories(mCategory.getId());
                }
            }
        }
    }

    /**
     * Load a single category.
     *
     * @param id The category ID.
     */
    private void loadCategories(String id) {
        // Clears empty and error states and shows progress; mCategoryCallback continues the chain.
        hideEmpty();
        hideError();
        showProgress();

        App.getInstance().getApi().getCategory(id, mCategoryCallback);
    }

    /**
     * Populate the sub categories list and load up the products recycler.
     */
    private void populateCategory() {
        // Safe to call before the category arrives or after the view is gone.
        if (mCategory == null || getView() == null) {
            return;
        }

        // A category with children shows the horizontal sub-category strip with arrows and a
        // quick-return header; a leaf shows a banner header with parallax instead.
        if (hasChildrenCategories()) {
            mCategoryAdapter.clearAndFill(mCategory.getCategories());
            mRecyclerViewCategories.setVisibility(View.VISIBLE);
            mRootHeader.setVisibility(View.GONE);
            mScrollRightButton.setVisibility(View.VISIBLE);
            mScrollLeftButton.setVisibility(View.VISIBLE);
            mRecyclerViewHeaderLayout.setHeaderScrollMode(RecyclerViewHeaderLayout.LayoutParams.SCROLL_MODE_QUICK_RETURN);
        } else {
            mCategoryAdapter.clear();
            mRootHeader.setVisibility(View.VISIBLE);
            mRecyclerViewCategories.setVisibility(View.GONE);
            mScrollRightButton.setVisibility(View.GONE);
            mScrollLeftButton.setVisibility(View.GONE);
            mRecyclerViewHeaderLayout.setHeaderScrollMode(RecyclerViewHeaderLayout.LayoutParams.SCROLL_MODE_PARALLAX);

            mHeaderText.setText(mCategory.getName());
            // Uses the category banner when set, otherwise the slot banner image.
            if (!TextUtils.isEmpty(mCategory.getCategoryBanner())) {
                mHeaderImage.loadImage(mCategory.getCategoryBanner());
            } else {
                mHeaderImage.loadImage(mCategory.getSlotBannerImage());
            }
        }
    }

    /**
     * Check if the category has children.
     *
     * @return True if it has at least one child.
     */
    private boolean hasChildrenCategories() {
        // Null and empty child lists both count as no children.
        return mCategory.getCategories() != null && !mCategory.getCategories().isEmpty();
    }

    /**
     * First-page search with full expansion; filters may be null. The result goes to
     * mProductSearchCallback.
     */
    private void loadProducts(String category, HashMap<String, String> filters) {
        Timber.d("loading products for category %s", category);
        hideEmpty();
        hideError();
        showProgress();

        App.getInstance().getApi().searchProducts(null, category, ExpansionProvider.getFullExpansionBuilder(), filters, mProductSearchCallback);
    }

    /**
     * Turns the search hits into a product detail request that includes promotions;
     * mLushProductCallback appends the results.
     */
    private void loadActualProducts(ProductSearchResult searchResult) {
        App.getInstance().getApi().getProductsBySearchHits((List) searchResult.getProductSearchHits(),
                ExpansionProvider.getFullExpansionBuilderWithPromotions(),
                mLushProductCallback);
    }

    private void loadMore(String url) {
        Timber.d("loadMore called: %s", url);
        // Set before the request so the scroll listener cannot fire again while it is pending.
        mLoadingMore = true;
        mProductTileAdapter.setLoading(true);

        // Uses the same search callback, so a page goes through the same detail fetch and is
        // appended.
        App.getInstance().getApi().searchProductsByUrl(url, mProductSearchCallback);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence; if one exists but is not a Callback, this throws
        // even when the activity implements Callback.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof Callback) {
                mCallback = (Callback) getParentFragment();
                return;
            }
        } else if (context instanceof Callback) {
            mCallback = (Callback) context;
            return;
        }

        throw new IllegalStateException(CategoryFragment.class.getSimpleName() + " must be attached to " +
                "a parent that implements " + Callback.class.getSimpleName());
    }
    @Override
    public void onFiltersApplied(HashMap<String, String> filters) {
        mContentLayout.announceForAccessibility(getText(R.string.product_refinement_applied));
        mContentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Pops the filter fragment before reloading.
        getChildFragmentManager().popBackStack();

        mFilters = filters;
        mRefineButton.setSelected(isFiltered());

        // Clearing the list and the search result makes the retry and paging logic start from the
        // first page; mCategory must already be loaded here.
        mProductTileAdapter.clear();
        mProductSearchResult = null;
        loadProducts(mCategory.getId(), mFilters);

        AnalyticsUtil.INSTANCE.trackEventRefinementsApplied(filters);
    }

    @Override
    public boolean onBackPressed() {
        // Accessibility is restored before deciding who handles the press.
        this.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mContentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        // If the parent class does not consume the press and a view exists, the result is whether
        // a child fragment was popped; otherwise this returns true.
        if (!super.onBackPressed() && getView() != null) {
            return getChildFragmentManager().popBackStackImmediate();
        }
        return true;
    }

    private boolean isFiltered() {
        // False for null, empty, or a single "refine_2" entry equal to "cgid=root"; adding any
        // second entry makes it true.
        return mFilters != null && !mFilters.isEmpty() && (mFilters.size() != 1 || !"cgid=root".equals(mFilters.get("refine_2")));
    }

    /**
     * Receives full product details for a page of search hits and appends them to the grid.
     */
    private final io.getpivot.api.Callback<LushProductResult> mLushProductCallback = new io.getpivot.api.Callback<LushProductResult>() {
        @Override
        public void onResponse(final LushProductResult response) {
            if (getView() == null) {
                return;
            }

            if (mProductTileAdapter != null) {
                mProductTileAdapter.setLoading(false);

                // Banners are set only for the first page of the unfiltered "root" category; each
                // banner is null when the boot response or its field is missing or empty.
                if (!mLoadingMore && "root".equals(mCategory.getId()) && !isFiltered()) {
                    BootResponse bootResponse = App.getInstance().getBootResponse();
                    mProductTileAdapter.setTextBanner(bootResponse != null && bootResponse.getBannerMessages() != null &&
                            bootResponse.getBannerMessages().getHomeBanner() != null &&
                            !bootResponse.getBannerMessages().getHomeBanner().isEmpty() ?
                            bootResponse.getBannerMessages().getHomeBanner() : null);

                    mProductTileAdapter.setBanner(bootResponse != null && bootResponse.getHomeScreenBanner() != null &&
                            bootResponse.getHomeScreenBanner().hasFields() ?
                            bootResponse.getHomeScreenBanner() : null);
                }

                mProductTileAdapter.addAll(response.getData());
            }

            hideProgress();
            // Cleared after every page, first pages included, so scrolling can request the next
            // one.
            mLoadingMore = false;


        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            if (getView() == null) {
                return;
            }
            // Lets onRetryClicked refetch details for the kept search result.
            mProductDetailsFailed = true;
            hideProgress();
            showError();
            mProductTileAdapter.setLoading(false);
        }
    };

    /**
     * Load product list
     */
    private final io.getpivot.api.Callback<ProductSearchResult> mProductSearchCallback = new io.getpivot.api.Callback<ProductSearchResult>() {
        @Override
        public void onResponse(ProductSearchResult response) {
            // Stored before the view check, so a result that arrives while the view is gone is
            // still reused when a new view is created.
            mProductSearchResult = response; // always sets this

            if (getView() == null) {
                return;
            }

            // An empty page shows the empty state only when no products are listed yet; an empty
            // last page leaves the existing list in place.
            if (mProductSearchResult == null ||
                    mProductSearchResult.getProductSearchHits() == null ||
                    mProductSearchResult.getProductSearchHits().isEmpty()) {
                // no products, let's not load actual products.
                mLoadingMore = false;
                mProductTileAdapter.setLoading(false);
                hideProgress();
                if (mProductTileAdapter.getProductsCount() == 0) {
                    showEmpty();
                }
                return;
            }

            // The search alone gives only hits; details are fetched before anything is shown.
            loadActualProducts(mProductSearchResult);
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            // Clearing the flag sends a retry to loadMore or loadCategories rather than a detail
            // refetch.
            mProductDetailsFailed = false;
            hideProgress();
            showError();
            mProductTileAdapter.setLoading(false);
        }
    };

    /**
     * Load category
     */
    private final io.getpivot.api.Callback<LushCategory> mCategoryCallback = new io.getpivot.api.Callback<LushCategory>() {
        @Override
        public void onResponse(LushCategory response) {
            // Child categories are filtered in place before storing, and mCategory is set before
            // the view check so a later view can render it.
            LushCategory.filterOutCategoriesWhichShouldNotBeShown(response.getCategories());
            mCategory = response;

            if (getView() == null) {
                return;
            }
            if (response.getName() != null) {
                if (mCallback != null) {
                    mCallback.onCategoryLoaded(response);
                }
                List<String> breadCrumbs = (List<String>) mBreadCrumbView.getBreadCrumbs();
                // Appends the name only when it differs from the last crumb: arguments ["A","B"]
                // with response "B" stay unchanged, while response "C" gives ["A","B","C"].
                if (breadCrumbs.isEmpty() || !breadCrumbs.get(breadCrumbs.size() - 1).equals(response.getName())) {
                    ArrayList<String> breadCrumb = new ArrayList<>();
                    breadCrumb.add(response.getName());
                    mBreadCrumbView.addAll(breadCrumb);
                }
            }

            populateCategory();

            // Searches with the current filters, which may have been restored from saved state.
            loadProducts(response.getId(), mFilters);
            AnalyticsUtil.INSTANCE.trackEventCategoryViewed(mCategory);
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            if (getView() == null) {
                return;
            }
            hideProgress();
            showError();
        }
    };

    /*
     * This method will drive the loading of additional items.
     */
    private final RecyclerView.OnScrollListener mLoadMoreScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = mProductLayoutManager.getChildCount();
            int totalItemCount = mProductLayoutManager.getItemCount();
            int firstVisibleItemPosition = mProductLayoutManager.findFirstVisibleItemPosition();

            // Pages when the visible range reaches the end: first visible 20 plus 8 children
            // against 28 items loads more. A null next link on the last page stops paging.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
                    !mLoadingMore && mProductSearchResult != null && mProductSearchResult.getNext() != null) {
                loadMore(mProductSearchResult.getNext());
            }
        }
    };

    /**
     * Breadcrumb listener.
     */
    private BreadcrumbView.BreadCrumbClickedListener<String> mBreadCrumbClickedListener = new BreadcrumbView.BreadCrumbClickedListener<String>() {
        @Override
        public void onBreadCrumbClicked(int position, int resId, String title) {
            // Forwards the three values to the host in the order they arrive.
            mCallback.onBreadCrumbClicked(position, resId, title);
        }
    };

    private RecyclerViewHeaderLayout.OnScrollHeaderListener mOnScrollHeaderListener = new RecyclerViewHeaderLayout.OnScrollHeaderListener() {
        @Override
        public boolean onScrollHeader(View header, float translationX, int translationY, float scaleY) {
            if (mRecyclerViewCategories == null || mRootHeader == null) {
                return false;
            }

            // Only one of the category strip and the root header is visible, so the taller of the
            // two is the full collapse distance.
            int totalOffset = Math.max(mRecyclerViewCategories.getMeasuredHeight(), mRootHeader.getMeasuredHeight());

            RecyclerViewHeaderLayout.LayoutParams headerParams = (RecyclerViewHeaderLayout.LayoutParams) header.getLayoutParams();
            // The header is pulled up by the scroll, capped at the full distance: with totalOffset
            // 200, a translation of 50 gives margin -50 and 300 gives -200; layout is requested
            // only when it changes.
            int margin = -Math.min(translationY, totalOffset);
            if (margin != headerParams.topMargin) {
                headerParams.topMargin = margin;
                header.requestLayout();
            }
            // Fraction of the collapse, from 0 to 1: 50 of 200 gives 0.25.
            float alpha = (float) Math.min(translationY, totalOffset) / totalOffset;
            // Image and text move down by image height times scaleY times that fraction; height
            // 400, scaleY 0.5 and fraction 0.25 give 50 pixels.
            mHeaderImage.setTranslationY((mHeaderImage.getHeight() * scaleY * alpha));
            mHeaderText.setTranslationY((mHeaderImage.getHeight() * scaleY * alpha));

            int maxElevation = getResources().getDimensionPixelSize(R.dimen.recycler_header_elevation);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mRecyclerViewProducts.getChildCount() > 0) {
                View banner = mRecyclerViewProducts.getChildAt(0);
                if (mRecyclerViewProducts.getChildAdapterPosition(banner) == 0) { // first item visible: elevation follows the scroll, clamped to [0, max]
                    // A quarter of what remains between the header bottom and the first item's
                    // top: header 300, translation 100, item top 120 gives 80 / 4 = 20, clamped to
                    // the maximum.
                    ViewCompat.setElevation(mRootBreadcrumb, (float) Math.ceil(Math.min(Math.max((header.getMeasuredHeight() - translationY - banner.getTop()) / 4.0d, 0.0d), maxElevation)));
                } else { // first item scrolled away: full elevation
                    ViewCompat.setElevation(mRootBreadcrumb, maxElevation);
                }
            }

            // The host is told only when the collapse fraction crosses 1.0, in either direction.
            if (alpha == 1.0f && !mBreadcrumbCollapsed) {
                mBreadcrumbCollapsed = true;
                mCallback.onBreadCrumbStateChanged(mBreadcrumbCollapsed);
            } else if (alpha < 1.0f && mBreadcrumbCollapsed) {
                mBreadcrumbCollapsed = false;
                mCallback.onBreadCrumbStateChanged(mBreadcrumbCollapsed);
            }
            return true;
        }
    };
}
