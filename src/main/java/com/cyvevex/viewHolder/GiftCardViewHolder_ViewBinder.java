/*
 * Creates the GiftCardViewHolder_ViewBinding that looks up the gift card holder's views from
 * source and attaches its three click listeners.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public final class GiftCardViewHolder_ViewBinder implements ViewBinder<GiftCardViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GiftCardViewHolder target, Object source) {
    return new GiftCardViewHolder_ViewBinding<>(target, finder, source);
  }
}
