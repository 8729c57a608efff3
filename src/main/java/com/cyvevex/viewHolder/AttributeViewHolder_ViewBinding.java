/*
 * Fills the title and letter TextViews of an AttributeViewHolder from its item view, and nulls
 * both and the holder reference on unbind.
 */
package com.cyvevex.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class AttributeViewHolder_ViewBinding<T extends AttributeViewHolder> implements Unbinder {
  protected T target;

  public AttributeViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Both lookups are required, so a layout missing either id makes the constructor throw before
    // the holder is used.
    target.letter = finder.findRequiredViewAsType(source, R.id.letter, "field 'letter'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.letter = null;

    this.target = null;
  }
}
