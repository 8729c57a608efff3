package com.cyvevex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class StoriesFragment_ViewBinder implements ViewBinder<StoriesFragment> {
  /**
   * Creates the binding that fills the view fields of target from source.
   */
  @Override public Unbinder bind(Finder finder, StoriesFragment target, Object source) {
    return new StoriesFragment_ViewBinding<>(target, finder, source);
  }
}
