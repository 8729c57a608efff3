/*
 * Binder hook that builds a SiteDownActivity_ViewBinding for the given activity and source and
 * returns it as the Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SiteDownActivity_ViewBinder implements ViewBinder<SiteDownActivity> {
  @Override
  public Unbinder bind(Finder finder, SiteDownActivity target, Object source) {
    return new SiteDownActivity_ViewBinding<>(target, finder, source);
  }
}
