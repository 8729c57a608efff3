/*
 * Finds the name text and the remove view in the row, stores them on the holder, and nulls both on
 * unbind.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class AppliedRefinementsViewHolder_ViewBinding<T extends AppliedRefinementsViewHolder> implements Unbinder {
  protected T target;

  public AppliedRefinementsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.remove = finder.findRequiredView(source, R.id.remove, "field 'remove'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.remove = null;

    this.target = null;
  }
}
