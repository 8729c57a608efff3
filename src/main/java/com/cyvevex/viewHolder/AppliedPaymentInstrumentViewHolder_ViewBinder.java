/*
 * Gives ButterKnife a binding object for an AppliedPaymentInstrumentViewHolder; the returned
 * Unbinder later clears its view fields.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppliedPaymentInstrumentViewHolder_ViewBinder
    implements ViewBinder<AppliedPaymentInstrumentViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AppliedPaymentInstrumentViewHolder target, Object source) {
    return new AppliedPaymentInstrumentViewHolder_ViewBinding<>(target, finder, source);
  }
}
