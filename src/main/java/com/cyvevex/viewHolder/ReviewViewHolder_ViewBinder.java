/*
 * Creates the binding for a ReviewViewHolder; bind looks up its views at once and returns that
 * binding for a later unbind.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReviewViewHolder_ViewBinder implements ViewBinder<ReviewViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ReviewViewHolder target, Object source) {
    return new ReviewViewHolder_ViewBinding<>(target, finder, source);
  }
}
