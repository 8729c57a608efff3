/*
 * Binds views for AfterPayCheckoutActivity by passing the target, finder and source to
 * AfterPayCheckoutActivity_ViewBinding, which performs the lookups.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterPayCheckoutActivity_ViewBinder implements ViewBinder<AfterPayCheckoutActivity> {
  @Override public Unbinder bind(Finder finder, AfterPayCheckoutActivity target, Object source) {
    return new AfterPayCheckoutActivity_ViewBinding<>(target, finder, source);
  }
}
