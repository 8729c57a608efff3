/*
 * Finds the four views of a SimpleProductView by ID in the source and stores them in the target's
 * fields. Unbinding nulls those fields and can run only once.
 */
package com.cyvevex.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class SimpleProductView_ViewBinding<T extends SimpleProductView> implements Unbinder {
  protected T target;

  public SimpleProductView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The image field must be a LoaderImageView, so the view found for R.id.image is cast to that
    // type.
    target.mImage = finder.findRequiredViewAsType(source, R.id.image, "field 'mImage'", LoaderImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = finder.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.text_price, "field 'mPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mPrice = null;

    // Dropping the target reference marks the binding as cleared.
    this.target = null;
  }
}
