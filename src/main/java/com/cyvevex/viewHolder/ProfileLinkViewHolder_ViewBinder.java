/*
 * Creates the binding for a ProfileLinkViewHolder; bind looks up its views at once and returns
 * that binding as the Unbinder the caller keeps.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileLinkViewHolder_ViewBinder implements ViewBinder<ProfileLinkViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProfileLinkViewHolder target, Object source) {
    return new ProfileLinkViewHolder_ViewBinding<>(target, finder, source);
  }
}
