/*
 * Butter Knife factory for OrderDetailsProductView; bind returns a new binding that fills the
 * view's six fields and can later clear them.
 */
package com.cyvevex.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderDetailsProductView_ViewBinder implements ViewBinder<com.cyvevex.view.OrderDetailsProductView> {
  @Override
  public Unbinder bind(Finder finder, com.cyvevex.view.OrderDetailsProductView target, Object source) {
    return new com.cyvevex.view.OrderDetailsProductView_ViewBinding<>(target, finder, source);
  }
}
