/*
 * Creates the view binding for a LoginAndSignUpActivity; the Unbinder it returns is what later
 * clears the activity's six view fields.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginAndSignUpActivity_ViewBinder implements ViewBinder<LoginAndSignUpActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginAndSignUpActivity target, Object source) {
    return new LoginAndSignUpActivity_ViewBinding<>(target, finder, source);
  }
}
