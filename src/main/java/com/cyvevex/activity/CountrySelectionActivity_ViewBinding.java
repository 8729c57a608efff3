/*
 * Binds the country RecyclerView, found by the id country_recycler, to the activity's
 * mListCountries after the parent binding runs. On unbind, it calls the parent's unbind and then
 * clears that field.
 */
package com.cyvevex.activity;

import com.cyvevex.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

public class CountrySelectionActivity_ViewBinding<T extends CountrySelectionActivity> extends ProgressActivity_ViewBinding<T> {

  public CountrySelectionActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mListCountries = finder.findRequiredViewAsType(source, R.id.country_recycler, "field 'mListCountries'", RecyclerView.class);
  }

  @Override public void unbind() {
    // The local copy keeps the activity reachable so the field can be cleared after super.unbind
    // runs.
    T target = this.target;

    super.unbind();

    target.mListCountries = null;
  }
}
