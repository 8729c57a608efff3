/*
 * Gives ButterKnife a factory for BrowseMoreStoriesFooterViewHolder: bind returns the binding
 * object, whose constructor attaches the click listener.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrowseMoreStoriesFooterViewHolder_ViewBinder implements ViewBinder<BrowseMoreStoriesFooterViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BrowseMoreStoriesFooterViewHolder target, Object source) {
    return new BrowseMoreStoriesFooterViewHolder_ViewBinding<>(target, finder, source);
  }
}
