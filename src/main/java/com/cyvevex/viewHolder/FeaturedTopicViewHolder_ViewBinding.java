/*
 * Looks up the button by id as a CheckedTextView when constructed and nulls it on unbind. A second
 * unbind throws because the stored target is already null.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class FeaturedTopicViewHolder_ViewBinding<T extends FeaturedTopicViewHolder> implements Unbinder {
  protected T target;

  public FeaturedTopicViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.button = finder.findRequiredViewAsType(source, R.id.button, "field 'button'", CheckedTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;

    this.target = null;
  }
}
