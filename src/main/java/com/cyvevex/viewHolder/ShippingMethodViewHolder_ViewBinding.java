/*
 * Sets the holder's background, title, price and description fields from their view ids, and
 * clears them on unbind.
 */
package com.cyvevex.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ShippingMethodViewHolder_ViewBinding<T extends ShippingMethodViewHolder> implements Unbinder {
  protected T target;

  public ShippingMethodViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The container view goes into the field named background. It is fetched without a type check
    // because the field is a plain View, while the text fields below must be TextViews or the
    // lookup throws.
    target.background = finder.findRequiredView(source, R.id.container, "field 'background'");
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  /**
   * Nulls all four fields and then target, so a second unbind throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.background = null;
    target.title = null;
    target.price = null;
    target.description = null;

    this.target = null;
  }
}
