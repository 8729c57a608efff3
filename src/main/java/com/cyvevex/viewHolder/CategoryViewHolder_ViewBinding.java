/*
 * Fills CategoryViewHolder's four public view fields from source and sets them to null in unbind.
 * No click listeners are set, so unbind only clears the fields and the target.
 */
package com.cyvevex.viewHolder;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;
import com.cyvevex.view.LoaderImageView;

public class CategoryViewHolder_ViewBinding<T extends CategoryViewHolder> implements Unbinder {
  protected T target;

  public CategoryViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", LoaderImageView.class);
    // The scrim is looked up as a plain View, so it is not checked against any narrower type.
    target.scrim = finder.findRequiredView(source, R.id.scrim, "field 'scrim'");
    target.cardView = finder.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.image = null;
    target.scrim = null;
    target.cardView = null;

    this.target = null;
  }
}
