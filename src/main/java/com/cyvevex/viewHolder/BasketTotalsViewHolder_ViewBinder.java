/*
 * Gives ButterKnife a factory for BasketTotalsViewHolder: bind creates the binding object, which
 * does all view lookups and listener setup in its constructor.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasketTotalsViewHolder_ViewBinder implements ViewBinder<BasketTotalsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BasketTotalsViewHolder target, Object source) {
    return new BasketTotalsViewHolder_ViewBinding<>(target, finder, source);
  }
}
