/*
 * Butter Knife binder factory that creates the binding object for a
 * CustomSearchIngredientViewHolder target and returns it as the Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomSearchIngredientViewHolder_ViewBinder implements ViewBinder<CustomSearchIngredientViewHolder> {
  @Override public Unbinder bind(Finder finder, CustomSearchIngredientViewHolder target, Object source) {
    return new CustomSearchIngredientViewHolder_ViewBinding<>(target, finder, source);
  }
}
