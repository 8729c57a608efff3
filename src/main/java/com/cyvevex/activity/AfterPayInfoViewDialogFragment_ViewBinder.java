/*
 * Binds views for AfterPayInfoViewDialogFragment by creating
 * AfterPayInfoViewDialogFragment_ViewBinding for the given target, finder and source object.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterPayInfoViewDialogFragment_ViewBinder implements ViewBinder<AfterPayInfoViewDialogFragment> {
  @Override public Unbinder bind(Finder finder, AfterPayInfoViewDialogFragment target,
      Object source) {
    return new AfterPayInfoViewDialogFragment_ViewBinding<>(target, finder, source);
  }
}
