/*
 * ButterKnife uses this entry point for a ProductFilterFragment: it creates the binding that finds
 * the views and wires the two buttons.
 */
package com.cyvevex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductFilterFragment_ViewBinder implements ViewBinder<ProductFilterFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductFilterFragment target, Object source) {
    return new ProductFilterFragment_ViewBinding<>(target, finder, source);
  }
}
