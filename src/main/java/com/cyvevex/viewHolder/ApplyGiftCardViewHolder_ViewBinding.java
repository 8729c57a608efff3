/*
 * Finds the card image, short number text, balance text and progress bar in the row, and assigns
 * them to the holder's package-private fields. unbind nulls all four and drops the target.
 */
package com.cyvevex.viewHolder;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ApplyGiftCardViewHolder_ViewBinding<T extends ApplyGiftCardViewHolder> implements Unbinder {
  protected T target;

  public ApplyGiftCardViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing from the row or holds a
    // view of another type.
    target.mCardFrontImage = finder.findRequiredViewAsType(source, R.id.image, "field 'mCardFrontImage'", ImageView.class);
    target.mCardNumberObfuscated = finder.findRequiredViewAsType(source, R.id.text_card_number_obfuscated, "field 'mCardNumberObfuscated'", TextView.class);
    target.mBalance = finder.findRequiredViewAsType(source, R.id.text_balance, "field 'mBalance'", TextView.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCardFrontImage = null;
    target.mCardNumberObfuscated = null;
    target.mBalance = null;
    target.mProgress = null;

    this.target = null;
  }
}
