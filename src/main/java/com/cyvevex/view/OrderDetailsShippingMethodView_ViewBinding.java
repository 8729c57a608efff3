/*
 * Fills the view's two text fields from the views found by ID in the source, and clears them again
 * on unbind.
 */
package com.cyvevex.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class OrderDetailsShippingMethodView_ViewBinding<T extends OrderDetailsShippingMethodView> implements Unbinder {
  protected T target;

  public OrderDetailsShippingMethodView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is passed so that a failed lookup can name the field it was for.
    target.mShippingMethodName = finder.findRequiredViewAsType(source, R.id.shipping_method_name, "field 'mShippingMethodName'", TextView.class);
    target.mShippingMethodDescription = finder.findRequiredViewAsType(source, R.id.shipping_method_description, "field 'mShippingMethodDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShippingMethodName = null;
    target.mShippingMethodDescription = null;

    // Dropping the target reference marks this binding as used.
    this.target = null;
  }
}
