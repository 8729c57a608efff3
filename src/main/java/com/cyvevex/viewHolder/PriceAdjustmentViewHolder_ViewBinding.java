/*
 * Binds the amount and description TextViews of a PriceAdjustmentViewHolder by id and releases
 * both on unbind.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class PriceAdjustmentViewHolder_ViewBinding<T extends PriceAdjustmentViewHolder> implements Unbinder {
  protected T target;

  public PriceAdjustmentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The ids differ from the field names: text_amount feeds amount and text_description feeds
    // description.
    target.amount = finder.findRequiredViewAsType(source, R.id.text_amount, "field 'amount'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.text_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.amount = null;
    target.description = null;

    // Nulling target last lets the check above reject any later unbind.
    this.target = null;
  }
}
