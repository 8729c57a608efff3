/*
 * Home screen that lists featured stories in a grid under a toolbar with a drawer icon, menu items
 * and a basket badge. onViewCreated builds the toolbar and badge and registers a basket event
 * receiver on the app bus, which onDestroyView unregisters. It also sets up a grid with a minimum
 * column width and starts loadStories. loadStories searches content refined to stories, and
 * StoryResultCallback fills the adapter or shows the empty or error state; the first load,
 * pull-to-refresh and retry all take that path. Story and footer clicks open other screens, and
 * the drawer icon reports to the host found in onAttach.
 */
package com.cyvevex.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.commit451.viewtiful.Viewtiful;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.FeaturedStoriesAdapter;
import com.cyvevex.model.StoryContent;
import com.cyvevex.model.StoryContentSearchResult;
import com.cyvevex.util.AnalyticsUtil;
import com.cyvevex.util.BasketIconEventReceiver;
import com.cyvevex.util.BasketIconManager;
import com.cyvevex.util.BasketPlusSearchMenuItemClickListener;
import com.cyvevex.util.Navigator;
import com.cyvevex.view.LoaderImageView;
import com.cyvevex.viewHolder.BrowseMoreStoriesFooterViewHolder;
import com.cyvevex.viewHolder.StoryViewHolder;

import io.getpivot.api.Callback;
import io.getpivot.ui.DynamicGridLayoutManager;

import java.util.HashMap;

import timber.log.Timber;

