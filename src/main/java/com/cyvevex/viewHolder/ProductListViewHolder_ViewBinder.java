/*
 * Answers each bind request for a ProductListViewHolder with a new
 * ProductListViewHolder_ViewBinding, returned as the Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductListViewHolder_ViewBinder implements ViewBinder<ProductListViewHolder> {
  @Override public Unbinder bind(Finder finder, ProductListViewHolder target, Object source) {
    return new ProductListViewHolder_ViewBinding<>(target, finder, source);
  }
}
