/*
 * Creates the HorizontalProductViewHolder_ViewBinding that finds the holder's SimpleProductView by
 * id in the given source and assigns it.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public final class HorizontalProductViewHolder_ViewBinder implements ViewBinder<HorizontalProductViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HorizontalProductViewHolder target, Object source) {
    return new HorizontalProductViewHolder_ViewBinding<>(target, finder, source);
  }
}
