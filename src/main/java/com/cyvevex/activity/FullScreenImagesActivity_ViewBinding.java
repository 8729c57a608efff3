/*
 * Sets FullScreenImagesActivity's title, toolbar and image scroller fields from views found by id
 * in the source, and keeps the activity so unbind can clear them later. unbind nulls the three
 * fields and then its own target reference, so a second call throws instead of running again.
 */
package com.cyvevex.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

import io.getpivot.ui.ImageScrollerView;

public class FullScreenImagesActivity_ViewBinding<T extends FullScreenImagesActivity> implements Unbinder {
  protected T target;

  public FullScreenImagesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the view is missing or of another type.
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageScrollerView = finder.findRequiredViewAsType(source, R.id.image_scroller, "field 'mImageScrollerView'", ImageScrollerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mImageScrollerView = null;

    // Cleared last, after the fields are nulled, so the check above catches any later call.
    this.target = null;
  }
}
