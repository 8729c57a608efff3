/*
 * Answers each bind request for a LoadingMoreViewHolder with a new
 * LoadingMoreViewHolder_ViewBinding, returned as the Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadingMoreViewHolder_ViewBinder implements ViewBinder<LoadingMoreViewHolder> {
  @Override public Unbinder bind(Finder finder, LoadingMoreViewHolder target, Object source) {
    return new LoadingMoreViewHolder_ViewBinding<>(target, finder, source);
  }
}
