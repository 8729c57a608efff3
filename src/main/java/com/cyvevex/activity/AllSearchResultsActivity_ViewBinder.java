/*
 * Builds an AllSearchResultsActivity_ViewBinding for the given activity and view source, returning
 * it as the Unbinder that later clears those bindings.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllSearchResultsActivity_ViewBinder implements ViewBinder<AllSearchResultsActivity> {
  @Override public Unbinder bind(Finder finder, AllSearchResultsActivity target, Object source) {
    return new AllSearchResultsActivity_ViewBinding<>(target, finder, source);
  }
}
