/*
 * Creates the binding for a ShippingMethodViewHolder; bind looks up its views at once and returns
 * the binding as the Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShippingMethodViewHolder_ViewBinder implements ViewBinder<ShippingMethodViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShippingMethodViewHolder target, Object source) {
    return new ShippingMethodViewHolder_ViewBinding<>(target, finder, source);
  }
}
