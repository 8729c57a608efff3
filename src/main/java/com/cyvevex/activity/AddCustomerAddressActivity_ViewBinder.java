/*
 * Gives Butter Knife the binder for AddCustomerAddressActivity; bind creates an
 * AddCustomerAddressActivity_ViewBinding, which assigns the views and is returned as the Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AddCustomerAddressActivity_ViewBinder implements ViewBinder<AddCustomerAddressActivity> {
  @Override public Unbinder bind(Finder finder, AddCustomerAddressActivity target, Object source) {
    return new AddCustomerAddressActivity_ViewBinding<>(target, finder, source);
  }
}
