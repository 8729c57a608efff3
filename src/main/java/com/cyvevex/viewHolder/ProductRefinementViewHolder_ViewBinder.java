/*
 * Creates the binding for a ProductRefinementViewHolder; bind looks up its views at once and
 * returns the binding, so the caller can clear them later with unbind.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductRefinementViewHolder_ViewBinder implements ViewBinder<ProductRefinementViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductRefinementViewHolder target, Object source) {
    return new ProductRefinementViewHolder_ViewBinding<>(target, finder, source);
  }
}
