/*
 * Binds the payment screen's views and click handlers onto a ChoosePaymentActivity, then undoes it
 * on unbind. The constructor finds each required view in source and stores typed views on the
 * target's fields. Four views get a debouncing click listener that calls a target method, and the
 * binding keeps those four views so unbind can detach their listeners. unbind clears the fields,
 * listeners and held views, and then nulls target, which marks the bindings as cleared.
 */
package com.cyvevex.activity;

import com.cyvevex.R;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class ChoosePaymentActivity_ViewBinding<T extends ChoosePaymentActivity> implements Unbinder {

  /**
   * The bound activity; null after unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * These four views are held only so unbind can remove the click listeners set on them.
   */
  private View rootView;
  private View normalView;
  private View afterPayView;
  private View payPalView;

  public ChoosePaymentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRootPaymentMethods = finder.findRequiredViewAsType(source, R.id.root_payment_methods, "field 'mRootPaymentMethods'", ViewGroup.class);
    View view;
    // One lookup serves both the field and the click handler. Butter Knife's findRequiredView
    // throws if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.button_checkout_afterpay, "field 'mCheckoutAfterPay' and method 'onAfterPayClicked'");
    target.mCheckoutAfterPay = finder.castView(view, R.id.button_checkout_afterpay, "field 'mCheckoutAfterPay'", ViewGroup.class);
    this.afterPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View source) {
        target.onAfterPayClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_checkout_paypal, "field 'mCheckoutPayPal' and method 'onPayPalClicked'");
    target.mCheckoutPayPal = finder.castView(view, R.id.button_checkout_paypal, "field 'mCheckoutPayPal'", ViewGroup.class);
    this.payPalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View source) {
        target.onPayPalClicked();
      }
    });
    // Kept as a plain View, with no cast and no listener.
    target.mProgress = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    // The root and normal-checkout views get click handlers but no field on the target.
    view = finder.findRequiredView(source, R.id.root, "method 'onRootClicked'");
    this.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View source) {
        target.onRootClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_checkout_normal, "method 'onNormalClicked'");
    this.normalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View source) {
        target.onNormalClicked();
      }
    });
  }

  @Override public void unbind() {
    final T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootPaymentMethods = null;
    target.mCheckoutAfterPay = null;
    target.mCheckoutPayPal = null;
    target.mProgress = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    afterPayView.setOnClickListener(null);
    afterPayView = null;
    payPalView.setOnClickListener(null);
    payPalView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    normalView.setOnClickListener(null);
    normalView = null;

    this.target = null;
  }
}
