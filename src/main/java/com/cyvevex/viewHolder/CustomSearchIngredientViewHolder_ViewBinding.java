/*
 * Binds the image, title and descriptor fields by id from the source view, each checked against
 * its expected class by the finder. Unbind nulls those fields and then the stored target, so a
 * second unbind finds null and throws IllegalStateException.
 */
package com.cyvevex.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

public class CustomSearchIngredientViewHolder_ViewBinding<T extends CustomSearchIngredientViewHolder> implements Unbinder {
  protected T target;

  public CustomSearchIngredientViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", LoaderImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.descriptor = finder.findRequiredViewAsType(source, R.id.descriptor, "field 'descriptor'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.title = null;
    target.descriptor = null;

    this.target = null;
  }
}
