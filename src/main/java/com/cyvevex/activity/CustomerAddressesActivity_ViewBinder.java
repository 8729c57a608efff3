/*
 * Links CustomerAddressesActivity to its binding: bind builds the object that fills the activity's
 * view fields and returns it as the Unbinder that clears them.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerAddressesActivity_ViewBinder implements ViewBinder<CustomerAddressesActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomerAddressesActivity target, Object source) {
    return new CustomerAddressesActivity_ViewBinding<>(target, finder, source);
  }
}
