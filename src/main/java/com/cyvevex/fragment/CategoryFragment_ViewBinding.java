/*
 * Wires a CategoryFragment's views and click handlers for ButterKnife, and undoes that wiring when
 * the view is torn down. The constructor first lets ProgressFragment_ViewBinding bind the
 * inherited fields. It then looks up each view by id in source, casts it and stores it in a field
 * of the target. For the five buttons it also installs a debouncing listener that calls the
 * matching target method. unbind runs the superclass cleanup, nulls every field the constructor
 * set and removes those listeners, so it must follow construction, since it uses the views saved
 * there.
 */
package com.cyvevex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;
import com.cyvevex.view.BreadcrumbView;
import com.cyvevex.view.LoaderImageView;

import io.getpivot.ui.RecyclerViewHeaderLayout;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> extends ProgressFragment_ViewBinding<T> {
  /**
   * Each button view is kept here only so unbind can detach its click listener; the listeners
   * capture target, so a listener left attached keeps the fragment reachable from the view.
   */
  private View refineButtonView;
  private View scrollRightButtonView;
  private View scrollLeftButtonView;
  private View giveFeedBackFabCloseView;
  private View giveFeedBackFabButtonView;

  public CategoryFragment_ViewBinding(final T target, Finder finder, Object source) {
    // Superclass bindings run first with the same target, finder and source, so both levels look
    // up views in the same hierarchy.
    super(target, finder, source);

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has another type, so a layout missing any of these ids cannot be bound at all.
    target.mRecyclerViewCategories = finder.findRequiredViewAsType(source, R.id.list_categories, "field 'mRecyclerViewCategories'", RecyclerView.class);
    target.mRecyclerViewProducts = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerViewProducts'", RecyclerView.class);
    target.mHeader = finder.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", ViewGroup.class);
    target.mHeaderText = finder.findRequiredViewAsType(source, R.id.textViewCategoryHeaderText, "field 'mHeaderText'", TextView.class);
    target.mHeaderImage = finder.findRequiredViewAsType(source, R.id.imageViewCategoryHeaderImage, "field 'mHeaderImage'", LoaderImageView.class);
    target.mRootBreadcrumb = finder.findRequiredViewAsType(source, R.id.root_breadcrumb, "field 'mRootBreadcrumb'", ViewGroup.class);
    target.mBreadCrumbView = finder.findRequiredViewAsType(source, R.id.breadcrumb, "field 'mBreadCrumbView'", BreadcrumbView.class);
    target.mRecyclerViewHeaderLayout = finder.findRequiredViewAsType(source, R.id.rvh_category, "field 'mRecyclerViewHeaderLayout'", RecyclerViewHeaderLayout.class);
    target.mRootHeader = finder.findRequiredViewAsType(source, R.id.root_header, "field 'mRootHeader'", FrameLayout.class);
    // Views that carry both a field and a click method are fetched untyped first, so the same View
    // can be cast for the field and also given a listener; the quoted text names both for the
    // error message when the id is missing.
    view = finder.findRequiredView(source, R.id.button_refine, "field 'mRefineButton' and method 'onRefineClicked'");
    target.mRefineButton = finder.castView(view, R.id.button_refine, "field 'mRefineButton'", TextView.class);
    refineButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls onRefineClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRefineClicked();
      }
    });
    target.mContentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.categoryListScrollRightButton, "field 'mScrollRightButton' and method 'onCategoryListScrollRightClick'");
    target.mScrollRightButton = finder.castView(view, R.id.categoryListScrollRightButton, "field 'mScrollRightButton'", ImageView.class);
    scrollRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCategoryListScrollRightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.categoryListScrollLeftButton, "field 'mScrollLeftButton' and method 'onCategoryListScrollLeftClick'");
    target.mScrollLeftButton = finder.castView(view, R.id.categoryListScrollLeftButton, "field 'mScrollLeftButton'", ImageView.class);
    scrollLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCategoryListScrollLeftClick();
      }
    });
    target.mGiveFeedBackFab = finder.findRequiredViewAsType(source, R.id.giveFeedBackExtendedButton, "field 'mGiveFeedBackFab'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.extended_close, "field 'mGiveFeedBackFabClose' and method 'onGiveFeedBackFabCloseClicked'");
    target.mGiveFeedBackFabClose = finder.castView(view, R.id.extended_close, "field 'mGiveFeedBackFabClose'", LinearLayout.class);
    giveFeedBackFabCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGiveFeedBackFabCloseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.extended_button, "field 'mGiveFeedBackFabButton' and method 'onGiveFeedBackFabClicked'");
    target.mGiveFeedBackFabButton = finder.castView(view, R.id.extended_button, "field 'mGiveFeedBackFabButton'", LinearLayout.class);
    giveFeedBackFabButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGiveFeedBackFabClicked();
      }
    });
  }

  @Override public void unbind() {
    // target is read into a local before super.unbind(), so the fields below are cleared on the
    // same object whatever the superclass does with its own reference.
    T target = this.target;

    super.unbind();

    target.mRecyclerViewCategories = null;
    target.mRecyclerViewProducts = null;
    target.mHeader = null;
    target.mHeaderText = null;
    target.mHeaderImage = null;
    target.mRootBreadcrumb = null;
    target.mBreadCrumbView = null;
    target.mRecyclerViewHeaderLayout = null;
    target.mRootHeader = null;
    target.mRefineButton = null;
    target.mContentLayout = null;
    target.mScrollRightButton = null;
    target.mScrollLeftButton = null;
    target.mGiveFeedBackFab = null;
    target.mGiveFeedBackFabClose = null;
    target.mGiveFeedBackFabButton = null;

    // Listeners are removed as well as fields nulled because each one captures target; the saved
    // views are nulled right after, so calling unbind a second time would reach these nulled
    // references.
    refineButtonView.setOnClickListener(null);
    refineButtonView = null;
    scrollRightButtonView.setOnClickListener(null);
    scrollRightButtonView = null;
    scrollLeftButtonView.setOnClickListener(null);
    scrollLeftButtonView = null;
    giveFeedBackFabCloseView.setOnClickListener(null);
    giveFeedBackFabCloseView = null;
    giveFeedBackFabButtonView.setOnClickListener(null);
    giveFeedBackFabButtonView = null;
  }
}
