/*
 * Factory through which Butter Knife creates an OrderConfirmationActivity_ViewBinding for a target
 * and its view source.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderConfirmationActivity_ViewBinder implements ViewBinder<OrderConfirmationActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderConfirmationActivity target, Object source) {
    // Binding happens in the constructor, so the returned object is already bound.
    return new OrderConfirmationActivity_ViewBinding<>(target, finder, source);
  }
}
