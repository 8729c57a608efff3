/*
 * Connects the holder's image, name and root fields to the views with the matching ids in source,
 * and checks each one against its expected type. On unbind it sets all three fields back to null,
 * together with its target.
 */
package com.cyvevex.viewHolder;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

public class IngredientViewHolder_ViewBinding<T extends IngredientViewHolder> implements Unbinder {
  protected T target;

  public IngredientViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", LoaderImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first one, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.name = null;
    target.root = null;

    this.target = null;
  }
}
