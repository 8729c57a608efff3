/*
 * Supplies ReviewsActivity's binding by creating a ReviewsActivity_ViewBinding for the target and
 * source.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReviewsActivity_ViewBinder
    implements ViewBinder<ReviewsActivity> {
  @Override public Unbinder bind(Finder finder, ReviewsActivity target, Object source) {
    return new ReviewsActivity_ViewBinding<>(target, finder, source);
  }
}
