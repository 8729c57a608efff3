/*
 * Hands CatalogFragment view binding to the ButterKnife runtime by creating a
 * CatalogFragment_ViewBinding, which assigns the toolbar views immediately.
 */
package com.cyvevex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CatalogFragment_ViewBinder implements ViewBinder<CatalogFragment> {
  @Override
  public Unbinder bind(Finder finder, CatalogFragment target, Object source) {
    return new CatalogFragment_ViewBinding<>(target, finder, source);
  }
}
