/*
 * Finds the card image, number, amount and remove views in the row and stores them on the holder.
 * unbind nulls each of them and then drops the target.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class AppliedPaymentInstrumentViewHolder_ViewBinding<T extends AppliedPaymentInstrumentViewHolder> implements Unbinder {
  protected T target;

  public AppliedPaymentInstrumentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cardImage = finder.findRequiredViewAsType(source, R.id.image_card, "field 'cardImage'", ImageView.class);
    target.cardNumber = finder.findRequiredViewAsType(source, R.id.text_card_number, "field 'cardNumber'", TextView.class);
    target.cardAmount = finder.findRequiredViewAsType(source, R.id.text_card_amount, "field 'cardAmount'", TextView.class);
    // The remove view is looked up without a type, so any View under that id is accepted.
    target.removeButton = finder.findRequiredView(source, R.id.image_remove, "field 'removeButton'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardImage = null;
    target.cardNumber = null;
    target.cardAmount = null;
    target.removeButton = null;

    this.target = null;
  }
}
