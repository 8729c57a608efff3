/*
 * Gives ButterKnife a factory for CategoryViewHolder: bind returns the binding object, which fills
 * the view fields as it is constructed.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryViewHolder_ViewBinder implements ViewBinder<CategoryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryViewHolder target, Object source) {
    return new CategoryViewHolder_ViewBinding<>(target, finder, source);
  }
}
