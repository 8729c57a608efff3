/*
 * Butter Knife binding that assigns the seven text-view fields of an OrderDetailsShipmentView,
 * address lines, method and status, by id from the source, and sets them to null on unbind.
 */
package com.cyvevex.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailsShipmentView_ViewBinding<T extends OrderDetailsShipmentView> implements Unbinder {
  protected T target;

  public OrderDetailsShipmentView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view that is not a TextView makes
    // binding fail with a message naming the field.
    target.mShippingAddressName = finder.findRequiredViewAsType(source, R.id.shipping_address_name, "field 'mShippingAddressName'", TextView.class);
    target.mShippingAddressLine1 = finder.findRequiredViewAsType(source, R.id.shipping_address_line1, "field 'mShippingAddressLine1'", TextView.class);
    target.mShippingAddressLine2 = finder.findRequiredViewAsType(source, R.id.shipping_address_line2, "field 'mShippingAddressLine2'", TextView.class);
    target.mShippingAddressCityAndPostalCode = finder.findRequiredViewAsType(source, R.id.shipping_address_city_and_postal_code, "field 'mShippingAddressCityAndPostalCode'", TextView.class);
    target.mShippingAddressCountry = finder.findRequiredViewAsType(source, R.id.shipping_address_country, "field 'mShippingAddressCountry'", TextView.class);
    target.mShippingMethod = finder.findRequiredViewAsType(source, R.id.shipping_method, "field 'mShippingMethod'", TextView.class);
    target.mShippingStatus = finder.findRequiredViewAsType(source, R.id.shipping_status, "field 'mShippingStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once; a second call throws because the first set target to null, and after
    // unbind the view's fields are null, so setShipment must not run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShippingAddressName = null;
    target.mShippingAddressLine1 = null;
    target.mShippingAddressLine2 = null;
    target.mShippingAddressCityAndPostalCode = null;
    target.mShippingAddressCountry = null;
    target.mShippingMethod = null;
    target.mShippingStatus = null;

    this.target = null;
  }
}
