/*
 * Gives ButterKnife a binding object for an AttributeViewHolder; the returned Unbinder clears its
 * fields.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttributeViewHolder_ViewBinder implements ViewBinder<AttributeViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AttributeViewHolder target, Object source) {
    return new AttributeViewHolder_ViewBinding<>(target, finder, source);
  }
}
