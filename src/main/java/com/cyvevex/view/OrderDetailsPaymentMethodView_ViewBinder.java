/*
 * Butter Knife factory for OrderDetailsPaymentMethodView: bind creates the binding object that
 * fills the view's fields and can later clear them through unbind.
 */
package com.cyvevex.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderDetailsPaymentMethodView_ViewBinder implements ViewBinder<OrderDetailsPaymentMethodView> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailsPaymentMethodView target, Object source) {
    return new OrderDetailsPaymentMethodView_ViewBinding<>(target, finder, source);
  }
}
