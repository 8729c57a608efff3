/*
 * Binds the scan product screen's toolbar title, toolbar and progress view onto a
 * ScanProductActivity, and clears them again on unbind.
 */
package com.cyvevex.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ScanProductActivity_ViewBinding<T extends ScanProductActivity> implements Unbinder {
  protected T target;

  public ScanProductActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The progress field is a plain View, so the untyped lookup is enough; it still throws if the
    // id is missing.
    target.mProgress = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mProgress = null;

    this.target = null;
  }
}
