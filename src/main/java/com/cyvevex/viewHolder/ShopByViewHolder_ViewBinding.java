/*
 * Looks up the image, title and root views of a category row and stores them in the holder's
 * public fields. unbind sets all of them back to null.
 */
package com.cyvevex.viewHolder;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

public class ShopByViewHolder_ViewBinding<T extends ShopByViewHolder> implements Unbinder {
  protected T target;

  public ShopByViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: if the id is missing from the source or the view is not of the
    // given type, the finder throws, and the field named in the description string appears in the
    // error.
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", LoaderImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.title = null;
    target.root = null;

    this.target = null;
  }
}
