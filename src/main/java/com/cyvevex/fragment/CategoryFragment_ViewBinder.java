/*
 * Hands ButterKnife a factory that wraps a CategoryFragment, its finder and view source in a
 * CategoryFragment_ViewBinding, returned as the Unbinder.
 */
package com.cyvevex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryFragment_ViewBinder implements ViewBinder<CategoryFragment> {
  @Override public Unbinder bind(Finder finder, CategoryFragment target, Object source) {
    return new CategoryFragment_ViewBinding<>(target, finder, source);
  }
}
