/*
 * Butter Knife binder factory that creates the binding object for a ContentRefinementViewHolder
 * target and returns it as the Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContentRefinementViewHolder_ViewBinder implements ViewBinder<ContentRefinementViewHolder> {
  @Override public Unbinder bind(Finder finder, ContentRefinementViewHolder target, Object source) {
    return new ContentRefinementViewHolder_ViewBinding<>(target, finder, source);
  }
}
