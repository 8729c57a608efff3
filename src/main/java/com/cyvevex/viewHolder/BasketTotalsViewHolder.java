/*
 * Shows the price summary row of a basket list: subtotal, discount, shipping, tax, order total, a
 * currency heading and an optional Afterpay instalment note. A holder is built through inflate,
 * which binds its views with ButterKnife. One of two public bind methods then fills it from either
 * a LushBasket or an Order. Both start with the private bind, which sets the loader, picks the
 * label texts and hides the Afterpay block; they then write each amount and finally update the
 * currency heading. Taps on the Afterpay block go to the adapter callback.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.BasketAdapter;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.provider.PriceFormatProvider;

import io.getpivot.demandware.model.Order;
import io.getpivot.ui.util.AnimUtil;

public class BasketTotalsViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Inflates without attaching to the parent, because RecyclerView attaches the row itself; the
	 * callback is kept for Afterpay taps.
	 */
	public static BasketTotalsViewHolder inflate(ViewGroup parent, BasketAdapter.Callback callback) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_basket_totals, parent, false);
		return new BasketTotalsViewHolder(view, callback);
	}

	@BindView(R.id.sub_total)
	TextView mTextSubTotal;

	@BindView(R.id.layout_total_discount)
	LinearLayout mLayoutTotalDiscount;
	@BindView(R.id.total_discount)
	TextView mTextTotalDiscount;

	@BindView(R.id.shipping)
	TextView mTextShipping;

	@BindView(R.id.tax)
	TextView mTextTax;

	@BindView(R.id.total)
	TextView mTextTotal;

	@BindView(R.id.basket_loader)
	ViewGroup mProgress;

	@BindView(R.id.label_shipping)
	TextView mLabelShipping;
	@BindView(R.id.label_total)
	TextView mLabelTotal;

    @BindView(R.id.label_currency_prices_are_in)
    TextView mLabelCurrencyPricesAreIn;

	@BindView(R.id.afterpay_info)
	View mAfterpayInfo;
	@BindView(R.id.afterpay_info_text_view)
	TextView mAfterPayInfoTextView;
	@BindView(R.id.afterpay_calculated_text_view)
	TextView mAfterPayCalculatedInfoTextView;

	/**
	 * Called without a null check in onAfterPayInfoClick, so it must be non-null whenever the
	 * Afterpay block can be tapped.
	 */
	private BasketAdapter.Callback mCallback;

	private BasketTotalsViewHolder(View itemView, BasketAdapter.Callback callback) {
		super(itemView);
		mCallback = callback;
		// Binding in the constructor means every @BindView field is set before any bind call
		// reaches it.
		ButterKnife.bind(this, itemView);
    }

    /**
     * Passes null for both custom amounts, so the subtotal and discount come from the basket's own
     * calculated values.
     */
    public void bind(LushBasket basket, boolean showProgress, boolean useAltLabels, boolean showAfterPay) {
        bind(basket, null, null, showProgress, useAltLabels, showAfterPay);
    }

	/**
	 * When non-null, customSubTotal and customDiscount replace the displayed subtotal and
	 * discount; every other figure comes from the basket, and a missing subtotal, shipping, tax or
	 * total shows as "--".
	 */
	public void bind(LushBasket basket, Double customSubTotal, Double customDiscount, boolean showProgress, boolean useAltLabels, boolean showAfterPay) {
		bind(showProgress, useAltLabels);

		// This runs after the shared bind has hidden the block, so showAfterPay decides the final
		// visibility.
		mAfterpayInfo.setVisibility(showAfterPay ? View.VISIBLE : View.GONE);

        // Stays 0 unless the basket's calculated subtotal is used, and feeds the Afterpay amount
        // below.
        Double subtotal = 0.0d;
        if (basket.getProductSubTotal() != null) {
            if (customSubTotal != null) {
                mTextSubTotal.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(basket.getCurrency(), customSubTotal));
            } else {
                subtotal = basket.getCalculatedSubtotalDouble();
                mTextSubTotal.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(basket.getCurrency(), subtotal));
            }
            // Holders are reused, so a description left over from an earlier "--" state must be
            // cleared once a real amount is shown.
            mTextSubTotal.setContentDescription(null);
        } else {
            // The dashes get the unspecified string as their content description, so accessibility
            // services announce that string instead of the dashes.
            mTextSubTotal.setText("--");
            mTextSubTotal.setContentDescription(itemView.getResources().getString(R.string.state_unspecified));
        }

        Double discount = 0.0d;
        if (customDiscount != null) {
            mTextTotalDiscount.setText("-" + PriceFormatProvider.getTraditionalPriceFormatterWithZeros().format(basket.getCurrency(), customDiscount));
            // The discount row is hidden only when the amount is exactly zero; the Double is
            // unboxed for the comparison, and any other value shows the row with a minus sign
            // before the formatted amount.
            mLayoutTotalDiscount.setVisibility(customDiscount == 0 ? View.GONE : View.VISIBLE);
        } else {
            discount = basket.getCalculatedDiscountDouble();
            mTextTotalDiscount.setText("-" + PriceFormatProvider.getTraditionalPriceFormatterWithZeros().format(basket.getCurrency(), discount));
            mLayoutTotalDiscount.setVisibility(discount == 0 ? View.GONE : View.VISIBLE);
        }

        // Shipping uses the formatter with zeros, like the discount, while subtotal, tax and total
        // use the plain formatter.
        if (basket.getShippingTotal() != null) {
            mTextShipping.setText(PriceFormatProvider.getTraditionalPriceFormatterWithZeros().format(basket.getCurrency(), basket.getShippingTotal()));
            mTextShipping.setContentDescription(null);
		} else {
			mTextShipping.setText("--");
			mTextShipping.setContentDescription(itemView.getResources().getString(R.string.state_unspecified));
		}

        if (basket.getTaxTotal() != null) {
            mTextTax.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(basket.getCurrency(), basket.getTaxTotal()));
            mTextTax.setContentDescription(null);
		} else {
			mTextTax.setText("--");
			mTextTax.setContentDescription(itemView.getResources().getString(R.string.state_unspecified));
		}

        if (basket.getOrderTotal() != null) {
            mTextTotal.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(basket.getCurrency(), basket.getOrderTotal()));
            mTextTotal.setContentDescription(null);
		} else {
			mTextTotal.setText("--");
			mTextTotal.setContentDescription(itemView.getResources().getString(R.string.state_unspecified));
		}

        if (showAfterPay) {
            try {
				// A missing shipping or tax amount counts as zero here, whereas the display above
				// shows "--" for it.
				Double shippingTotal = basket.getShippingTotal() != null ? basket.getShippingTotal() : 0D;
				Double taxTotal = basket.getTaxTotal() != null ? basket.getTaxTotal() : 0D;

                // For example, with no custom values, subtotal 40, shipping 5, tax 3 and discount
                // 8 give 40 + 5 + 3 - 8 = 40.
                Double amount = subtotal + shippingTotal + taxTotal - discount;

                // With a threshold of 50, that 40 shows only the info text carrying the formatted
                // threshold; with a threshold of 35, only the calculated line shows.
                if (amount < App.getInstance().getAfterPayMinThresholdAmount()) {
                    mAfterPayInfoTextView.setVisibility(View.VISIBLE);
                    mAfterPayInfoTextView.setText(itemView.getResources().getString(R.string.afterpay_shopping_cart_splash_screen_text, PriceFormatProvider.getTraditionalPriceFormatter().format(basket.getCurrency(), App.getInstance().getAfterPayMinThresholdAmount(), true)));
                    mAfterPayCalculatedInfoTextView.setVisibility(View.GONE);
                } else {
                    mAfterPayInfoTextView.setVisibility(View.GONE);
                    mAfterPayCalculatedInfoTextView.setVisibility(View.VISIBLE);
                    // Splits the amount into four equal parts before formatting, so 40 gives 10.
                    Double installment = amount / 4;
                    mAfterPayCalculatedInfoTextView.setText(mAfterPayCalculatedInfoTextView.getContext().getString(R.string.afterpay_shopping_cart_charge, PriceFormatProvider.getTraditionalPriceFormatter().format(basket.getCurrency(), installment)));
                }

            } catch (Exception e) {
                // Just show the regular text
                mAfterPayInfoTextView.setVisibility(View.VISIBLE);
                // Any exception from App.getInstance or the formatting lands here; the info text
                // reappears with whatever text it already held.
                mAfterPayCalculatedInfoTextView.setVisibility(View.GONE);
            }
        }

        updateCurrencyInLabel(basket.getCurrency());
	}

	/**
	 * Order form: every amount is formatted directly with no custom overrides, and the Afterpay
	 * block stays hidden from the shared bind.
	 */
	public void bind(Order order, boolean showProgress, boolean useAltLabels) {
		bind(showProgress, useAltLabels);

        Double discount = 0.0d;
        // Without product items the discount stays 0, so the discount row is hidden.
        if (order.getProductItems() != null) {
            discount = order.getCalculatedDiscountDouble();
        }
        mTextTotalDiscount.setText("-" + PriceFormatProvider.getTraditionalPriceFormatterWithZeros().format(order.getCurrency(), discount));
        mLayoutTotalDiscount.setVisibility(discount == 0 ? View.GONE : View.VISIBLE);

        mTextSubTotal.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(order.getCurrency(), order.getCalculatedSubtotalDouble()));
        mTextShipping.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(order.getCurrency(), order.getShippingTotal()));
        mTextTax.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(order.getCurrency(), order.getTaxTotal()));
        mTextTotal.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(order.getCurrency(), order.getOrderTotal()));

        updateCurrencyInLabel(order.getCurrency());
	}

	/**
	 * Shared first step of both public binds: it animates the loader in or out, picks one of two
	 * label sets, and hides the Afterpay block so each caller decides whether to show it.
	 */
	private void bind(boolean showProgress, boolean useAltLabels) {
		if (showProgress) {
			AnimUtil.animateVisible(mProgress);
		} else {
			AnimUtil.animateGone(mProgress);
		}

		if(useAltLabels) {
			mLabelShipping.setText(R.string.total_items_shipping_estimated_label);
			mLabelTotal.setText(R.string.total_order_total_label);
		} else {
			mLabelShipping.setText(R.string.basket_shipping);
			mLabelTotal.setText(R.string.basket_total_label);
		}

		mAfterpayInfo.setVisibility(View.GONE);
	}

    /**
     * Only USD and CAD get a heading; any other code, including null, sets empty text so a
     * recycled row drops an old heading.
     */
    private void updateCurrencyInLabel(String currencyCode) {
        if ("USD".equals(currencyCode)) {
            mLabelCurrencyPricesAreIn.setText(R.string.basket_totals_header_usd);
        } else if ("CAD".equals(currencyCode)) {
            mLabelCurrencyPricesAreIn.setText(R.string.basket_totals_header_cad);
        } else {
            mLabelCurrencyPricesAreIn.setText("");
        }
    }

	/**
	 * Reached through the debounced click listener that the binding class sets on the Afterpay
	 * block.
	 */
	@OnClick(R.id.afterpay_info)
	void onAfterPayInfoClick() {
		mCallback.onAfterPayInfoClicked();
	}
}
