/*
 * Gives ButterKnife a ScanProductActivity_ViewBinding for the activity, finder and view source,
 * returned as the Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanProductActivity_ViewBinder implements ViewBinder<ScanProductActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanProductActivity target, Object source) {
    return new ScanProductActivity_ViewBinding<>(target, finder, source);
  }
}
