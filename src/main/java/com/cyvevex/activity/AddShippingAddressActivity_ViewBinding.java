/*
 * Assigns AddShippingAddressActivity's four injected views from the inflated layout after the
 * ProgressActivity binding has set up the inherited ones, and nulls them again on unbind. Each
 * lookup is required, so a layout lacking any of these ids fails at bind time rather than leaving
 * a null field.
 */
package com.cyvevex.activity;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Finder;

import com.cyvevex.R;

public class AddShippingAddressActivity_ViewBinding<T extends AddShippingAddressActivity> extends ProgressActivity_ViewBinding<T> {
  public AddShippingAddressActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mUseAsBillingAddressCheckBox = finder.findRequiredViewAsType(source, R.id.use_as_billing_address, "field 'mUseAsBillingAddressCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference before calling the superclass unbind, so the fields below are
    // cleared on the same activity whatever the superclass does with its own reference.
    T target = this.target;
    super.unbind();

    target.mRoot = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mUseAsBillingAddressCheckBox = null;
  }
}
