/*
 * Connects BasketTotalsViewHolder's fields to views found in source and routes taps on the
 * Afterpay block to its click method. The constructor fills every field at once. unbind reverses
 * this by clearing the fields, detaching the one click listener and dropping the target; a second
 * unbind call then throws.
 */
package com.cyvevex.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class BasketTotalsViewHolder_ViewBinding<T extends BasketTotalsViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on the Afterpay block.
   */
  private View view2131296356;

  public BasketTotalsViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so a missing view, or one of another class, fails here
    // rather than at first use in bind.
    target.mTextSubTotal = finder.findRequiredViewAsType(source, R.id.sub_total, "field 'mTextSubTotal'", TextView.class);
    target.mLayoutTotalDiscount = finder.findRequiredViewAsType(source, R.id.layout_total_discount, "field 'mLayoutTotalDiscount'", LinearLayout.class);
    target.mTextTotalDiscount = finder.findRequiredViewAsType(source, R.id.total_discount, "field 'mTextTotalDiscount'", TextView.class);
    target.mTextShipping = finder.findRequiredViewAsType(source, R.id.shipping, "field 'mTextShipping'", TextView.class);
    target.mTextTax = finder.findRequiredViewAsType(source, R.id.tax, "field 'mTextTax'", TextView.class);
    target.mTextTotal = finder.findRequiredViewAsType(source, R.id.total, "field 'mTextTotal'", TextView.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.basket_loader, "field 'mProgress'", ViewGroup.class);
    target.mLabelShipping = finder.findRequiredViewAsType(source, R.id.label_shipping, "field 'mLabelShipping'", TextView.class);
    target.mLabelTotal = finder.findRequiredViewAsType(source, R.id.label_total, "field 'mLabelTotal'", TextView.class);
    target.mLabelCurrencyPricesAreIn = finder.findRequiredViewAsType(source, R.id.label_currency_prices_are_in, "field 'mLabelCurrencyPricesAreIn'", TextView.class);
    // The Afterpay block is looked up once and serves both as a field and as the click target.
    View view = finder.findRequiredView(source, R.id.afterpay_info, "field 'mAfterpayInfo' and method 'onAfterPayInfoClick'");
    target.mAfterpayInfo = view;
    view2131296356 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive right after one it has already
    // accepted, then calls onAfterPayInfoClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAfterPayInfoClick();
      }
    });
    target.mAfterPayInfoTextView = finder.findRequiredViewAsType(source, R.id.afterpay_info_text_view, "field 'mAfterPayInfoTextView'", TextView.class);
    target.mAfterPayCalculatedInfoTextView = finder.findRequiredViewAsType(source, R.id.afterpay_calculated_text_view, "field 'mAfterPayCalculatedInfoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field doubles as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextSubTotal = null;
    target.mLayoutTotalDiscount = null;
    target.mTextTotalDiscount = null;
    target.mTextShipping = null;
    target.mTextTax = null;
    target.mTextTotal = null;
    target.mProgress = null;
    target.mLabelShipping = null;
    target.mLabelTotal = null;
    target.mLabelCurrencyPricesAreIn = null;
    target.mAfterpayInfo = null;
    target.mAfterPayInfoTextView = null;
    target.mAfterPayCalculatedInfoTextView = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;

    this.target = null;
  }
}
