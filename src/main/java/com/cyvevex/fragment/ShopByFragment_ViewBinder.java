package com.cyvevex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ShopByFragment_ViewBinder implements ViewBinder<ShopByFragment> {
  /**
   * Creates the binding that fills the view fields of target from source.
   */
  @Override public Unbinder bind(Finder finder, ShopByFragment target, Object source) {
    return new ShopByFragment_ViewBinding<>(target, finder, source);
  }
}
