/*
 * Links FullScreenImagesActivity to its binding: bind builds the object that fills the activity's
 * view fields and returns it as the Unbinder that clears them.
 */
package com.cyvevex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullScreenImagesActivity_ViewBinder implements ViewBinder<FullScreenImagesActivity> {
  @Override
  public Unbinder bind(Finder finder, FullScreenImagesActivity target, Object source) {
    return new FullScreenImagesActivity_ViewBinding<>(target, finder, source);
  }
}
