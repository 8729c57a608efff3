/*
 * Gives ButterKnife a binding for a SortingOptionViewHolder. The binding it returns is the
 * Unbinder that later clears the holder's views.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SortingOptionViewHolder_ViewBinder implements ViewBinder<SortingOptionViewHolder> {
  @Override public Unbinder bind(Finder finder, SortingOptionViewHolder target, Object source) {
    return new SortingOptionViewHolder_ViewBinding<>(target, finder, source);
  }
}
