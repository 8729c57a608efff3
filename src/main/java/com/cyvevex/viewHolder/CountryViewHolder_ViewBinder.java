/*
 * Butter Knife binder factory that creates a CountryViewHolder_ViewBinding for the given target
 * and source and returns it as its Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CountryViewHolder_ViewBinder implements ViewBinder<CountryViewHolder> {
  @Override public Unbinder bind(Finder finder, CountryViewHolder target, Object source) {
    return new CountryViewHolder_ViewBinding<>(target, finder, source);
  }
}
