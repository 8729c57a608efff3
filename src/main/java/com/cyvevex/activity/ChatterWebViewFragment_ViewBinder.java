/*
 * Lets ButterKnife bind a ChatterWebViewFragment by creating a ChatterWebViewFragment_ViewBinding
 * for the target and returning it as the Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatterWebViewFragment_ViewBinder implements ViewBinder<ChatterWebViewFragment> {
  @Override
  public Unbinder bind(Finder finder, ChatterWebViewFragment target, Object source) {
    return new ChatterWebViewFragment_ViewBinding<>(target, finder, source);
  }
}
