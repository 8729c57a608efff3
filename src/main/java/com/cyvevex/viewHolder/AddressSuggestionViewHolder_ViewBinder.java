/*
 * Gives ButterKnife a binding object for an AddressSuggestionViewHolder; the returned Unbinder is
 * what later clears its view fields.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressSuggestionViewHolder_ViewBinder implements ViewBinder<AddressSuggestionViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AddressSuggestionViewHolder target, Object source) {
    return new AddressSuggestionViewHolder_ViewBinding<>(target, finder, source);
  }
}
