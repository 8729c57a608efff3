/*
 * Sets the holder's image, title, description, original price, price and quantity fields from
 * their view ids, and clears all six on unbind.
 */
package com.cyvevex.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

public class RestrictedProductItemViewHolder_ViewBinding<T extends RestrictedProductItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, if its id is missing from the layout or has the wrong
   * view type. Because of that, the holder's bind can use every field without null checks.
   */
  public RestrictedProductItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImage = finder.findRequiredViewAsType(source, R.id.image, "field 'mImage'", LoaderImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mDescription = finder.findRequiredViewAsType(source, R.id.text_description, "field 'mDescription'", TextView.class);
    target.mTextPriceOriginal = finder.findRequiredViewAsType(source, R.id.text_price_original, "field 'mTextPriceOriginal'", TextView.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mQuantity = finder.findRequiredViewAsType(source, R.id.quantity, "field 'mQuantity'", TextView.class);
  }

  /**
   * Nulls every bound field and then target; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mTextPriceOriginal = null;
    target.mPrice = null;
    target.mQuantity = null;

    this.target = null;
  }
}
