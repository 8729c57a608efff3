/*
 * Lets Butter Knife bind the PayPal express checkout activity by building its ViewBinding, which
 * performs the view lookups and serves as the Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayPalExpressCheckoutActivity_ViewBinder implements ViewBinder<PayPalExpressCheckoutActivity> {
  @Override public Unbinder bind(Finder finder, PayPalExpressCheckoutActivity target, Object source
  ) {
    return new PayPalExpressCheckoutActivity_ViewBinding<>(target, finder, source);
  }
}
