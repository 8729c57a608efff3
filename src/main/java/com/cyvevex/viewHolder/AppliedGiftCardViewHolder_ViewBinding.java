/*
 * Finds the card number, amount and remove views in the row, stores them on the holder, and nulls
 * all three on unbind.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class AppliedGiftCardViewHolder_ViewBinding<T extends AppliedGiftCardViewHolder> implements Unbinder {
  protected T target;

  public AppliedGiftCardViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cardNumber = finder.findRequiredViewAsType(source, R.id.text_card_number, "field 'cardNumber'", TextView.class);
    target.cardAmount = finder.findRequiredViewAsType(source, R.id.text_card_amount, "field 'cardAmount'", TextView.class);
    // removeButton is fetched as a plain View with no type check, unlike the two text fields above
    // it.
    target.removeButton = finder.findRequiredView(source, R.id.image_remove, "field 'removeButton'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardNumber = null;
    target.cardAmount = null;
    target.removeButton = null;

    this.target = null;
  }
}
