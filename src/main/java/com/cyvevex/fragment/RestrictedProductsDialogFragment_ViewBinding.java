/*
 * Connects a RestrictedProductsDialogFragment to the RecyclerView with id recycler in its layout,
 * and drops that reference and the fragment itself when unbound.
 */
package com.cyvevex.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class RestrictedProductsDialogFragment_ViewBinding<T extends RestrictedProductsDialogFragment> implements Unbinder {
  protected T target;

  public RestrictedProductsDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a RecyclerView; the quoted field name
    // goes into that error message.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
