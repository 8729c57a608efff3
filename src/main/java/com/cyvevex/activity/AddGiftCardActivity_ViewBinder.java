/*
 * Adapts the binder interface to this activity by returning a new AddGiftCardActivity_ViewBinding
 * for the given finder and source.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddGiftCardActivity_ViewBinder implements ViewBinder<AddGiftCardActivity> {
  @Override
  public Unbinder bind(Finder finder, AddGiftCardActivity target, Object source) {
    return new AddGiftCardActivity_ViewBinding<>(target, finder, source);
  }
}
