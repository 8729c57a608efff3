/*
 * Sets the promo holder's progress field to the view with id progress in source, and fails if that
 * view is absent. No cast is needed because the field is a plain View. unbind clears the field and
 * target, and throws if it runs twice.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class HomeScreenPromoViewHolder_ViewBinding<T extends HomeScreenPromoViewHolder> implements Unbinder {
  protected T target;

  public HomeScreenPromoViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progress = null;

    this.target = null;
  }
}
