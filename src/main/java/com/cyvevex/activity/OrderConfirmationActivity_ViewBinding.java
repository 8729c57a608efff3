/*
 * Fills OrderConfirmationActivity's three view fields and routes clicks on its two buttons to the
 * @OnClick methods through debouncing listeners. The button views are kept in fields so unbind can
 * remove those listeners before nulling every reference. target doubles as the bound flag, so a
 * second unbind throws.
 */
package com.cyvevex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class OrderConfirmationActivity_ViewBinding<T extends OrderConfirmationActivity> implements Unbinder {
  protected T target;

  /**
   * Button view kept only so unbind can detach its click listener.
   */
  private View view2131296416;

  private View view2131296404;

  public OrderConfirmationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextOrderNumber = finder.findRequiredViewAsType(source, R.id.text_order_number, "field 'mTextOrderNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.button_my_orders, "method 'onMyOrdersClicked'");
    view2131296416 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot call
    // onMyOrdersClicked twice and start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onMyOrdersClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_browse_products, "method 'onBrowseProductsClicked'");
    view2131296404 = view;
    // Same debouncing for the browse-products button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onBrowseProductsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mTextOrderNumber = null;

    // Clearing the listener stops the view from still referring to the activity after unbinding.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;

    this.target = null;
  }
}
