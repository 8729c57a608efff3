/*
 * Butter Knife factory for OrderDetailsShipmentView; bind returns a new binding that fills the
 * view's seven fields.
 */
package com.cyvevex.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderDetailsShipmentView_ViewBinder implements ViewBinder<OrderDetailsShipmentView> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailsShipmentView target, Object source) {
    return new OrderDetailsShipmentView_ViewBinding<>(target, finder, source);
  }
}
