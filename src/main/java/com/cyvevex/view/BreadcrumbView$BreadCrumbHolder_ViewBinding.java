/*
 * Assigns the holder's bound fields on construction and clears them in unbind.
 */
package com.cyvevex.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class BreadcrumbView$BreadCrumbHolder_ViewBinding<T extends BreadcrumbView.BreadCrumbHolder> implements Unbinder {
  protected T target;

  public BreadcrumbView$BreadCrumbHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if txt_square_text is missing or is not a TextView; the quoted field name appears in
    // that error.
    target.mBreadCrumb = finder.findRequiredViewAsType(source, R.id.txt_square_text, "field 'mBreadCrumb'", TextView.class);
    // Null when no divider exists, which BreadCrumbHolder.bind checks.
    target.mDivider = finder.findOptionalView(source, R.id.divider);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBreadCrumb = null;
    target.mDivider = null;

    this.target = null;
  }
}
