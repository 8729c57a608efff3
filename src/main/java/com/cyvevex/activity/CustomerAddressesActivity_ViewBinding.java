/*
 * Fills CustomerAddressesActivity's title, toolbar, swipe layout and list fields by looking up
 * each view by id in the given source. The base binding first does the same for the fields it
 * handles. unbind clears the base fields first and then sets these four to null.
 */
package com.cyvevex.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import com.cyvevex.R;

public class CustomerAddressesActivity_ViewBinding<T extends CustomerAddressesActivity> extends ProgressActivity_ViewBinding<T> {
  public CustomerAddressesActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails with the quoted field name when the view is missing or of another type.
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListAddresses = finder.findRequiredViewAsType(source, R.id.list_orders, "field 'mListAddresses'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the four fields below are still reached even if
    // the base call drops its own target reference.
    T target = this.target;

    super.unbind();
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mListAddresses = null;
  }
}
