/*
 * Hands ButterKnife a binding object that wires AddressSuggestionActivity's views and click
 * handlers when bind is called.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressSuggestionActivity_ViewBinder implements ViewBinder<AddressSuggestionActivity> {
  @Override
  public Unbinder bind(Finder finder, AddressSuggestionActivity target, Object source) {
    return new AddressSuggestionActivity_ViewBinding<>(target, finder, source);
  }
}
