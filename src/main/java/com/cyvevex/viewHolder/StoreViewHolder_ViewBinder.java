/*
 * Gives ButterKnife a binding for a StoreViewHolder and returns it as the Unbinder used later to
 * clear the row's views.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreViewHolder_ViewBinder implements ViewBinder<StoreViewHolder> {
  @Override public Unbinder bind(Finder finder, StoreViewHolder target, Object source) {
    return new StoreViewHolder_ViewBinding<>(target, finder, source);
  }
}
