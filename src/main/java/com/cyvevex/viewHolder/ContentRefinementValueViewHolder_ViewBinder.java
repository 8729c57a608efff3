/*
 * Gives ButterKnife a factory for ContentRefinementValueViewHolder: bind returns the binding
 * object, which assigns the button field as it is constructed.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContentRefinementValueViewHolder_ViewBinder implements ViewBinder<ContentRefinementValueViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ContentRefinementValueViewHolder target, Object source) {
    return new ContentRefinementValueViewHolder_ViewBinding<>(target, finder, source);
  }
}
