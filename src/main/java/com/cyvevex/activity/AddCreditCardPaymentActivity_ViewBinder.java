/*
 * Creates the activity's view binding for a target and view source by constructing
 * AddCreditCardPaymentActivity_ViewBinding with them.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCreditCardPaymentActivity_ViewBinder implements ViewBinder<AddCreditCardPaymentActivity> {
  @Override
  public Unbinder bind(Finder finder, AddCreditCardPaymentActivity target, Object source) {
    return new AddCreditCardPaymentActivity_ViewBinding<>(target, finder, source);
  }
}
