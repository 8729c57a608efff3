/*
 * Supplies Butter Knife's binding entry point for ApplyGiftCardsActivity by creating an
 * ApplyGiftCardsActivity_ViewBinding for the given target and source.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyGiftCardsActivity_ViewBinder implements ViewBinder<ApplyGiftCardsActivity> {
  @Override
  public Unbinder bind(Finder finder, ApplyGiftCardsActivity target, Object source) {
    return new ApplyGiftCardsActivity_ViewBinding<>(target, finder, source);
  }
}
