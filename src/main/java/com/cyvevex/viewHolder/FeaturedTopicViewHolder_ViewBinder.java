/*
 * Butter Knife binder factory that creates the binding object for a FeaturedTopicViewHolder target
 * and returns it as its Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeaturedTopicViewHolder_ViewBinder implements ViewBinder<FeaturedTopicViewHolder> {
  @Override public Unbinder bind(Finder finder, FeaturedTopicViewHolder target, Object source) {
    return new FeaturedTopicViewHolder_ViewBinding<>(target, finder, source);
  }
}
