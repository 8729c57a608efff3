/*
 * Wires a PayPal confirmation activity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields and attaches the place-order click handler, and unbind
 * reverses all of it. The two calls must come in that order, and unbind may run only once, because
 * a second call finds target already cleared and throws.
 */
package com.cyvevex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.commit451.adapterlayout.AdapterLinearLayout;
import com.cyvevex.R;

public class PayPalConfirmationActivity_ViewBinding<T extends PayPalConfirmationActivity> implements Unbinder {
  protected T target;

  /**
   * Place-order view, kept so that unbind can detach the listener it was given.
   */
  private View view2131296418;

  public PayPalConfirmationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type, so the layout must contain every one of these views.
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mListShipments = finder.findRequiredViewAsType(source, R.id.list_shipments, "field 'mListShipments'", AdapterLinearLayout.class);
    target.mListPaymentInstruments = finder.findRequiredViewAsType(source, R.id.list_payment_instruments, "field 'mListPaymentInstruments'", AdapterLinearLayout.class);
    target.mListShippingMethods = finder.findRequiredViewAsType(source, R.id.list_shipping_methods, "field 'mListShippingMethods'", LinearLayout.class);
    target.mListProductItems = finder.findRequiredViewAsType(source, R.id.list_product_items, "field 'mListProductItems'", LinearLayout.class);
    target.mTotalsRoot = finder.findRequiredViewAsType(source, R.id.totals_root, "field 'mTotalsRoot'", ViewGroup.class);
    target.mProgress = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.place_order, "method 'onPlaceOrderClick'");
    view2131296418 = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // dispatched, which limits repeated onPlaceOrderClick calls from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceOrderClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.mRoot = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mListShipments = null;
    target.mListPaymentInstruments = null;
    target.mListShippingMethods = null;
    target.mListProductItems = null;
    target.mTotalsRoot = null;
    target.mProgress = null;

    view2131296418.setOnClickListener(null);
    view2131296418 = null;

    this.target = null;
  }
}
