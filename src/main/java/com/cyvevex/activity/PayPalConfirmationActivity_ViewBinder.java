/*
 * Gives Butter Knife a way to bind the PayPal confirmation activity: bind builds the matching
 * ViewBinding, which does the lookups and acts as the Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayPalConfirmationActivity_ViewBinder implements ViewBinder<PayPalConfirmationActivity> {
  @Override public Unbinder bind(Finder finder, PayPalConfirmationActivity target, Object source) {
    return new PayPalConfirmationActivity_ViewBinding<>(target, finder, source);
  }
}
