/*
 * Lets ButterKnife build the binding object for an OrderDetailsShippingMethodView.
 */
package com.cyvevex.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailsShippingMethodView_ViewBinder implements ViewBinder<OrderDetailsShippingMethodView> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailsShippingMethodView target, Object source) {
    // The returned Unbinder later clears the fields it set.
    return new OrderDetailsShippingMethodView_ViewBinding<>(target, finder, source);
  }
}
