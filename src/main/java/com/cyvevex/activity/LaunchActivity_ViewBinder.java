package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind a LaunchActivity by creating its view binding, which is returned as the
 * Unbinder.
 */
public final class LaunchActivity_ViewBinder implements ViewBinder<LaunchActivity> {
  @Override public Unbinder bind(Finder finder, LaunchActivity target, Object source) {
    return new LaunchActivity_ViewBinding<>(target, finder, source);
  }
}
