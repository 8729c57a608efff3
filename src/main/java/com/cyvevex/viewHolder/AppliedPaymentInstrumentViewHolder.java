package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.model.overrides.LushOrderPaymentInstrument;
import com.cyvevex.provider.PriceFormatProvider;
import com.cyvevex.util.CreditCardUtil;

import io.getpivot.demandware.model.PaymentCard;

/**
 * Row for an applied payment instrument: icon, label or masked number, and amount.
 */
public class AppliedPaymentInstrumentViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131296610) public ImageView cardImage;
    @BindView(2131296976) public TextView cardNumber;
    @BindView(2131296975) public TextView cardAmount;
    @BindView(2131296616) public View removeButton;

    public static AppliedPaymentInstrumentViewHolder inflate(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131492998, parent, false);
        return new AppliedPaymentInstrumentViewHolder(itemView);
    }

    private AppliedPaymentInstrumentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Method ids are compared exactly and case-sensitively; any other id gets the fallback icon
     * and an empty number.
     */
    public void bind(LushOrderPaymentInstrument paymentInstrument, String currencyCode) {
        // Display card number
        if (paymentInstrument.getPaymentMethodId().equals("PayPal")){
            //Paypal
            cardImage.setImageResource(2131231024);
            cardNumber.setText(2131755191);

        }else if (paymentInstrument.getPaymentMethodId().equals("AFTERPAY_PBI")){
            //Afterpay
            cardImage.setImageResource(2131230817);
            cardNumber.setText(2131755188);
        }else if (paymentInstrument.getPaymentMethodId().equals("CREDIT_CARD")){
            //Credit Card
            PaymentCard paymentCard = paymentInstrument.getPaymentCard();
            // A missing card still picks an icon, using a null card type.
            String cardType = paymentCard != null ? paymentCard.getCardType() : null;
            cardImage.setImageResource(CreditCardUtil.getCreditCardImageRes(cardType));

            if (paymentCard != null && paymentCard.getMaskedNumber() != null){
                cardNumber.setText(paymentCard.getMaskedNumber());
            }else{
                // Dashes are shown when the card or its masked number is absent.
                cardNumber.setText("----");
            }
        }else{
            cardImage.setImageResource(2131230910);
            cardNumber.setText("");
        }

        // Display balance
        if (paymentInstrument.getAmount() == null) {
            // A null amount shows "--" instead of a formatted value.
            cardAmount.setText("--");
        } else {
            String formattedBalance = PriceFormatProvider.getTraditionalPriceFormatter()
                    .format(currencyCode, paymentInstrument.getAmount().doubleValue());
            cardAmount.setText(formattedBalance);
        }
    }
}
