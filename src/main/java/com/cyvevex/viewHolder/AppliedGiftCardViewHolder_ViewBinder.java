/*
 * Gives ButterKnife a binding object for an AppliedGiftCardViewHolder; the returned Unbinder later
 * clears its view fields.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppliedGiftCardViewHolder_ViewBinder implements ViewBinder<AppliedGiftCardViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AppliedGiftCardViewHolder target, Object source) {
    return new AppliedGiftCardViewHolder_ViewBinding<>(target, finder, source);
  }
}
