package com.cyvevex.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class AppliedRefinementsViewHolder_ViewBinding<T extends AppliedRefinementsViewHolder> implements Unbinder {
  protected T target;

  public AppliedRefinementsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views must be present; name must be a TextView.
    target.name = finder.findRequiredViewAsType(source, 2131296727, "field 'name'", TextView.class);
    target.remove = finder.findRequiredView(source, 2131296805, "field 'remove'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.remove = null;

    this.target = null;
  }
}
