/*
 * Connects AddCreditCardPaymentActivity's annotated fields to views in its layout and wires the
 * camera button to onAddCreditCardClicked. The constructor first runs the parent binding, then
 * looks up each view as a required one of the expected type. unbind reverses the work by clearing
 * each field and the click listener, so the activity and its views stop referring to each other.
 */
package com.cyvevex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class AddCreditCardPaymentActivity_ViewBinding<T extends AddCreditCardPaymentActivity> extends ProgressActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View addCreditCardView;

  public AddCreditCardPaymentActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTextCreditCard = finder.findRequiredViewAsType(source, R.id.text_cc, "field 'mTextCreditCard'", TextView.class);
    target.mIconCreditCard = finder.findRequiredViewAsType(source, R.id.icon_cc, "field 'mIconCreditCard'", ImageView.class);
    target.mUseAsShippingCheckBox = finder.findRequiredViewAsType(source, R.id.use_as_shipping_checkbox, "field 'mUseAsShippingCheckBox'", CheckBox.class);
    target.mUseAsShippingRoot = finder.findRequiredViewAsType(source, R.id.use_as_shipping_root, "field 'mUseAsShippingRoot'", ViewGroup.class);
    view = finder.findRequiredView(source, R.id.add_cc_camera, "method 'onAddCreditCardClicked'");
    addCreditCardView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCreditCardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddCreditCardPaymentActivity target = this.target;
    super.unbind();

    // Nulls every field the constructor assigned, in the same order.
    target.mRoot = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mTextCreditCard = null;
    target.mIconCreditCard = null;
    target.mUseAsShippingCheckBox = null;
    target.mUseAsShippingRoot = null;

    // The listener is detached before the stored view reference is dropped.
    addCreditCardView.setOnClickListener(null);
    addCreditCardView = null;
  }
}
