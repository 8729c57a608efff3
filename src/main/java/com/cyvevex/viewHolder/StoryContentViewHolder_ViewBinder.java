/*
 * Gives ButterKnife a binding for a StoryContentViewHolder and returns it as the Unbinder that
 * later clears the views and the root click listener.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoryContentViewHolder_ViewBinder implements ViewBinder<StoryContentViewHolder> {
  @Override public Unbinder bind(Finder finder, StoryContentViewHolder target, Object source) {
    return new StoryContentViewHolder_ViewBinding<>(target, finder, source);
  }
}
