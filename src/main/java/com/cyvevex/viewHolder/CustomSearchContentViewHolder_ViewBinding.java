/*
 * Binds image, scrim and title by id from the source view. scrim is fetched untyped because the
 * holder declares it as a plain View. Unbind nulls all three fields and then the target, so a
 * second unbind throws IllegalStateException.
 */
package com.cyvevex.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

public class CustomSearchContentViewHolder_ViewBinding<T extends CustomSearchContentViewHolder> implements Unbinder {
  protected T target;

  public CustomSearchContentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", LoaderImageView.class);
    target.scrim = finder.findRequiredView(source, R.id.scrim, "field 'scrim'");
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.scrim = null;
    target.title = null;

    this.target = null;
  }
}
