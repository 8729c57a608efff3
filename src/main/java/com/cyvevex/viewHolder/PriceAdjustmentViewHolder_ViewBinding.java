package com.cyvevex.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class PriceAdjustmentViewHolder_ViewBinding<T extends PriceAdjustmentViewHolder> implements Unbinder {
  protected T target;

  public PriceAdjustmentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.amount = finder.findRequiredViewAsType(source, 2131296961, "field 'amount'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, 2131296986, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.amount = null;
    target.description = null;

    this.target = null;
  }
}
