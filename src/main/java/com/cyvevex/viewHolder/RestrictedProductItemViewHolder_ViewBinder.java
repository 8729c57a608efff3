/*
 * Creates the binding for a RestrictedProductItemViewHolder; bind looks up all six views at once
 * and returns that binding as the Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RestrictedProductItemViewHolder_ViewBinder implements ViewBinder<RestrictedProductItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RestrictedProductItemViewHolder target, Object source) {
    return new RestrictedProductItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
