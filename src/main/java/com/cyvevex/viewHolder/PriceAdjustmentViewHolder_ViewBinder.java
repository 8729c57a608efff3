/*
 * Answers each bind request for a PriceAdjustmentViewHolder with a new
 * PriceAdjustmentViewHolder_ViewBinding, returned as the Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceAdjustmentViewHolder_ViewBinder implements ViewBinder<PriceAdjustmentViewHolder> {
  @Override public Unbinder bind(Finder finder, PriceAdjustmentViewHolder target, Object source) {
    return new PriceAdjustmentViewHolder_ViewBinding<>(target, finder, source);
  }
}
