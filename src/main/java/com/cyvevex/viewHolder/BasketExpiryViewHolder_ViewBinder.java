/*
 * Gives ButterKnife a factory that builds a BasketExpiryViewHolder_ViewBinding for a given holder
 * and view source.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasketExpiryViewHolder_ViewBinder implements ViewBinder<BasketExpiryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BasketExpiryViewHolder target, Object source) {
    return new BasketExpiryViewHolder_ViewBinding<>(target, finder, source);
  }
}
