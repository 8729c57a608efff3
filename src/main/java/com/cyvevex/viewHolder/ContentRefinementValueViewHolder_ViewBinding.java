/*
 * Binds the single CompoundButton field of ContentRefinementValueViewHolder and clears it in
 * unbind. The holder attaches its own change listener, so none is set here.
 */
package com.cyvevex.viewHolder;

import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ContentRefinementValueViewHolder_ViewBinding<T extends ContentRefinementValueViewHolder> implements Unbinder {
  protected T target;

  public ContentRefinementValueViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at construction if the inflated layout lacks a CompoundButton with the checkbox id.
    target.mCompoundButton = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'mCompoundButton'", CompoundButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompoundButton = null;

    this.target = null;
  }
}
