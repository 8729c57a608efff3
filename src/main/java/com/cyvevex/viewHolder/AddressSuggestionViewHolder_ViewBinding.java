/*
 * Finds the radio button and address text in the row's view tree, stores them on the holder, and
 * nulls them again on unbind.
 */
package com.cyvevex.viewHolder;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class AddressSuggestionViewHolder_ViewBinding<T extends AddressSuggestionViewHolder> implements Unbinder {
  protected T target;

  public AddressSuggestionViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or holds another
    // view type.
    target.radioButton = finder.findRequiredViewAsType(source, R.id.radio, "field 'radioButton'", RadioButton.class);
    target.address = finder.findRequiredViewAsType(source, R.id.text_address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioButton = null;
    target.address = null;

    this.target = null;
  }
}
