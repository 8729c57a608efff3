/*
 * Lets ButterKnife create the binding object for a SimpleProductView target.
 */
package com.cyvevex.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleProductView_ViewBinder implements ViewBinder<SimpleProductView> {
  @Override
  public Unbinder bind(Finder finder, SimpleProductView target, Object source) {
    // The returned Unbinder is the one that later clears the four fields.
    return new SimpleProductView_ViewBinding<>(target, finder, source);
  }
}
