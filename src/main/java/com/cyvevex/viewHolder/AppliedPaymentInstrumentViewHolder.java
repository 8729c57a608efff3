/*
 * Fills a row for a payment already applied to an order: an icon and label chosen from the payment
 * method id, plus the amount formatted in the given currency. inflate creates the row, and the
 * private constructor binds its views through ButterKnife. bind picks one of four branches by
 * matching the method id against fixed strings. It then sets the amount in the same way whatever
 * branch ran.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.R;
import com.cyvevex.model.overrides.LushOrderPaymentInstrument;
import com.cyvevex.provider.PriceFormatProvider;
import com.cyvevex.util.CreditCardUtil;

import io.getpivot.demandware.model.PaymentCard;

public class AppliedPaymentInstrumentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image_card) public ImageView cardImage;
    @BindView(R.id.text_card_number) public TextView cardNumber;
    @BindView(R.id.text_card_amount) public TextView cardAmount;
    @BindView(R.id.image_remove) public View removeButton;

    public static AppliedPaymentInstrumentViewHolder inflate(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_applied_payment_instrument, parent, false);
        return new AppliedPaymentInstrumentViewHolder(itemView);
    }

    private AppliedPaymentInstrumentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(LushOrderPaymentInstrument paymentInstrument, String currencyCode) {
        // Display card number
        if (paymentInstrument.getPaymentMethodId().equals("PayPal")){
            //Paypal
            cardImage.setImageResource(R.drawable.logo_paypal);
            cardNumber.setText(R.string.checkout_via_paypal);

        }else if (paymentInstrument.getPaymentMethodId().equals("AFTERPAY_PBI")){
            //Afterpay
            cardImage.setImageResource(R.drawable.afterpay_badge);
            cardNumber.setText(R.string.checkout_via_afterpay);
        }else if (paymentInstrument.getPaymentMethodId().equals("CREDIT_CARD")){
            //Credit Card
            PaymentCard paymentCard = paymentInstrument.getPaymentCard();
            // The type is null when no card is attached, and that null is passed to CreditCardUtil
            // as it is to choose the image.
            String cardType = paymentCard != null ? paymentCard.getCardType() : null;
            cardImage.setImageResource(CreditCardUtil.getCreditCardImageRes(cardType));

            // Uses a dashed placeholder when either the card or its masked number is missing.
            if (paymentCard != null && paymentCard.getMaskedNumber() != null){
                cardNumber.setText(paymentCard.getMaskedNumber());
            }else{
                cardNumber.setText("----");
            }
        }else{
            // Unknown methods get a generic card icon and an empty label, so no text from a
            // recycled row stays behind.
            cardImage.setImageResource(R.drawable.ic_card_unknown);
            cardNumber.setText("");
        }

        // Display balance
        if (paymentInstrument.getAmount() == null) {
            // A null amount shows "--" rather than a formatted zero.
            cardAmount.setText("--");
        } else {
            String formattedBalance = PriceFormatProvider.getTraditionalPriceFormatter()
                    .format(currencyCode, paymentInstrument.getAmount().doubleValue());
            cardAmount.setText(formattedBalance);
        }
    }
}
