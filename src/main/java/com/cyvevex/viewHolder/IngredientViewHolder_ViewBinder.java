/*
 * Answers each bind request for an IngredientViewHolder with a new
 * IngredientViewHolder_ViewBinding, which finds the views and is returned as the Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IngredientViewHolder_ViewBinder implements ViewBinder<IngredientViewHolder> {
  @Override public Unbinder bind(Finder finder, IngredientViewHolder target, Object source) {
    return new IngredientViewHolder_ViewBinding<>(target, finder, source);
  }
}
