/*
 * Creates the binding for a ProductRefinementValueViewHolder; bind looks up the views right away
 * through the binding constructor and returns it, so the caller can later clear the fields with
 * unbind.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductRefinementValueViewHolder_ViewBinder implements ViewBinder<ProductRefinementValueViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductRefinementValueViewHolder target, Object source) {
    return new ProductRefinementValueViewHolder_ViewBinding<>(target, finder, source);
  }
}
