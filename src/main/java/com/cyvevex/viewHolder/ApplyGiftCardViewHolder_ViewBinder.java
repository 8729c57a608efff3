/*
 * Gives ButterKnife a binding object for an ApplyGiftCardViewHolder; the returned Unbinder clears
 * its fields.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyGiftCardViewHolder_ViewBinder implements ViewBinder<ApplyGiftCardViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ApplyGiftCardViewHolder target, Object source) {
    return new ApplyGiftCardViewHolder_ViewBinding<>(target, finder, source);
  }
}
