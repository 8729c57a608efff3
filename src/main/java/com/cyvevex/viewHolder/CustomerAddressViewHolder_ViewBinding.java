/*
 * Finds the id and address text views and the "more" icon, and attaches a debouncing click
 * listener on the icon that calls the holder's onMoreClick. The icon view is kept separately so
 * that unbind can detach that listener before dropping its references.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class CustomerAddressViewHolder_ViewBinding<T extends CustomerAddressViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mMoreImage because unbind nulls the holder field before it removes the
   * click listener.
   */
  private View mMoreImageView;

  public CustomerAddressViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mIdText = finder.findRequiredViewAsType(source, R.id.text_id, "field 'mIdText'", TextView.class);
    target.mAddressText = finder.findRequiredViewAsType(source, R.id.text_address, "field 'mAddressText'", TextView.class);
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is an ImageView.
    View view = finder.findRequiredView(source, R.id.image_more, "field 'mMoreImage' and method 'onMoreClick'");
    target.mMoreImage = finder.castView(view, R.id.image_more, "field 'mMoreImage'", ImageView.class);
    mMoreImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onMoreClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIdText = null;
    target.mAddressText = null;
    target.mMoreImage = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the unbound holder.
    mMoreImageView.setOnClickListener(null);
    mMoreImageView = null;

    this.target = null;
  }
}
