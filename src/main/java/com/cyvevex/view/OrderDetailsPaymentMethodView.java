/*
 * Fills a vertical block of text views describing one payment of an order. setPaymentInstrument
 * chooses among three layouts: a card with a known type shows holder, masked number, expiry and
 * type; a bank account with a holder shows only the holder; anything else shows a display name for
 * the payment method id in the type field. The amount is formatted with the given currency code in
 * every case.
 */
package com.cyvevex.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.R;
import com.cyvevex.provider.PriceFormatProvider;

import io.getpivot.demandware.model.OrderPaymentInstrument;
import io.getpivot.demandware.model.PaymentBankAccount;
import io.getpivot.demandware.model.PaymentCard;

public class OrderDetailsPaymentMethodView extends LinearLayout {
  public OrderDetailsPaymentMethodView(final Context context) {
    this(context, null);
  }

  public OrderDetailsPaymentMethodView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public OrderDetailsPaymentMethodView(final Context context, final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @BindView(R.id.payment_instrument_holder) TextView mPaymentMethodHolder;
  @BindView(R.id.payment_instrument_type) TextView mPaymentMethodCardType;
  @BindView(R.id.payment_instrument_number) TextView mPaymentMethodCardNumber;
  @BindView(R.id.payment_instrument_exp_date) TextView mPaymentMethodCardExpiry;
  @BindView(R.id.payment_instrument_amount) TextView mPaymentMethodAmount;

  /**
   * The layout must be inflated into this view before ButterKnife.bind, because binding looks up
   * the five fields by id among the new children.
   */
  private void init() {
    setOrientation(LinearLayout.VERTICAL);
    inflate(getContext(), R.layout.item_order_details_payment_method_view, this);
    ButterKnife.bind(this);
  }

  public void setPaymentInstrument(final OrderPaymentInstrument paymentInstrument, final String currencyCode) {
    final PaymentCard paymentCard = paymentInstrument.getPaymentCard();
    final PaymentBankAccount paymentBankAccount = paymentInstrument.getPaymentBankAccount();
    if (paymentCard != null && paymentCard.getCardType() != null) {
      setTextOrHide(mPaymentMethodHolder, paymentCard.getHolder());
      setTextOrHide(mPaymentMethodCardNumber,
          getContext().getString(R.string.order_details_payment_method_card_number_format,
              paymentCard.getNumberLastDigits()));
      setTextOrHide(mPaymentMethodCardExpiry,
          getContext().getString(R.string.order_details_payment_method_card_exp_date_format,
              paymentCard.getExpirationMonth(),
              paymentCard.getExpirationYear()));
      // Must be valid
      setTextOrHide(mPaymentMethodCardType, paymentCard.getCardType());
      // setTextOrHide above judges only the formatted strings; these lines must come after it and
      // decide visibility from the raw values, e.g. a null expiration year hides the expiry even
      // when the month is set.
      mPaymentMethodCardNumber.setVisibility(paymentCard.getNumberLastDigits() == null ? GONE : VISIBLE);
      mPaymentMethodCardExpiry.setVisibility(paymentCard.getExpirationMonth() == null ||
          paymentCard.getExpirationYear() == null ? GONE : VISIBLE);
    } else if (paymentBankAccount != null && paymentBankAccount.getHolder() != null) {
      setTextOrHide(mPaymentMethodHolder, paymentBankAccount.getHolder());
      mPaymentMethodCardNumber.setVisibility(GONE);
      mPaymentMethodCardExpiry.setVisibility(GONE);
      mPaymentMethodCardType.setVisibility(GONE);
    } else {
      mPaymentMethodHolder.setVisibility(GONE);
      mPaymentMethodCardNumber.setVisibility(GONE);
      mPaymentMethodCardExpiry.setVisibility(GONE);
      mPaymentMethodCardType.setText(getNameForPaymentMethodId(paymentInstrument.getPaymentMethodId()));
    }
    // Every branch reaches this line, so the instrument must carry a non-null amount; it is
    // converted to double before formatting.
    mPaymentMethodAmount.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(currencyCode, paymentInstrument.getAmount().doubleValue()));
  }

  private void setTextOrHide(final TextView textView, final String value) {
    // Null or empty text hides the view; the text is set either way.
    textView.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
    textView.setText(value);
  }

  /**
   * Gets the name of a payment platform based on id
   * @param paymentMethodId the id
   * @return the name
   */
  private String getNameForPaymentMethodId(final String paymentMethodId) {
    // A null id falls back to the generic card label. Matching is exact and case-sensitive:
    // "PayPal" maps to its label, while "paypal" reaches the default branch and is shown as the
    // raw id.
    if (paymentMethodId == null) {
      return getResources().getString(R.string.payment_method_card);
    }
    switch (paymentMethodId) {
      case "GIFT_CERTIFICATE":
        return getResources().getString(R.string.payment_method_giftcard);
      case "AFTERPAY_PBI":
        return getResources().getString(R.string.payment_method_afterpay);
      case "APPLE_PAY":
        return  getResources().getString(R.string.payment_method_apple_pay);
      case "PayPal":
        return getResources().getString(R.string.payment_method_paypal);
      default:
        return paymentMethodId;
    }
  }
}
