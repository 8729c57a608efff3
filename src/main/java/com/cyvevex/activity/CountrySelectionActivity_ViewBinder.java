/*
 * Creates the view binding for a CountrySelectionActivity and returns it as the Unbinder that
 * later clears those bindings.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CountrySelectionActivity_ViewBinder implements ViewBinder<CountrySelectionActivity> {
  @Override public Unbinder bind(Finder finder, CountrySelectionActivity target, Object source) {
    return new CountrySelectionActivity_ViewBinding<>(target, finder, source);
  }
}
