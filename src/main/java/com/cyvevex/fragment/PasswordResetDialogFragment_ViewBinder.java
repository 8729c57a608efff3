/*
 * ButterKnife uses this entry point for a PasswordResetDialogFragment: it creates the binding that
 * looks up the views and returns it as the Unbinder.
 */
package com.cyvevex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PasswordResetDialogFragment_ViewBinder implements ViewBinder<PasswordResetDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, PasswordResetDialogFragment target, Object source) {
    return new PasswordResetDialogFragment_ViewBinding<>(target, finder, source);
  }
}
