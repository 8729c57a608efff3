/*
 * Answers each bind request for a MessageViewHolder with a new MessageViewHolder_ViewBinding,
 * returned as the Unbinder.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageViewHolder_ViewBinder implements ViewBinder<MessageViewHolder> {
  @Override public Unbinder bind(Finder finder, MessageViewHolder target, Object source) {
    return new MessageViewHolder_ViewBinding<>(target, finder, source);
  }
}
