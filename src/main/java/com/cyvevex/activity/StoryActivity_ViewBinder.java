/*
 * Creates a StoryActivity_ViewBinding for the given target and view source and returns it as the
 * Unbinder that later clears those views.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoryActivity_ViewBinder implements ViewBinder<StoryActivity> {
  @Override
  public Unbinder bind(Finder finder, StoryActivity target, Object source) {
    return new StoryActivity_ViewBinding<>(target, finder, source);
  }
}
