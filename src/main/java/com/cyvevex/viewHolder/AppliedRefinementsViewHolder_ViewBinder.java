/*
 * Gives ButterKnife a binding object for an AppliedRefinementsViewHolder; the returned Unbinder
 * later clears its view fields.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppliedRefinementsViewHolder_ViewBinder
    implements ViewBinder<AppliedRefinementsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AppliedRefinementsViewHolder target, Object source) {
    return new AppliedRefinementsViewHolder_ViewBinding<>(target, finder, source);
  }
}
