/*
 * Gives a ProductListViewHolder its name TextView and takes it away again on unbind.
 */
package com.cyvevex.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ProductListViewHolder_ViewBinding<T extends ProductListViewHolder> implements Unbinder {
  protected T target;

  public ProductListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view comes from id title while the field is called name; the quoted name appears in the
    // error if the lookup fails.
    target.name = finder.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;

    this.target = null;
  }
}
