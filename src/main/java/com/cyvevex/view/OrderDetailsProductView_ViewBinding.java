/*
 * Butter Knife binding that assigns the six fields of an OrderDetailsProductView, one
 * LoaderImageView and five text views, by id from the source, and sets them to null on unbind.
 */
package com.cyvevex.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailsProductView_ViewBinding<T extends OrderDetailsProductView> implements Unbinder {
  protected T target;

  public OrderDetailsProductView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed; the image must be a LoaderImageView, and a missing or
    // mismatched view fails binding with a message naming the field.
    target.mProductImage = finder.findRequiredViewAsType(source, R.id.order_details_product_image, "field 'mProductImage'", com.cyvevex.view.LoaderImageView.class);
    target.mProductName = finder.findRequiredViewAsType(source, R.id.order_details_product_name, "field 'mProductName'", TextView.class);
    target.mItemNumber = finder.findRequiredViewAsType(source, R.id.order_details_product_item_number, "field 'mItemNumber'", TextView.class);
    target.mProductSize = finder.findRequiredViewAsType(source, R.id.order_details_product_size, "field 'mProductSize'", TextView.class);
    target.mOrderQuantity = finder.findRequiredViewAsType(source, R.id.order_details_product_quantity, "field 'mOrderQuantity'", TextView.class);
    target.mLineItemPrice = finder.findRequiredViewAsType(source, R.id.order_details_product_line_price, "field 'mLineItemPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductImage = null;
    target.mProductName = null;
    target.mItemNumber = null;
    target.mProductSize = null;
    target.mOrderQuantity = null;
    target.mLineItemPrice = null;

    this.target = null;
  }
}
