/*
 * Butter Knife binder factory that creates the binding object for a CustomSearchProductViewHolder
 * target and returns it as its Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomSearchProductViewHolder_ViewBinder implements ViewBinder<CustomSearchProductViewHolder> {
  @Override public Unbinder bind(Finder finder, CustomSearchProductViewHolder target, Object source) {
    return new CustomSearchProductViewHolder_ViewBinding<>(target, finder, source);
  }
}
