/*
 * Sets the holder's mSimpleProductView to the view with id product_view in source, checking that
 * it is a SimpleProductView and failing if it is absent or of another type. unbind nulls that
 * field and target, and a second unbind throws IllegalStateException.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;
import com.cyvevex.view.SimpleProductView;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class HorizontalProductViewHolder_ViewBinding<T extends HorizontalProductViewHolder> implements Unbinder {
  protected T target;

  public HorizontalProductViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSimpleProductView = finder.findRequiredViewAsType(source, R.id.product_view, "field 'mSimpleProductView'", SimpleProductView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSimpleProductView = null;

    this.target = null;
  }
}
