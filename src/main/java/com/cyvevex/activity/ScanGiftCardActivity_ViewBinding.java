/*
 * Assigns the toolbar title TextView and the Toolbar, found by id in source, to
 * ScanGiftCardActivity's fields. unbind nulls them, and only one unbind is allowed.
 */
package com.cyvevex.activity;

import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ScanGiftCardActivity_ViewBinding<T extends ScanGiftCardActivity> implements Unbinder {
  protected T target;

  public ScanGiftCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;

    this.target = null;
  }
}
