/*
 * Fills a row for a gift card already applied to an order: a label built from the card code's last
 * four characters and the amount formatted in the given currency. inflate creates the row, and the
 * private constructor binds its views through ButterKnife. bind sets the label and the amount
 * separately, each with its own "--" fallback.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.R;
import com.cyvevex.model.overrides.LushOrderPaymentInstrument;
import com.cyvevex.provider.PriceFormatProvider;

public class AppliedGiftCardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_card_number) public TextView cardNumber;
    @BindView(R.id.text_card_amount) public TextView cardAmount;
    @BindView(R.id.image_remove) public View removeButton;

    public static AppliedGiftCardViewHolder inflate(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_applied_gift_card, parent, false);
        return new AppliedGiftCardViewHolder(itemView);
    }

    private AppliedGiftCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(LushOrderPaymentInstrument paymentInstrument, String currencyCode) {
        // Display card number
        if (paymentInstrument.getMaskedGiftCertificateCode() != null && paymentInstrument.getMaskedGiftCertificateCode().length() > 4){
            // Keeps the last four characters. For example, a code "XXXXXXXX1234" of length 12
            // gives substring(8) = "1234". A null code, or one of four or fewer characters, takes
            // the "--" branch instead.
            String lastChar = paymentInstrument.getMaskedGiftCertificateCode().substring(paymentInstrument.getMaskedGiftCertificateCode().length() - 4);
            String titleString = itemView.getResources().getString(R.string.checkout_applied_gift_card_format);
            // The string resource is used as a format pattern that receives the four characters as
            // its single argument.
            String groupTitle = String.format(titleString, lastChar);
            cardNumber.setText(groupTitle);
        }else{
            cardNumber.setText("--");
        }


        // Display balance
        if (paymentInstrument.getAmount() == null) {
            cardAmount.setText("--");
        } else {
            // The amount is converted to double and formatted with the currency code the caller
            // passed, not one read from the instrument.
            String formattedBalance = PriceFormatProvider.getTraditionalPriceFormatter()
                    .format(currencyCode, paymentInstrument.getAmount().doubleValue());
            cardAmount.setText(formattedBalance);
        }
    }
}
