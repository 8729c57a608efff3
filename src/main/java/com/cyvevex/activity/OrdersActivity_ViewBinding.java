/*
 * Binds OrdersActivity's own view fields on top of the ones ProgressActivity_ViewBinding fills for
 * its superclass, and nulls them again in unbind.
 */
package com.cyvevex.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import com.cyvevex.R;

public class OrdersActivity_ViewBinding<T extends OrdersActivity> extends ProgressActivity_ViewBinding<T> {
  public OrdersActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListOrders = finder.findRequiredViewAsType(source, R.id.list_orders, "field 'mListOrders'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so these four fields can still be reached even if the
    // superclass clears the shared target reference.
    T target = this.target;
    super.unbind();

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mListOrders = null;
  }
}
