/*
 * Binder that returns a WishlistActivity_ViewBinding, whose constructor binds the views and which
 * can later unbind them.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WishlistActivity_ViewBinder implements ViewBinder<WishlistActivity> {
  @Override
  public Unbinder bind(Finder finder, WishlistActivity target, Object source) {
    return new WishlistActivity_ViewBinding<>(target, finder, source);
  }
}