public class StoriesFragment extends ProgressFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        BrowseMoreStoriesFooterViewHolder.BrowseMoreClickListener,
        StoryViewHolder.StoryClickListener {

    /**
     * Created again with each view in onViewCreated, together with the receiver below.
     */
    private BasketIconManager mBasketIconManager;
    /**
     * The same instance registered in onViewCreated must be passed to unregister in onDestroyView.
     */
    private BasketIconEventReceiver mBasketIconEventReceiver;

    @BindView(R.id.root)
    ViewGroup mRoot;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_holder)
    ViewGroup mToolbarHolder;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.list_stories)
    RecyclerView mListStories;
    @BindView(R.id.video_placeholder)
    LoaderImageView mVideoPlaceholder;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefresh;


    private DrawerFragmentCallback mCallback;

    private FeaturedStoriesAdapter mStoriesAdapter;
    private DynamicGridLayoutManager mStoriesLayoutManager;

    /**
     * Saved in onSaveInstanceState under "saved_position" and "is_paused", and restored in
     * onCreateView.
     */
    private int mSavedPosition;
    private boolean mIsPaused;

    public static StoriesFragment newInstance() {
        return new StoriesFragment();
    }

    public StoriesFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("saved_position", mSavedPosition);
        outState.putBoolean("is_paused", mIsPaused);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On a fresh start the position resets to 0, while mIsPaused keeps its current value.
        if (savedInstanceState != null) {
            mSavedPosition = savedInstanceState.getInt("saved_position", 0);
            mIsPaused = savedInstanceState.getBoolean("is_paused", false);
        } else {
            mSavedPosition = 0;
        }

        return inflater.inflate(R.layout.fragment_stories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyMessage(R.string.empty_story);
        setErrorMessage(R.string.error_stories);
        // mError and mErrorText come from the ProgressFragment binding; this screen gives the
        // error panel the main text colour as its background, with white text.
        mError.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_main));
        mErrorText.setTextColor(Color.WHITE);

        DrawerArrowDrawable drawerArrowDrawable = new DrawerArrowDrawable(getActivity());
        drawerArrowDrawable.setColor(Color.WHITE);

        mToolbarTitle.setText(R.string.app_name);
        mToolbar.setNavigationIcon(drawerArrowDrawable);
        mToolbar.setNavigationContentDescription(R.string.a11y_open_menu);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onDrawerIconPressed(StoriesFragment.this);
            }
        });
        // Both menus are inflated into the same toolbar, so their items sit side by side.
        mToolbar.inflateMenu(R.menu.menu_scanner);
        mToolbar.inflateMenu(R.menu.menu_options);

        BasketPlusSearchMenuItemClickListener itemClickListener = new BasketPlusSearchMenuItemClickListener(getActivity());
        mToolbar.setOnMenuItemClickListener(itemClickListener);

        // Needs an item with id action_basket in one of the two menus just inflated.
        mBasketIconManager = new BasketIconManager(itemClickListener, mToolbar.getMenu().findItem(R.id.action_basket));
        mBasketIconManager.setCount(App.getInstance().getBasketManager().getLocalBasket());
        mBasketIconEventReceiver = new BasketIconEventReceiver(mBasketIconManager);
        App.getInstance().getBus().register(mBasketIconEventReceiver);

        mStoriesAdapter = new FeaturedStoriesAdapter(this, this);
        mStoriesLayoutManager = new DynamicGridLayoutManager(getActivity());
        mStoriesLayoutManager.setMinimumWidthDimension(R.dimen.stories_column_width);
        // Regular stories take one span each; with 3 columns, three stories share a row and the
        // footer takes a full row of 3 spans.
        mStoriesLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Make the footer span across all available columns
                return mStoriesAdapter.isFooter(position) ? mStoriesLayoutManager.getNumColumns() : 1;
            }
        });

        // The toolbar height is only known after layout, so the refresh spinner's end offset is
        // set then to 1.5 times that height; a 56 px toolbar gives 56 + 28 = 84 px.
        Viewtiful.onGlobalLayout(mToolbar, new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setProgressViewOffset(true, 0, mToolbar.getHeight() + (mToolbar.getHeight() / 2));
            }
        });


        mListStories.setLayoutManager(mStoriesLayoutManager);
        mListStories.setAdapter(mStoriesAdapter);
        mListStories.setBackgroundColor(Color.WHITE);
        // Runs before the refresh listener is set; isRefreshing is false at that point, so the
        // first load shows the ProgressFragment progress view.
        loadStories();
        mSwipeRefresh.setOnRefreshListener(this);

        AnalyticsUtil.INSTANCE.trackScreenView(getActivity(),this);

    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated; the receiver is recreated with each view.
        App.getInstance().getBus().unregister(mBasketIconEventReceiver);
    }

    @Override
    public void onRetryClicked() {
        loadStories();
    }

    private void loadStories() {
        hideError();
        hideEmpty();
        // During pull-to-refresh the swipe spinner is already showing, so the progress view is not
        // shown as well.
        if (!mSwipeRefresh.isRefreshing()) {
            showProgress();
        }

        HashMap<String, String> params = new HashMap<>();
        // The query text is empty, so this one refinement parameter alone selects which content
        // comes back.
        params.put("refine_1", "fdid=stories");
        // Each request gets its own callback instance.
        App.getInstance().getApi().searchContent("", params, null, new StoryResultCallback());
    }

    private class StoryResultCallback implements Callback<StoryContentSearchResult> {
        @Override
        public void onResponse(StoryContentSearchResult searchResult) {
            // A result that arrives after the view is destroyed is dropped.
            if (getView() == null) {
                return;
            }
            hideProgress();
            if (searchResult.getHits() == null || searchResult.getHits().isEmpty()) {
                showEmpty();
            } else {
                // Runs for each non-empty result, including refreshes and retries.
                mStoriesAdapter.clearAndFill(searchResult.getHits());
            }
        }

        @Override
        public void onFailure(Throwable e) {
            Timber.e(e, null);
            // The failure is logged even when there is no view left to show the error.
            if (StoriesFragment.this.getView() == null) {
                // view may no longer exist
                return;
            }
            StoriesFragment.this.hideProgress();
            showError();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment, when present, is the only host checked; the activity is checked only
        // for a top-level fragment.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof DrawerFragmentCallback) {
                mCallback = (DrawerFragmentCallback) getParentFragment();
                return;
            }
        } else if (context instanceof DrawerFragmentCallback) {
            mCallback = (DrawerFragmentCallback) context;
            return;
        }
        throw new IllegalStateException(StoriesFragment.class.getSimpleName() + " must be attached to a parent that implements " + DrawerFragmentCallback.class.getSimpleName());
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadStories();
    }

    @Override
    public void onBrowseMoreClicked() {
        Navigator.navigateToSearch(getActivity(), null, 1);
    }

    @Override
    public void onStoryClicked(StoryContent story) {
        // Only the story's id is passed to the next screen.
        Navigator.navigateToStory(getActivity(), story.getId());
    }
}
