/*
 * Binder hook that creates a StoriesSearchResultActivity_ViewBinding for the given activity and
 * source and returns it as the Unbinder for later release.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoriesSearchResultActivity_ViewBinder implements ViewBinder<StoriesSearchResultActivity> {
  @Override
  public Unbinder bind(Finder finder, StoriesSearchResultActivity target, Object source) {
    return new StoriesSearchResultActivity_ViewBinding<>(target, finder, source);
  }
}
