/*
 * Gives ButterKnife a ScanGiftCardActivity_ViewBinding for the activity, finder and view source;
 * that binding is returned as the Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanGiftCardActivity_ViewBinder implements ViewBinder<ScanGiftCardActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanGiftCardActivity target, Object source) {
    return new ScanGiftCardActivity_ViewBinding<>(target, finder, source);
  }
}
