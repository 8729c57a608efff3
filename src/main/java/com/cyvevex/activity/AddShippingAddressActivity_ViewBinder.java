/*
 * Hands ButterKnife a binding object that wires AddShippingAddressActivity's views when bind is
 * called.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddShippingAddressActivity_ViewBinder implements ViewBinder<AddShippingAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, AddShippingAddressActivity target, Object source) {
    return new AddShippingAddressActivity_ViewBinding<>(target, finder, source);
  }
}
