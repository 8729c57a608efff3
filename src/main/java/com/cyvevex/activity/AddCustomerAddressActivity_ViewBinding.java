/*
 * Fills the activity's four view fields from the inflated layout and sets them back to null on
 * unbind, with ProgressActivity_ViewBinding handling its own fields first in both steps.
 */
package com.cyvevex.activity;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Finder;

import com.cyvevex.R;

public class AddCustomerAddressActivity_ViewBinding<T extends AddCustomerAddressActivity> extends ProgressActivity_ViewBinding<T> {

  public AddCustomerAddressActivity_ViewBinding(T target, Finder finder, Object source) {
    // The parent binding runs first, so its fields are already set before these lookups.
    super(target, finder, source);

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTextId = finder.findRequiredViewAsType(source, R.id.text_id, "field 'mTextId'", EditText.class);
  }

  @Override public void unbind() {
    AddCustomerAddressActivity target = (AddCustomerAddressActivity) this.target;

    super.unbind();

    // Nulling the fields keeps the activity from holding views after unbind.
    target.mRoot = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mTextId = null;
  }
}
