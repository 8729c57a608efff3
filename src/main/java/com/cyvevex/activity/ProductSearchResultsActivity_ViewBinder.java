/*
 * Creates the view binding for ProductSearchResultsActivity: bind passes finder, target and source
 * to the binding's constructor, which does every lookup.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductSearchResultsActivity_ViewBinder implements ViewBinder<ProductSearchResultsActivity> {
  @Override public Unbinder bind(final Finder finder, final ProductSearchResultsActivity target, Object source) {
    return new ProductSearchResultsActivity_ViewBinding<>(target, finder, source);
  }
}
