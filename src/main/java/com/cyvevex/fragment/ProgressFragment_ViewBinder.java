/*
 * ButterKnife uses this entry point for a ProgressFragment: it creates the binding that finds the
 * optional views and the retry button.
 */
package com.cyvevex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProgressFragment_ViewBinder implements ViewBinder<ProgressFragment> {
  @Override
  public Unbinder bind(Finder finder, ProgressFragment target, Object source) {
    return new ProgressFragment_ViewBinding<>(target, finder, source);
  }
}
