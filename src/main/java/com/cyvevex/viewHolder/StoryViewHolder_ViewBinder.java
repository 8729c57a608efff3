/*
 * Gives ButterKnife a binding for a StoryViewHolder and returns it as the Unbinder that later
 * clears the views and the click listener.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoryViewHolder_ViewBinder implements ViewBinder<StoryViewHolder> {
  @Override public Unbinder bind(Finder finder, StoryViewHolder target, Object source) {
    return new StoryViewHolder_ViewBinding<>(target, finder, source);
  }
}
