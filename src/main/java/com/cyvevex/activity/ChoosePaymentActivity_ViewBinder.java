/*
 * Lets ButterKnife bind a ChoosePaymentActivity by building a ChoosePaymentActivity_ViewBinding
 * and returning it as the Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChoosePaymentActivity_ViewBinder implements ViewBinder<ChoosePaymentActivity> {
  @Override
  public Unbinder bind(Finder finder, ChoosePaymentActivity target, Object source) {
    return new ChoosePaymentActivity_ViewBinding<>(target, finder, source);
  }
}
