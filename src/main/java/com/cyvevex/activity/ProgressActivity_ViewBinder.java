/*
 * Supplies ProgressActivity's binding by creating a ProgressActivity_ViewBinding for the target
 * and source.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProgressActivity_ViewBinder
    implements ViewBinder<ProgressActivity> {
  @Override public Unbinder bind(Finder finder, ProgressActivity target, Object source) {
    return new ProgressActivity_ViewBinding<>(target, finder, source);
  }
}
