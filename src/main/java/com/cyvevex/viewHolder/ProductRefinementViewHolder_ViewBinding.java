/*
 * Sets the holder's title and list fields from the views with ids title and list, and clears both
 * on unbind.
 */
package com.cyvevex.viewHolder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ProductRefinementViewHolder_ViewBinding<T extends ProductRefinementViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, if the view is missing or has the wrong type, so a bad
   * layout fails when the holder is bound.
   */
  public ProductRefinementViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  /**
   * target is nulled at the end, so calling unbind a second time throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.list = null;

    this.target = null;
  }
}
