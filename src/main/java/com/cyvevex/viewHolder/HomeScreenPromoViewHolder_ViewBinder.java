/*
 * Creates the HomeScreenPromoViewHolder_ViewBinding that finds the promo holder's progress view by
 * id in the given source.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public final class HomeScreenPromoViewHolder_ViewBinder implements ViewBinder<HomeScreenPromoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeScreenPromoViewHolder target, Object source) {
    return new HomeScreenPromoViewHolder_ViewBinding<>(target, finder, source);
  }
}
