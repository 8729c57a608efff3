/*
 * Finds the seven views of a store row and assigns them to the holder's fields. On unbind it sets
 * all of them back to null, so the holder no longer refers to the row's views.
 */
package com.cyvevex.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class StoreViewHolder_ViewBinding<T extends StoreViewHolder> implements Unbinder {
  protected T target;

  public StoreViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong type, makes the finder throw
    // with the field's name in the message.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.distance = finder.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    // dial and directions are declared as plain View, so no cast is applied and any view type at
    // those ids is accepted.
    target.dial = finder.findRequiredView(source, R.id.dial, "field 'dial'");
    target.directions = finder.findRequiredView(source, R.id.directions, "field 'directions'");
    target.spaBadge = finder.findRequiredViewAsType(source, R.id.spa_badge, "field 'spaBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.address = null;
    target.phone = null;
    target.distance = null;
    target.dial = null;
    target.directions = null;
    target.spaBadge = null;

    this.target = null;
  }
}
