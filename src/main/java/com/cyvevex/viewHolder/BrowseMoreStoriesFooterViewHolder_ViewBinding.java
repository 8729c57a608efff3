/*
 * Attaches a debounced click listener to the browse-more view that calls the holder's
 * onBrowseMoreClick, and removes it in unbind. No fields are assigned, since the holder binds only
 * a click method.
 */
package com.cyvevex.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class BrowseMoreStoriesFooterViewHolder_ViewBinding<T extends BrowseMoreStoriesFooterViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View view2131296403;

  public BrowseMoreStoriesFooterViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view = finder.findRequiredView(source, R.id.browse_more_stories, "method 'onBrowseMoreClick'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrowseMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296403.setOnClickListener(null);
    view2131296403 = null;

    this.target = null;
  }
}
