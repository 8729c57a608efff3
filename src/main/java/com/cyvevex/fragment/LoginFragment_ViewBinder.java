/*
 * Hands ButterKnife a factory that wraps a LoginFragment, its finder and view source in a
 * LoginFragment_ViewBinding, returned as the Unbinder.
 */
package com.cyvevex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginFragment_ViewBinder implements ViewBinder<LoginFragment> {
  @Override public Unbinder bind(Finder finder, LoginFragment target, Object source) {
    return new LoginFragment_ViewBinding<>(target, finder, source);
  }
}
