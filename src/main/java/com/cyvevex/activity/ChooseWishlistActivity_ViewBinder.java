/*
 * Creates the view binding for a ChooseWishlistActivity and returns it as the Unbinder that later
 * clears those bindings.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseWishlistActivity_ViewBinder implements ViewBinder<ChooseWishlistActivity> {
  @Override public Unbinder bind(Finder finder, ChooseWishlistActivity target, Object source) {
    return new ChooseWishlistActivity_ViewBinding<>(target, finder, source);
  }
}
