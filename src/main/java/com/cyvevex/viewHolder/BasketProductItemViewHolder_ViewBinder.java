/*
 * Gives ButterKnife a factory that builds a BasketProductItemViewHolder_ViewBinding for a given
 * holder and view source.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasketProductItemViewHolder_ViewBinder implements ViewBinder<BasketProductItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BasketProductItemViewHolder target, Object source) {
    return new BasketProductItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
