/*
 * Builds an AllTopicsActivity_ViewBinding for the given activity and view source and returns it as
 * its Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllTopicsActivity_ViewBinder implements ViewBinder<AllTopicsActivity> {
  @Override public Unbinder bind(Finder finder, AllTopicsActivity target, Object source) {
    return new AllTopicsActivity_ViewBinding<>(target, finder, source);
  }
}
