/*
 * Creates a VariantSelectorActivity_ViewBinding for the given target and view source and returns
 * it as the Unbinder that later clears those views.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VariantSelectorActivity_ViewBinder implements ViewBinder<VariantSelectorActivity> {
  @Override
  public Unbinder bind(Finder finder, VariantSelectorActivity target, Object source) {
    return new VariantSelectorActivity_ViewBinding<>(target, finder, source);
  }
}
