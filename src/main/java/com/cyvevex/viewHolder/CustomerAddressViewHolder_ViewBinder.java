/*
 * Butter Knife binder factory that creates the binding for a CustomerAddressViewHolder target and
 * returns it as the Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerAddressViewHolder_ViewBinder implements ViewBinder<CustomerAddressViewHolder> {
  @Override public Unbinder bind(Finder finder, CustomerAddressViewHolder target, Object source) {
    return new CustomerAddressViewHolder_ViewBinding<>(target, finder, source);
  }
}
