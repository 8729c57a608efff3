/*
 * Answers each bind request for an OrderViewHolder with a new OrderViewHolder_ViewBinding,
 * returned as the Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderViewHolder_ViewBinder implements ViewBinder<OrderViewHolder> {
  @Override public Unbinder bind(Finder finder, OrderViewHolder target, Object source) {
    return new OrderViewHolder_ViewBinding<>(target, finder, source);
  }
}
