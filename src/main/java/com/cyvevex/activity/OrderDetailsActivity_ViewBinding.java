/*
 * Fills every @BindView field of OrderDetailsActivity from the inflated layout and clears those
 * fields again in unbind. The constructor looks up each view by id through the Finder. A required
 * view that is missing, or that has the wrong type, fails at once with a message naming the field.
 * The target reference is the only state: the constructor sets it and unbind nulls it, so unbind
 * can run just once.
 */
package com.cyvevex.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Activity whose fields this binding writes; null after unbind.
   */
  protected T target;

  public OrderDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup passes its field name, so a missing or mistyped id in activity_order_details
    // produces an error that points at that field.
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mOrderDate = finder.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mOrderDate'", TextView.class);
    target.mOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mOrderNumber'", TextView.class);
    target.mBillingAddressName = finder.findRequiredViewAsType(source, R.id.tv_billing_address_name, "field 'mBillingAddressName'", TextView.class);
    target.mBillingAddressLine1 = finder.findRequiredViewAsType(source, R.id.tv_billing_address_line1, "field 'mBillingAddressLine1'", TextView.class);
    target.mBillingAddressLine2 = finder.findRequiredViewAsType(source, R.id.tv_billing_address_line2, "field 'mBillingAddressLine2'", TextView.class);
    target.mBillingAddressCityAndPostalCode = finder.findRequiredViewAsType(source, R.id.tv_billing_address_city_and_postal_code, "field 'mBillingAddressCityAndPostalCode'", TextView.class);
    target.mBillingAddressCountry = finder.findRequiredViewAsType(source, R.id.tv_billing_address_country, "field 'mBillingAddressCountry'", TextView.class);
    target.mBillingAddressPhone = finder.findRequiredViewAsType(source, R.id.tv_billing_address_phone, "field 'mBillingAddressPhone'", TextView.class);
    target.mProductsContainer = finder.findRequiredViewAsType(source, R.id.products_container, "field 'mProductsContainer'", LinearLayout.class);
    target.mPaymentMethodsContainer = finder.findRequiredViewAsType(source, R.id.payment_methods_container, "field 'mPaymentMethodsContainer'", LinearLayout.class);
    target.mShipmentsContainer = finder.findRequiredViewAsType(source, R.id.shipments_container, "field 'mShipmentsContainer'", LinearLayout.class);
    target.mTotalsRoot = finder.findRequiredViewAsType(source, R.id.totals_root, "field 'mTotalsRoot'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of quietly nulling fields on a target that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mOrderDate = null;
    target.mOrderNumber = null;
    target.mBillingAddressName = null;
    target.mBillingAddressLine1 = null;
    target.mBillingAddressLine2 = null;
    target.mBillingAddressCityAndPostalCode = null;
    target.mBillingAddressCountry = null;
    target.mBillingAddressPhone = null;
    target.mProductsContainer = null;
    target.mPaymentMethodsContainer = null;
    target.mShipmentsContainer = null;
    target.mTotalsRoot = null;

    // With the target reference dropped, this binding no longer keeps the activity reachable, and
    // the check above catches any later call.
    this.target = null;
  }
}
