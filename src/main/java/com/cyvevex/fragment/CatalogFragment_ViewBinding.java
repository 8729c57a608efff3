/*
 * Assigns CatalogFragment's toolbar, app bar and title views and clears them again. The
 * constructor finds each view by id in source through the Finder and throws when a view is absent
 * or of another class. unbind nulls the three fields and then its target, so a second call throws.
 */
package com.cyvevex.fragment;

import com.cyvevex.R;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.appbar.AppBarLayout;
import com.ovenbits.fontviews.FontTextView;

public class CatalogFragment_ViewBinding<T extends CatalogFragment> implements Unbinder {
  protected T target;

  public CatalogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbarTitleTextView = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitleTextView'", FontTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mToolbarTitleTextView = null;

    // Cleared last so any later unbind hits the guard above.
    this.target = null;
  }
}
