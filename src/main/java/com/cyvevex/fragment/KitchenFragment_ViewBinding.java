/*
 * Binds the toolbar view of a KitchenFragment by id and clears it again on unbind, holding the
 * fragment only between those two calls.
 */
package com.cyvevex.fragment;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class KitchenFragment_ViewBinding<T extends KitchenFragment> implements Unbinder {
  protected T target;

  public KitchenFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    this.target = null;
  }
}
