/*
 * Links GiftCardsActivity to its binding: bind builds the object that fills the activity's view
 * fields and returns it as their Unbinder.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftCardsActivity_ViewBinder implements ViewBinder<GiftCardsActivity> {
  @Override
  public Unbinder bind(Finder finder, GiftCardsActivity target, Object source) {
    return new GiftCardsActivity_ViewBinding<>(target, finder, source);
  }
}
