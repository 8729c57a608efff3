/*
 * bind hands the holder to a new BreadCrumbHolder_ViewBinding, whose constructor does the view
 * lookups and returns it as the Unbinder.
 */
package com.cyvevex.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BreadcrumbView$BreadCrumbHolder_ViewBinder implements ViewBinder<BreadcrumbView.BreadCrumbHolder> {
  @Override
  public Unbinder bind(Finder finder, BreadcrumbView.BreadCrumbHolder target, Object source) {
    return new BreadcrumbView$BreadCrumbHolder_ViewBinding<>(target, finder, source);
  }
}
