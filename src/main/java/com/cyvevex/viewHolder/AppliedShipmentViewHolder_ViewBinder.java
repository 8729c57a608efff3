/*
 * Gives ButterKnife a binding object for an AppliedShipmentViewHolder; the returned Unbinder later
 * clears its view fields.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppliedShipmentViewHolder_ViewBinder implements ViewBinder<AppliedShipmentViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AppliedShipmentViewHolder target, Object source) {
    return new AppliedShipmentViewHolder_ViewBinding<>(target, finder, source);
  }
}
