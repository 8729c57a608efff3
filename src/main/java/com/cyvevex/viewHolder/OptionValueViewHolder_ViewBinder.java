/*
 * Answers each bind request for an OptionValueViewHolder with a new
 * OptionValueViewHolder_ViewBinding, returned as the Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OptionValueViewHolder_ViewBinder implements ViewBinder<OptionValueViewHolder> {
  @Override public Unbinder bind(Finder finder, OptionValueViewHolder target, Object source) {
    return new OptionValueViewHolder_ViewBinding<>(target, finder, source);
  }
}
