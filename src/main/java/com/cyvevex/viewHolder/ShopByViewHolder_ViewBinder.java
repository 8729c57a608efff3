/*
 * Creates the view binding for a ShopByViewHolder and returns it as the Unbinder that the caller
 * later uses to release the row's views.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopByViewHolder_ViewBinder implements ViewBinder<ShopByViewHolder> {
  @Override public Unbinder bind(Finder finder, ShopByViewHolder target, Object source) {
    return new ShopByViewHolder_ViewBinding<>(target, finder, source);
  }
}
