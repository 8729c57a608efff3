/*
 * Lets ButterKnife bind OrdersActivity by creating the OrdersActivity_ViewBinding for it.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrdersActivity_ViewBinder implements ViewBinder<OrdersActivity> {
  @Override
  public Unbinder bind(Finder finder, OrdersActivity target, Object source) {
    return new OrdersActivity_ViewBinding<>(target, finder, source);
  }
}
