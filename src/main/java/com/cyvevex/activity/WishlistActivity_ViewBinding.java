/*
 * Adds the wishlist screen's own views on top of the bindings made by the parent binding class.
 * The constructor lets the parent bind first and then fills five fields from the source. unbind
 * runs the parent's unbind before nulling those same fields.
 */
package com.cyvevex.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import com.cyvevex.R;

public class WishlistActivity_ViewBinding<T extends WishlistActivity> extends ProgressActivity_ViewBinding<T> {
  public WishlistActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mList = finder.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before super.unbind runs, so the fields below are cleared on
    // the same object whatever the parent's unbind does to this.target.
    T target = this.target;
    super.unbind();

    target.mRoot = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mList = null;
  }
}
