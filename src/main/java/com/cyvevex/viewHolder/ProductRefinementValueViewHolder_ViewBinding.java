/*
 * Fills the holder's checkbox field from the view with id checkbox, and clears it again on unbind.
 */
package com.cyvevex.viewHolder;

import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ProductRefinementValueViewHolder_ViewBinding<T extends ProductRefinementValueViewHolder> implements Unbinder {
  protected T target;

  public ProductRefinementValueViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing or is not a
    // CompoundButton.
    target.mCompoundButton = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'mCompoundButton'", CompoundButton.class);
  }

  /**
   * The target is nulled after the first call, so a second unbind throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompoundButton = null;

    this.target = null;
  }
}
