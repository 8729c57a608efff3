/*
 * Hands ButterKnife a factory that wraps a KitchenFragment, its finder and view source in a
 * KitchenFragment_ViewBinding, returned as the Unbinder.
 */
package com.cyvevex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KitchenFragment_ViewBinder implements ViewBinder<KitchenFragment> {
  @Override public Unbinder bind(Finder finder, KitchenFragment target, Object source) {
    return new KitchenFragment_ViewBinding<>(target, finder, source);
  }
}
