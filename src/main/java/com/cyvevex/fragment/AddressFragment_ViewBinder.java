/*
 * Hands AddressFragment view binding to the ButterKnife runtime: bind creates an
 * AddressFragment_ViewBinding, whose constructor assigns every bound view at once.
 */
package com.cyvevex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressFragment_ViewBinder implements ViewBinder<AddressFragment> {
  @Override
  public Unbinder bind(Finder finder, AddressFragment target, Object source) {
    return new AddressFragment_ViewBinding<>(target, finder, source);
  }
}
