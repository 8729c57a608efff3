package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    // Builds the binding that fills MainActivity's bound fields. The returned Unbinder clears
    // them.
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
