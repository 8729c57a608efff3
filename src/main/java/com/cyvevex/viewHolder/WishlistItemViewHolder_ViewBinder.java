/*
 * Gives ButterKnife a binding for a WishlistItemViewHolder and returns it as the Unbinder that
 * later clears the views and the add-to-basket click.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WishlistItemViewHolder_ViewBinder implements ViewBinder<WishlistItemViewHolder> {
  @Override public Unbinder bind(Finder finder, WishlistItemViewHolder target, Object source) {
    return new WishlistItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
