package com.cyvevex.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class AppliedGiftCardViewHolder_ViewBinding<T extends AppliedGiftCardViewHolder> implements Unbinder {
  protected T target;

  public AppliedGiftCardViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The text fields must be TextViews; the remove button is looked up as a plain View, so any
    // view type works.
    target.cardNumber = finder.findRequiredViewAsType(source, 2131296976, "field 'cardNumber'", TextView.class);
    target.cardAmount = finder.findRequiredViewAsType(source, 2131296975, "field 'cardAmount'", TextView.class);
    target.removeButton = finder.findRequiredView(source, 2131296616, "field 'removeButton'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardNumber = null;
    target.cardAmount = null;
    target.removeButton = null;

    this.target = null;
  }
}
