/*
 * Looks up the country button by id as a FontButton when constructed and nulls it on unbind.
 * Unbinding twice throws because the stored target is cleared after the first call.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ovenbits.fontviews.FontButton;

public class CountryViewHolder_ViewBinding<T extends CountryViewHolder> implements Unbinder {
  protected T target;

  public CountryViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCountryButton = finder.findRequiredViewAsType(source, R.id.country_button, "field 'mCountryButton'", FontButton.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCountryButton = null;

    this.target = null;
  }
}
