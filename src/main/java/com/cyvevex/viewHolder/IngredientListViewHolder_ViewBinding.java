/*
 * Links the holder's title field to the FontTextView with id title in source. On unbind it clears
 * that field and its own reference to the target.
 */
package com.cyvevex.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ovenbits.fontviews.FontTextView;
import com.cyvevex.R;

public class IngredientListViewHolder_ViewBinding<T extends IngredientListViewHolder> implements Unbinder {
  protected T target;

  public IngredientListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", FontTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
