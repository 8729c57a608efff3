/*
 * Links background as a plain View, title as a TextView and image as a LoaderImageView, each to
 * its option tile id in source. On unbind it clears all three fields and its target.
 */
package com.cyvevex.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;
import com.cyvevex.view.LoaderImageView;

public class OptionValueViewHolder_ViewBinding<T extends OptionValueViewHolder> implements Unbinder {
  protected T target;

  public OptionValueViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.background = finder.findRequiredView(source, R.id.product_option_background, "field 'background'");
    target.title = finder.findRequiredViewAsType(source, R.id.product_option_title, "field 'title'", TextView.class);
    target.image = finder.findRequiredViewAsType(source, R.id.product_option_image, "field 'image'", LoaderImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.background = null;
    target.title = null;
    target.image = null;

    this.target = null;
  }
}
