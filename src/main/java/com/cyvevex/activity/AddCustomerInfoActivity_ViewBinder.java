/*
 * Supplies Butter Knife with the binder for AddCustomerInfoActivity; bind returns a new
 * AddCustomerInfoActivity_ViewBinding that wires the views and serves as Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AddCustomerInfoActivity_ViewBinder implements ViewBinder<AddCustomerInfoActivity> {
  @Override public Unbinder bind(Finder finder, AddCustomerInfoActivity target, Object source) {
    return new AddCustomerInfoActivity_ViewBinding<>(target, finder, source);
  }
}
