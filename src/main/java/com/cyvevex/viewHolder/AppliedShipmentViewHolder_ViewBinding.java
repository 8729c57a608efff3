/*
 * Attaches the TextView with id text_address to an AppliedShipmentViewHolder's address field and
 * detaches it on unbind.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class AppliedShipmentViewHolder_ViewBinding<T extends AppliedShipmentViewHolder> implements Unbinder {
  protected T target;

  public AppliedShipmentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at bind time if the item layout has no text_address or the view found is not a
    // TextView.
    target.address = finder.findRequiredViewAsType(source, R.id.text_address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.address = null;

    this.target = null;
  }
}
