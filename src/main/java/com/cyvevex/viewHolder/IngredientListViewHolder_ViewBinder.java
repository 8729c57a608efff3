/*
 * Answers each bind request with a new IngredientListViewHolder_ViewBinding, which looks up the
 * holder's views from source and is returned as the Unbinder that clears them later.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IngredientListViewHolder_ViewBinder implements ViewBinder<IngredientListViewHolder> {
  @Override public Unbinder bind(Finder finder, IngredientListViewHolder target, Object source) {
    return new IngredientListViewHolder_ViewBinding<>(target, finder, source);
  }
}
