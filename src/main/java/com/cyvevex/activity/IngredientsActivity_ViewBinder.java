package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IngredientsActivity_ViewBinder implements ViewBinder<IngredientsActivity> {
  @Override public Unbinder bind(Finder finder, IngredientsActivity target, Object source) {
    return new IngredientsActivity_ViewBinding<>(target, finder, source);
  }
}
