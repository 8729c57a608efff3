/*
 * Lets ButterKnife bind a CheckoutActivity by building a CheckoutActivity_ViewBinding and
 * returning it as the Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckoutActivity_ViewBinder implements ViewBinder<CheckoutActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckoutActivity target, Object source) {
    return new CheckoutActivity_ViewBinding<>(target, finder, source);
  }
}
