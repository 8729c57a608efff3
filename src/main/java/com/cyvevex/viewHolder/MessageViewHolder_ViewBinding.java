/*
 * Ties a MessageViewHolder's text field to the TextView with id text, and clears the field and the
 * holder reference on unbind.
 */
package com.cyvevex.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class MessageViewHolder_ViewBinding<T extends MessageViewHolder> implements Unbinder {
  protected T target;

  public MessageViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the holder's text field stays null until a new binding is made.
    target.text = null;

    this.target = null;
  }
}
