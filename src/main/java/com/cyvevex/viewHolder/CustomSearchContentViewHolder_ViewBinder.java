/*
 * Butter Knife binder factory that creates the binding object for a CustomSearchContentViewHolder
 * target and returns it as its Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomSearchContentViewHolder_ViewBinder implements ViewBinder<CustomSearchContentViewHolder> {
  @Override public Unbinder bind(Finder finder, CustomSearchContentViewHolder target, Object source) {
    return new CustomSearchContentViewHolder_ViewBinding<>(target, finder, source);
  }
}
