package com.cyvevex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SignUpFragment_ViewBinder implements ViewBinder<SignUpFragment> {
  /**
   * Creates the binding that fills the fields and the click handler of target from source.
   */
  @Override public Unbinder bind(Finder finder, SignUpFragment target, Object source) {
    return new SignUpFragment_ViewBinding<>(target, finder, source);
  }
}
