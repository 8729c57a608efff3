/*
 * ButterKnife uses this entry point for a RestrictedProductsDialogFragment: it creates the binding
 * that finds the recycler view and returns it as the Unbinder.
 */
package com.cyvevex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RestrictedProductsDialogFragment_ViewBinder implements ViewBinder<RestrictedProductsDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, RestrictedProductsDialogFragment target, Object source) {
    return new RestrictedProductsDialogFragment_ViewBinding<>(target, finder, source);
  }
}
