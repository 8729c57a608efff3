package com.cyvevex.viewHolder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class AppliedPaymentInstrumentViewHolder_ViewBinding<T extends AppliedPaymentInstrumentViewHolder> implements Unbinder {
  protected T target;

  public AppliedPaymentInstrumentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All four views are required; the image must be an ImageView and the remove button may be any
    // View.
    target.cardImage = finder.findRequiredViewAsType(source, 2131296610, "field 'cardImage'", ImageView.class);
    target.cardNumber = finder.findRequiredViewAsType(source, 2131296976, "field 'cardNumber'", TextView.class);
    target.cardAmount = finder.findRequiredViewAsType(source, 2131296975, "field 'cardAmount'", TextView.class);
    target.removeButton = finder.findRequiredView(source, 2131296616, "field 'removeButton'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws; nulling the fields drops the holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardImage = null;
    target.cardNumber = null;
    target.cardAmount = null;
    target.removeButton = null;

    this.target = null;
  }
}
