/*
 * Links the holder's progress field to the view with id progress in source as a plain View. On
 * unbind it clears that field and its target, and it throws if unbind runs twice.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;

public class LoadingMoreViewHolder_ViewBinding<T extends LoadingMoreViewHolder> implements Unbinder {
  protected T target;

  public LoadingMoreViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.progress = finder.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progress = null;

    this.target = null;
  }
}
