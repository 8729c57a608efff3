/*
 * Fills each view field of a GiftCardViewHolder by id from source and routes taps on the card
 * front, card back and delete icon to the holder's click methods. Every lookup is required, so a
 * layout missing any of these ids makes construction fail. The three clickable views are kept so
 * that unbind can detach their listeners. unbind nulls every field it set and then clears target,
 * so it can run only once.
 */
package com.cyvevex.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

import io.getpivot.ui.RatioFrameLayout;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class GiftCardViewHolder_ViewBinding<T extends GiftCardViewHolder> implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View cardFrontView;

  private View cardBackView;

  private View deleteCardView;

  public GiftCardViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Finds the view and checks its class; the quoted text names the field in the error raised
    // when either step fails.
    target.mCardFrontImage = finder.findRequiredViewAsType(source, R.id.image, "field 'mCardFrontImage'", ImageView.class);
    target.mCardNumberObfuscated = finder.findRequiredViewAsType(source, R.id.text_card_number_obfuscated, "field 'mCardNumberObfuscated'", TextView.class);
    target.mCardNumber = finder.findRequiredViewAsType(source, R.id.text_card_number, "field 'mCardNumber'", TextView.class);
    target.mBarcodeImage = finder.findRequiredViewAsType(source, R.id.image_barcode, "field 'mBarcodeImage'", ImageView.class);
    target.mCardBalanceText = finder.findRequiredViewAsType(source, R.id.text_balance, "field 'mCardBalanceText'", TextView.class);
    // The front layout is both a field and a click target, so it is found once, cast for the
    // field, and reused for the listener.
    view = finder.findRequiredView(source, R.id.layout_card_front, "field 'mCardFront' and method 'onCardFrontClicked'");
    target.mCardFront = finder.castView(view, R.id.layout_card_front, "field 'mCardFront'", RatioFrameLayout.class);
    cardFrontView = view;
    // ButterKnife's debouncing listener, so rapid repeated taps don't each reach
    // onCardFrontClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardFrontClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_card_back, "field 'mCardBack' and method 'onCardBackClicked'");
    target.mCardBack = finder.castView(view, R.id.layout_card_back, "field 'mCardBack'", RatioFrameLayout.class);
    cardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardBackClicked();
      }
    });
    target.mProgress = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    // The delete icon has no field in the holder, only a click method, so no cast is needed.
    view = finder.findRequiredView(source, R.id.image_delete_card, "method 'onDeleteCardClicked'");
    deleteCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running again on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCardFrontImage = null;
    target.mCardNumberObfuscated = null;
    target.mCardNumber = null;
    target.mBarcodeImage = null;
    target.mCardBalanceText = null;
    target.mCardFront = null;
    target.mCardBack = null;
    target.mProgress = null;

    // Removing the listeners stops the views from calling into the holder after unbind.
    cardFrontView.setOnClickListener(null);
    cardFrontView = null;
    cardBackView.setOnClickListener(null);
    cardBackView = null;
    deleteCardView.setOnClickListener(null);
    deleteCardView = null;

    this.target = null;
  }
}
