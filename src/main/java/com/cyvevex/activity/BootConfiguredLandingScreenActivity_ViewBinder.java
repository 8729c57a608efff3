/*
 * Gives ButterKnife a way to bind a BootConfiguredLandingScreenActivity: bind builds a
 * BootConfiguredLandingScreenActivity_ViewBinding, which does the work and is returned as the
 * Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BootConfiguredLandingScreenActivity_ViewBinder implements ViewBinder<BootConfiguredLandingScreenActivity> {
  @Override
  public Unbinder bind(Finder finder, BootConfiguredLandingScreenActivity target, Object source) {
    return new BootConfiguredLandingScreenActivity_ViewBinding<>(target, finder, source);
  }
}
