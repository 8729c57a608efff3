/*
 * Supplies Butter Knife's binding entry point for AttributeLegendActivity by creating its
 * AttributeLegendActivity_ViewBinding for the given target and source.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttributeLegendActivity_ViewBinder implements ViewBinder<AttributeLegendActivity> {
  @Override
  public Unbinder bind(Finder finder, AttributeLegendActivity target, Object source) {
    return new AttributeLegendActivity_ViewBinding<>(target, finder, source);
  }
}
