/*
 * Hands each BasketActivity to a new BasketActivity_ViewBinding and returns it as the Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasketActivity_ViewBinder implements ViewBinder<BasketActivity> {
  @Override public Unbinder bind(Finder finder, BasketActivity target, Object source) {
    return new BasketActivity_ViewBinding<>(target, finder, source);
  }
}
