/*
 * Butter Knife binding that assigns the five text-view fields of an OrderDetailsPaymentMethodView
 * by id from the source and clears them again on unbind.
 */
package com.cyvevex.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailsPaymentMethodView_ViewBinding<T extends OrderDetailsPaymentMethodView> implements Unbinder {
  protected T target;

  public OrderDetailsPaymentMethodView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another type makes binding fail
    // with a message naming the field.
    target.mPaymentMethodHolder = finder.findRequiredViewAsType(source, R.id.payment_instrument_holder, "field 'mPaymentMethodHolder'", TextView.class);
    target.mPaymentMethodCardType = finder.findRequiredViewAsType(source, R.id.payment_instrument_type, "field 'mPaymentMethodCardType'", TextView.class);
    target.mPaymentMethodCardNumber = finder.findRequiredViewAsType(source, R.id.payment_instrument_number, "field 'mPaymentMethodCardNumber'", TextView.class);
    target.mPaymentMethodCardExpiry = finder.findRequiredViewAsType(source, R.id.payment_instrument_exp_date, "field 'mPaymentMethodCardExpiry'", TextView.class);
    target.mPaymentMethodAmount = finder.findRequiredViewAsType(source, R.id.payment_instrument_amount, "field 'mPaymentMethodAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPaymentMethodHolder = null;
    target.mPaymentMethodCardType = null;
    target.mPaymentMethodCardNumber = null;
    target.mPaymentMethodCardExpiry = null;
    target.mPaymentMethodAmount = null;

    this.target = null;
  }
}
