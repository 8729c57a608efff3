/*
 * Shows one gift card in a RecyclerView row as a card that flips between two faces: the front has
 * the card art and the last four digits, and the back has the formatted number, a barcode, and
 * either the balance or a progress spinner. bind stores the card and balance, loads the front
 * image through Glide, resets the flip state only when the row now shows a different card number,
 * and starts making the barcode once the barcode view has a width. The barcode is built in an
 * AsyncTask subclass that applies its bitmap only if the holder still shows that card number.
 * mIsAnimating is shared by bind, the click handlers and the flip end callback, and it keeps a
 * second flip from starting while one is running.
 */
package com.cyvevex.viewHolder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cyvevex.adapter.GiftCardsAdapter;
import com.cyvevex.api.response.GiftCardBalanceResponse;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrument;
import com.cyvevex.provider.PriceFormatProvider;
import com.cyvevex.util.BarcodeGeneratorAsyncTask;
import com.cyvevex.util.GiftCardUtil;
import com.cyvevex.R;

import io.getpivot.ui.RatioFrameLayout;
import io.getpivot.ui.util.AnimUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GiftCardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image) ImageView mCardFrontImage;
    @BindView(R.id.text_card_number_obfuscated) TextView mCardNumberObfuscated;
    @BindView(R.id.text_card_number) TextView mCardNumber;
    @BindView(R.id.image_barcode) ImageView mBarcodeImage;
    @BindView(R.id.text_balance) TextView mCardBalanceText;
    @BindView(R.id.layout_card_front) RatioFrameLayout mCardFront;
    @BindView(R.id.layout_card_back) RatioFrameLayout mCardBack;
    @BindView(R.id.progress) ProgressBar mProgress;

    /**
     * Card currently shown; its number decides whether bind resets the flip and whether a finished
     * barcode bitmap is applied.
     */
    private LushCustomerPaymentInstrument mGiftCard;
    private GiftCardBalanceResponse mCardBalance;
    /**
     * True from the start of a flip until mOnFlipAnimationEndCallback fires; bind forces it back
     * to false when the row switches to another card, so a new card never starts locked.
     */
    private boolean mIsAnimating;
    private GiftCardsAdapter.Callback mCallback;

    /**
     * Inflates list_item_gift_card without attaching it to parent, since RecyclerView attaches
     * rows itself; the constructor is private, so rows are made only this way.
     */
    public static GiftCardViewHolder inflate(ViewGroup parent,
                                             GiftCardsAdapter.Callback callback) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gift_card,
                parent, false);
        return new GiftCardViewHolder(view, callback);
    }

    private GiftCardViewHolder(View itemView, GiftCardsAdapter.Callback callback) {
        super(itemView);
        // Fills the @BindView fields and wires the @OnClick methods; it must run before the
        // listener below touches mBarcodeImage.
        ButterKnife.bind(this, itemView);
        mCallback = callback;

        // generate the barcode whenever the barcode image gets laid out
        mBarcodeImage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                generateBarcode(mGiftCard.getGiftCardNumber());
            }
        });
    }

    /**
     * cardBalance may be null while the balance is still loading; a later call with the same card
     * and a non-null balance updates the row in place without resetting the flip.
     */
    public void bind(LushCustomerPaymentInstrument giftCard, GiftCardBalanceResponse cardBalance) {
        // if the new card number is the same as the previous card number, then we should not worry
        // about recycling and de-animating the views
        boolean isSameCard = mGiftCard != null &&
                mGiftCard.getGiftCardNumber().equals(giftCard.getGiftCardNumber());

        mCardBalance = cardBalance;
        mGiftCard = giftCard;

        // Glide loads a drawable resource chosen from the card number, centre-cropped and then
        // rounded by card_corner_radius pixels with zero margin; this runs on every bind, whether
        // or not the card is the same.
        DrawableRequestBuilder<Integer> drawableRequestBuilder =
                Glide.with(itemView.getContext())
                        .load(GiftCardUtil.getGiftCardImageResource(giftCard.getGiftCardNumber()));
        // create the transformation
        drawableRequestBuilder.bitmapTransform(
                new CenterCrop(itemView.getContext()),
                new RoundedCornersTransformation(itemView.getContext(),
                        itemView.getContext().getResources().getDimensionPixelSize(R.dimen.card_corner_radius), 0));
        drawableRequestBuilder.into(mCardFrontImage);

        if (!isSameCard) {
            // we're switching recycled views out, so prepare the view for its new data
            if (mCallback != null && mCardBack.getVisibility() == View.VISIBLE) {
                mCallback.onGiftCardViewHolderRecycledAndFlipped();
            }
            mIsAnimating = false;
            mCardFront.clearAnimation();
            mCardBack.clearAnimation();

            // reset the flip properties so the front of the card is shown
            mCardBack.setVisibility(View.GONE);
            mCardFront.setVisibility(View.VISIBLE);
            mCardFront.setRotationY(0.0f);
            mCardFront.setScaleX(1.0f);
            mCardFront.setScaleY(1.0f);
        }

        // last four digits of the card number, for the obfuscated display
        char[] lastFourDigits = GiftCardUtil.getLastFourDigits(mGiftCard);
        mCardNumber.setText(GiftCardUtil.getFormattedGiftCardNumber(mGiftCard));

        if (lastFourDigits == null) {
            mCardNumberObfuscated.setText(null);
        } else {
            mCardNumberObfuscated.setText(itemView.getContext()
                    .getString(R.string.gift_card_number_obfuscated,
                            lastFourDigits[0], lastFourDigits[1], lastFourDigits[2],
                            lastFourDigits[3]));
        }

        if (cardBalance != null) {
            // Amount and currency both come from getGiftCardBalance(), which must be non-null
            // whenever cardBalance is.
            String formattedBalance = PriceFormatProvider.getTraditionalPriceFormatterWithZeros()
                    .format(cardBalance.getGiftCardBalance().getCurrency(),
                            cardBalance.getGiftCardBalance().getBalance());
            mCardBalanceText.setText(formattedBalance);
            mCardBalanceText.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        } else {
            // clear stale data and show progress
            mCardBalanceText.setVisibility(View.GONE);
            mProgress.setVisibility(View.VISIBLE);
        }

        // Only the same card can reach this with the back showing, because a different card hid
        // the back above; a flipped card whose balance is now null is turned back to the front,
        // unless a flip is already running.
        if (mCardBack.getVisibility() == View.VISIBLE && mCardBalance == null && !mIsAnimating) {
            // the card back is visible but there's no balance yet, so flip back to the front
            mIsAnimating = true;
            AnimUtil.animateCardFlip(mCardBack, mCardFront, mOnFlipAnimationEndCallback);
        }

        // Width stays 0 until the first layout pass; until then the listener from the constructor
        // covers it.
        if (mBarcodeImage.getWidth() > 0) {
            // the views have been laid out, so we can generate barcodes
            generateBarcode(giftCard.getGiftCardNumber());
        }
        // otherwise the OnLayoutChangeListener on mBarcodeImage generates it once it is laid out
    }

    private void generateBarcode(String giftCardNumber) {
        // Requests a barcode bitmap 1024 pixels wide and 1 pixel high; each call starts a new
        // task, so several can be running for one holder at the same time.
        new TheBarcodeGenerator(giftCardNumber, 1024, 1).execute();
    }

    /**
     * Non-static, so onPostExecute can read the holder's current mGiftCard and set the bitmap on
     * mBarcodeImage.
     */
    private class TheBarcodeGenerator extends BarcodeGeneratorAsyncTask {
        public TheBarcodeGenerator(String barcodeNumber, int widthPixels, int heightPixels) {
            super(barcodeNumber, widthPixels, heightPixels);
        }

        @Override
        protected void onPostExecute(Bitmap barcode) {
            super.onPostExecute(barcode);

            // Tasks can finish in any order, and the holder may have been rebound in the meantime.
            // Example: a task started for "123" that finishes after a rebind to "456" is ignored.
            if (getBarcodeNumber() == null ? mGiftCard.getGiftCardNumber() == null :
                    getBarcodeNumber().equals(mGiftCard.getGiftCardNumber())) {
                // a.) we requested a barcode for a null card number and we're still showing the null item
                // b.) this barcode matched the card that we're currently showing...
                mBarcodeImage.setImageBitmap(barcode);
            }
        }
    }

    /**
     * Flips front to back unless a flip is already running; the callback is told in either case
     * and gets the balance, which may still be null.
     */
    @OnClick(R.id.layout_card_front)
    public void onCardFrontClicked() {
        if (!mIsAnimating) {
            mIsAnimating = true;
            AnimUtil.animateCardFlip(mCardFront, mCardBack, mOnFlipAnimationEndCallback);
        }

        if (mCallback != null) {
            mCallback.onGiftCardFrontClicked(mGiftCard, mCardBalance);
        }
    }

    /**
     * Flips back to front unless a flip is already running; the callback is told either way and
     * gets only the card.
     */
    @OnClick(R.id.layout_card_back)
    public void onCardBackClicked() {
        if (!mIsAnimating) {
            mIsAnimating = true;
            AnimUtil.animateCardFlip(mCardBack, mCardFront, mOnFlipAnimationEndCallback);
        }

        if (mCallback != null) {
            mCallback.onGiftCardBackClicked(mGiftCard);
        }
    }

    /**
     * Only hands the card to the callback; removing it is left to the callback.
     */
    @OnClick(R.id.image_delete_card)
    public void onDeleteCardClicked() {
        if (mCallback != null) {
            mCallback.onDeleteGiftCardClicked(mGiftCard);
        }
    }

    /**
     * Shared by every flip this holder starts; clearing the flag here is what lets the next tap or
     * bind start another flip.
     */
    private final AnimUtil.OnFlipAnimationEndCallback mOnFlipAnimationEndCallback =
            new AnimUtil.OnFlipAnimationEndCallback() {
                @Override
                public void onFlipAnimationEnd() {
                    mIsAnimating = false;
                }
            };
}
