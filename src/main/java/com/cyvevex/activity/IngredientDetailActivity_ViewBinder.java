/*
 * Lets ButterKnife bind an IngredientDetailActivity by creating its view binding, which is
 * returned as the Unbinder that later clears the fields.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IngredientDetailActivity_ViewBinder implements ViewBinder<IngredientDetailActivity> {
  @Override public Unbinder bind(Finder finder, IngredientDetailActivity target, Object source) {
    return new IngredientDetailActivity_ViewBinding<>(target, finder, source);
  }
}
