/*
 * Sets the holder's title and list fields from the source view by id, with the finder checking
 * each view's class, and clears them on unbind.
 */
package com.cyvevex.viewHolder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ContentRefinementViewHolder_ViewBinding<T extends ContentRefinementViewHolder> implements Unbinder {
  protected T target;

  public ContentRefinementViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind nulls the stored target at its end, so a second call lands here and throws. Each
    // binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.list = null;

    this.target = null;
  }
}
