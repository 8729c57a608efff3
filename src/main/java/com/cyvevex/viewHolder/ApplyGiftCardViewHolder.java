/*
 * Row for a saved gift card that the customer can apply: a card image, a short number built from
 * four digits, and a balance with a progress spinner until it is known. It extends
 * ButterKnifeHolder and uses its getContext. The two-argument bind draws the card. The
 * three-argument bind calls it first, then either reveals the balance or returns the row to the
 * loading state.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cyvevex.adapter.ApplyGiftCardsAdapter;
import com.cyvevex.api.response.GiftCardBalanceResponse;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrument;
import com.cyvevex.provider.PriceFormatProvider;
import com.cyvevex.util.GiftCardUtil;
import com.cyvevex.R;

import io.getpivot.ui.util.AnimUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ApplyGiftCardViewHolder extends ButterKnifeHolder<LushCustomerPaymentInstrument> {

    @BindView(R.id.image) ImageView mCardFrontImage;
    @BindView(R.id.text_card_number_obfuscated) TextView mCardNumberObfuscated;
    @BindView(R.id.text_balance) TextView mBalance;
    @BindView(R.id.progress) ProgressBar mProgress;

    public static ApplyGiftCardViewHolder inflate(ViewGroup parent, ApplyGiftCardsAdapter.Callback callback) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_apply_gift_card, parent, false);
        return new ApplyGiftCardViewHolder(view, callback);
    }

    private ApplyGiftCardViewHolder(View itemView, final ApplyGiftCardsAdapter.Callback callback) {
        super(itemView);
    }

    public void bind(int position, LushCustomerPaymentInstrument item) {
        // Load image
        DrawableRequestBuilder<Integer> builder = Glide.with(getContext()).load(GiftCardUtil.getGiftCardImageResource(item.getGiftCardNumber()));
        // Center crop runs first and then the corners are rounded with the small card radius and
        // zero margin, so the rounding is applied to the cropped bitmap.
        builder
                .bitmapTransform(
                        new CenterCrop(itemView.getContext()),
                        new RoundedCornersTransformation(getContext(), getContext().getResources().getDimensionPixelSize(R.dimen.card_corner_radius_small), 0));

        builder.into(mCardFrontImage);

        // The format takes four separate characters, so the array must hold at least four entries
        // or the indexing throws.
        char[] digits = GiftCardUtil.getLastFourDigits(item);
        mCardNumberObfuscated.setText(getContext().getString(R.string.gift_card_short_number, digits[0], digits[1], digits[2], digits[3]));
    }

    public void bind(int groupPosition, LushCustomerPaymentInstrument item, GiftCardBalanceResponse balanceResponse) {
        bind(groupPosition, item);

        if (balanceResponse != null) {
            // Both the currency and the amount come from the response's gift card balance, not
            // from the order.
            String formattedBalance = PriceFormatProvider.getTraditionalPriceFormatterWithZeros().format(balanceResponse.getGiftCardBalance().getCurrency(), balanceResponse.getGiftCardBalance().getBalance());
            mBalance.setText(formattedBalance);

            // Animate display
            AnimUtil.animateVisible(mBalance);
            AnimUtil.animateGone(mProgress);
        } else {
            // Reset state
            mBalance.setVisibility(View.GONE);
            mProgress.setVisibility(View.VISIBLE);
            mProgress.setAlpha(1f);
        }
    }
}
