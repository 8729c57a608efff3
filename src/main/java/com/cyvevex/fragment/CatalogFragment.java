/*
 * Hosts a drill-down catalog of categories inside a nested child fragment stack, with a toolbar
 * whose title and drawer/back icon follow that stack. Child CategoryFragment and ShopByFragment
 * instances report clicks and loads through their Callback interfaces. This class pushes a new
 * child for each category and keeps a parallel list of breadcrumb titles in step with the back
 * stack. It forwards product, banner and drawer-icon events to its own Callback parent. The
 * breadcrumb list survives recreation through the saved-state bundle, and the basket receiver and
 * delayed showcase set up in onViewCreated are torn down in onDestroyView.
 */
package com.cyvevex.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.model.overrides.LushCategory;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.util.BasketIconEventReceiver;
import com.cyvevex.util.BasketIconManager;
import com.cyvevex.util.BasketPlusSearchMenuItemClickListener;
import com.cyvevex.viewHolder.HomeScreenBannerViewHolder;
import com.cyvevex.viewHolder.ProductTileHolder;
import com.ovenbits.fontviews.FontTextView;

import io.getpivot.ui.util.AnimUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class CatalogFragment extends ButterKnifeFragment implements CategoryFragment.Callback, ShopByFragment.Callback {
    /**
     * One title per level of the drill-down, starting with the shop-by-category title; the last
     * entry is the current toolbar title. Entries are added on category clicks or loads and
     * removed one per child back-stack pop made here.
     */
    private ArrayList<String> mBreadCrumbs = new ArrayList<>();
    /**
     * Set in onAttach from the parent fragment or, when there is no parent, from the hosting
     * context; attach throws if neither qualifies.
     */
    private Callback mCallback;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Created in onViewCreated and used only to post and cancel the delayed showcase runnable.
     */
    private Handler mHandler;

    /**
     * The category id is stored under "category_id" and read back by getCategoryId; a non-null id
     * makes onViewCreated open that category on first creation.
     */
    public static CatalogFragment newInstance(String categoryId) {

        Bundle args = new Bundle();

        CatalogFragment fragment = new CatalogFragment();
        args.putString("category_id", categoryId);
        fragment.setArguments(args);

        return fragment;
    }

    private static final String BUNDLE_BREADCRUMB = "breadCrumb";
    /**
     * The navigation icon doubles as back button and drawer toggle: a click first tries to pop a
     * child level, and only when nothing was popped asks the callback to handle the drawer icon.
     */
    private View.OnClickListener mOnBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!onBackPressed()) {
                mCallback.onDrawerIconPressed(CatalogFragment.this);
            }
        }
    };
    @BindView(R.id.toolbarTitleTextView)
    FontTextView mToolbarTitleTextView;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    private DrawerArrowDrawable mDrawerArrowDrawable;
    private BasketIconManager mBasketIconManager;
    private BasketIconEventReceiver mBasketIconEventReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // On recreation the saved breadcrumbs replace the default list, so the titles line up
            // with the child back stack the manager restores.
            mBreadCrumbs = (ArrayList<String>) savedInstanceState.getSerializable(BUNDLE_BREADCRUMB);
        } else {
            mBreadCrumbs.add(getString(R.string.shop_by_category_title));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // After any child back-stack change, only the topmost child with a category list stays
        // visible to accessibility services, so screen readers skip the covered levels beneath it.
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    View backStackParent = fragment.getView().findViewById(R.id.categoryListContainer);
                    if (backStackParent != null) {
                        // The last entry of getFragments is treated as the top of the stack, since
                        // children are added rather than replaced when drilling down.
                        if (fragment == getChildFragmentManager().getFragments().get(getChildFragmentManager().getFragments().size()-1)) {
                            backStackParent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        } else {
                            // The hide-descendants flag needs API 19; on older devices the covered
                            // lists keep their previous setting.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                backStackParent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                            }
                        }
                    }
                }
            }
        });
        return inflater.inflate(R.layout.fragment_catalog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound to the looper of the thread running onViewCreated, the main thread, so the
        // showcase runnable runs there too.
        mHandler = new Handler();

        // The drawer-arrow drawable is animated between hamburger and back arrow by showMenu and
        // showBack rather than swapped for another icon.
        mDrawerArrowDrawable = new DrawerArrowDrawable(getActivity());
        mDrawerArrowDrawable.setColor(Color.WHITE);
        mToolbar.setNavigationIcon(mDrawerArrowDrawable);
        mToolbar.setNavigationContentDescription(R.string.abc_search_hint);
        mToolbar.setNavigationOnClickListener(mOnBackClickListener);
        // Both menus are inflated into the same toolbar menu, which must contain searchItemMenu
        // and menu_item_basket for the lookups below.
        mToolbar.inflateMenu(R.menu.search_menu);
        mToolbar.inflateMenu(R.menu.speech_enable_menu);

        MenuItemCompat.setContentDescription(mToolbar.getMenu().findItem(R.id.searchItemMenu), getString(R.string.search_hint));
        BasketPlusSearchMenuItemClickListener basketPlusSearchMenuItemClickListener = new BasketPlusSearchMenuItemClickListener(getActivity());
        // The basket icon shows the local basket count now and is kept current by a bus receiver;
        // registering here and unregistering in onDestroyView must stay paired across view
        // recreations.
        mBasketIconManager = new BasketIconManager(basketPlusSearchMenuItemClickListener,
                mToolbar.getMenu().findItem(R.id.menu_item_basket));
        mBasketIconManager.setCount(App.getInstance().getBasketManager().getLocalBasket());
        mBasketIconEventReceiver = new BasketIconEventReceiver(mBasketIconManager);
        App.getInstance().getBus().register(mBasketIconEventReceiver);
        mToolbar.setOnMenuItemClickListener(basketPlusSearchMenuItemClickListener);

        // The root level is added only on a fresh creation with an empty content container; after
        // recreation the child fragment manager restores the stack itself. replace is not put on
        // the back stack, so a back-stack count of zero means the root is showing.
        if (savedInstanceState == null && getChildFragmentManager().findFragmentById(R.id.content) == null) {

            CategoryFragment categoryFragment = CategoryFragment.newInstance("root", getBreadCrumbs());

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.content, categoryFragment);
            transaction.commit();

            // A deep-link category is pushed on top of the root without animation, so back still
            // returns to the root.
            if (getCategoryId() != null) {
                pushCategoryFragment(getCategoryId(), false);
            }

        }

        // With more than one breadcrumb, e.g. [default, "Bath"], the title is the format applied
        // to "Bath"; with only the default entry it is the plain default title.
        CharSequence title = mBreadCrumbs.size() > 1 ? getString(R.string.toolbar_title_format, mBreadCrumbs.get(mBreadCrumbs.size()-1)) : getString(R.string.shop_by_category_title);
        mToolbarTitleTextView.setText(title);
        mToolbarTitleTextView.setContentDescription(title);

        // Runs after the title is set and overwrites it from the back-stack count, also choosing
        // the menu or back icon.
        updateMenuBasedOnBackStack();

        showShowcaseDelayed();

    }

    private void showShowcaseDelayed() {
        // Posts the showcase one minute out; onDestroyView cancels it so it cannot run after the
        // view is gone.
        mHandler.postDelayed(mShowShowcaseRunnable, DateUtils.MINUTE_IN_MILLIS);
    }

    private Runnable mShowShowcaseRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the hint when the view no longer exists or the prefs report the drawer was
            // already opened.
            if (getView() != null && !App.getInstance().getPrefs().wasDrawerOpened()) {
                showShowcase();
            }
        }
    };

    private void showShowcase() {
        // show showcase view
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(getActivity());
        builder.setShapePadding(getResources().getDimensionPixelSize(R.dimen.showcase_circle_padding));
        // Picks the highlight target by child index, the toolbar's second child, so a change in
        // the toolbar's child order moves the highlight.
        View target = mToolbar.getChildAt(1);
        builder.setTarget(target);
        builder.setTitleText(R.string.showcase_title);
        builder.setDismissText(R.string.cancel);
        builder.setMaskColour(ContextCompat.getColor(getContext(), R.color.showcase_mask_color));
        builder.setContentText(R.string.showcase_body);
        // singleUse ties the showcase to this id so the library shows it only once for that id,
        // even though it is scheduled on every view creation.
        builder.singleUse("showcase_id");
        MaterialShowcaseView msv = builder.show();
        TextView title = (TextView) msv.findViewById(uk.co.deanwild.materialshowcaseview.R.id.tv_title);
        title.setAlpha(1f);
    }

    public void pushCategoryFragment(LushCategory category) {
        pushCategoryFragment(category.getId(), true);
    }

    /**
     * Children are added on top rather than replaced, so the levels beneath stay in the manager;
     * the tag and back-stack name are both the category id. The pop-exit animation always slides
     * out right, and only the enter animation depends on shouldAnimate.
     */
    public void pushCategoryFragment(String categoryId, boolean shouldAnimate) {
        // Each child gets its own copy of the breadcrumbs as they are at this moment.
        CategoryFragment categoryFragment = CategoryFragment.newInstance(categoryId, getBreadCrumbs());

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                shouldAnimate ? R.anim.slide_in_right : R.anim.no_animation,
                0,
                0,
                R.anim.slide_out_right);
        transaction.add(R.id.content, categoryFragment, categoryId);
        transaction.addToBackStack(categoryId);
        transaction.commit();

        showBack();
    }

    /**
     * Stacks the child the same way as pushCategoryFragment, but uses the shop-by animations and a
     * tag and back-stack name of "shop by " plus the category name.
     */
    private void pushShopByFragment(LushCategory category) {
        ShopByFragment categoryFragment = ShopByFragment.newInstance(category.getId());

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.slide_in_right_shop_by,
                0,
                0,
                R.anim.slide_out_right_shop_by);
        transaction.add(R.id.content, categoryFragment, "shop by "+category.getName());
        transaction.addToBackStack("shop by "+category.getName());
        transaction.commit();

        showBack();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the titles that match the restored back stack.
        outState.putSerializable(BUNDLE_BREADCRUMB, mBreadCrumbs);
    }

    @Override
    public boolean onBackPressed() {
        // The base class gets the first chance; only when it does not consume back is a child
        // level popped. popBackStackImmediate runs synchronously, so the breadcrumb removal and
        // toolbar update see the new stack. Returns false at the root, which the navigation
        // listener treats as a drawer request.
        if (!super.onBackPressed()) {
            if (getChildFragmentManager().popBackStackImmediate()) {
                mBreadCrumbs.remove(mBreadCrumbs.size()-1);
                // The toolbar may be unbound when back arrives without a view, so the menu update
                // is skipped then.
                if (mToolbar != null) {
                    updateMenuBasedOnBackStack();
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending showcase and detaches the basket receiver so neither outlives the
        // view they were set up for.
        mHandler.removeCallbacks(mShowShowcaseRunnable);
        App.getInstance().getBus().unregister(mBasketIconEventReceiver);
    }

    private void showMenu() {
        mToolbar.setNavigationContentDescription(R.string.toolbar_navigation_drawer_desc);
        // Progress 0 is the hamburger and 1 the back arrow; animating only when not already there
        // avoids replaying the animation on every update.
        if (mDrawerArrowDrawable.getProgress() != 0) {
            AnimUtil.animateToMenu(mDrawerArrowDrawable);
        }
    }

    private void showBack() {
        mToolbar.setNavigationContentDescription(R.string.back);
        if (mDrawerArrowDrawable.getProgress() != 1) {
            AnimUtil.animateToBack(mDrawerArrowDrawable);
        }
    }

    public interface Callback extends DrawerFragmentCallback {
        void onProductClicked(LushProduct product);
        void onBannerClicked(BootResponse.HomeScreenBanner banner);
    }

    @NonNull
    private ArrayList<String> getBreadCrumbs() {
        // Returns a copy so a child fragment's arguments do not change when this list later grows
        // or shrinks.
        return new ArrayList<>(mBreadCrumbs);
    }


    @Override
    public void onProductClicked(LushProduct product, ProductTileHolder holder) {
        // The view holder is dropped; the parent callback receives only the product.
        mCallback.onProductClicked(product);
    }

    @Override
    public void onBannerClicked(BootResponse.HomeScreenBanner banner, HomeScreenBannerViewHolder holder) {
        mCallback.onBannerClicked(banner);
    }

    @Override
    public void onCategoryClicked(LushCategory category) {
        // The breadcrumb and title are updated before the push, so the new child is created with a
        // breadcrumb list that already ends in this category.
        mBreadCrumbs.add(category.getName());
        mToolbarTitleTextView.setText(getString(R.string.toolbar_title_format, category.getName()));
        mToolbarTitleTextView.setContentDescription(getString(R.string.toolbar_title_format, category.getName()));
        // Categories matched by isASpecialSnowflakeCategory open a ShopByFragment; all others open
        // a CategoryFragment.
        if (LushCategory.isASpecialSnowflakeCategory(category)) {
            pushShopByFragment(category);
        } else {
            pushCategoryFragment(category);
        }
    }

    @Override
    public void onBreadCrumbClicked(int from, int position, String title) {
        // Pops position - from - 1 levels, e.g. from 1 and position 4 pops two; when position is
        // at most from + 1 nothing is popped. Each pop removes the last breadcrumb and marks the
        // new top child's view important for accessibility again, since the back-stack listener
        // had hidden it.
        for (int i = from + 1; i < position; i++) {
            getChildFragmentManager().popBackStackImmediate();
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            fragments.get(getChildFragmentManager().getFragments().size()-1).getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            mBreadCrumbs.remove(mBreadCrumbs.size()-1);
        }
        updateMenuBasedOnBackStack();
    }

    @Override
    public void onBreadCrumbStateChanged(boolean isSticky) {

        // Elevation can only be set from API 21; on older devices this method changes nothing.
        // While sticky the app bar's elevation is 0, otherwise the catalog_app_bar_elevation
        // dimension in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isSticky) {
                mAppBarLayout.setElevation(0);
            } else {
                int elevation = getResources().getDimensionPixelSize(R.dimen.catalog_app_bar_elevation);
                mAppBarLayout.setElevation(elevation);
            }
        }

    }

    @Override
    public void onCategoryLoaded(LushCategory category) {
        // Adds the loaded category's name only if it is not already last. A load after
        // onCategoryClicked, which already appended it, adds nothing, while a deep-linked category
        // pushed without a breadcrumb gets one.
        if (!mBreadCrumbs.get(mBreadCrumbs.size()-1).equals(category.getName())) {
            mBreadCrumbs.add(category.getName());
        }
        updateMenuBasedOnBackStack();
    }

    private String getCategoryId() {
        // Null when there are no arguments or no category_id was stored.
        return getArguments() == null ? null : getArguments().getString("category_id");
    }

    @Override
    public void onShopByCategoryClicked(LushCategory category) {
        // Unlike onCategoryClicked, a shop-by selection always opens a regular CategoryFragment.
        mBreadCrumbs.add(category.getName());
        mToolbarTitleTextView.setText(getString(R.string.toolbar_title_format, category.getName()));
        mToolbarTitleTextView.setContentDescription(getString(R.string.toolbar_title_format, category.getName()));
        pushCategoryFragment(category);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment, when present, must implement Callback; the context is checked only
        // when there is no parent, so a non-Callback parent throws even if the activity implements
        // Callback.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof Callback) {
                mCallback = (Callback) getParentFragment();
                return;
            }
        } else {
            if (context instanceof Callback) {
                mCallback = (Callback) context;
                return;
            }
        }

        throw new IllegalStateException(CatalogFragment.class.getSimpleName() + " must be attached to a parent that implements " +
                Callback.class.getSimpleName());
    }

    private void updateMenuBasedOnBackStack() {
        String title;
        // A non-empty child back stack means a category level is showing, so the title comes from
        // the last breadcrumb and the icon becomes the back arrow; at the root, the default title
        // and hamburger are shown.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            title = getString(R.string.toolbar_title_format, mBreadCrumbs.get(mBreadCrumbs.size()-1));
            showBack();
        } else {
            title = getString(R.string.shop_by_category_title);
            mToolbarTitleTextView.setText(getString(R.string.shop_by_category_title));
            mToolbarTitleTextView.setContentDescription(getString(R.string.shop_by_category_title));
            showMenu();
        }

        mToolbarTitleTextView.setText(title);
        mToolbarTitleTextView.setContentDescription(title);
    }
}
