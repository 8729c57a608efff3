/*
 * Connects BasketActivity's annotated fields and click methods to views in its layout, on top of
 * the bindings made by ProgressActivity_ViewBinding. Every lookup is required, so the layout must
 * contain each listed id. The three click targets get DebouncingOnClickListener wrappers, and
 * their views are kept in fields so unbind can detach the listeners and clear each reference it
 * set.
 */
package com.cyvevex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class BasketActivity_ViewBinding<T extends BasketActivity> extends ProgressActivity_ViewBinding<T> {
  private View view2131296406;
  private View view2131296417;
  private View view2131296402;

  public BasketActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The parent binds the ProgressActivity views first, and this constructor adds the
    // basket-specific ones.
    super(target, finder, source);

    View view;
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListBasket = finder.findRequiredViewAsType(source, R.id.list_basket, "field 'mListBasket'", RecyclerView.class);
    target.mRootCheckoutButton = finder.findRequiredViewAsType(source, R.id.root_checkout_button, "field 'mRootCheckoutButton'", ViewGroup.class);
    target.mRootBrowseButton = finder.findRequiredViewAsType(source, R.id.root_browse_button, "field 'mRootBrowseButton'", ViewGroup.class);
    view = finder.findRequiredView(source, R.id.checkout, "method 'onCheckoutClicked'");
    view2131296406 = view;
    // DebouncingOnClickListener ignores repeated clicks fired in quick succession, so a double tap
    // on checkout does not start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckoutClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.pick_up_in_store, "method 'onPickUpInStoreClicked'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickUpInStoreClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.browse, "method 'onBrowseClicked'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrowseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target before super.unbind() runs and uses that local copy for the field resets
    // below.
    T target = this.target;

    super.unbind();

    target.mRoot = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mListBasket = null;
    target.mRootCheckoutButton = null;
    target.mRootBrowseButton = null;

    // Each click listener is detached before the view reference is dropped, so the views no longer
    // call into the activity.
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
