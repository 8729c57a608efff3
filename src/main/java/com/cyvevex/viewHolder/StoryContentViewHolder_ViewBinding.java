/*
 * Finds the image, scrim and title views of a story card and stores them in the holder. It also
 * attaches a click listener to the root view that calls the holder's onRootClick. unbind reverses
 * both steps.
 */
package com.cyvevex.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

public class StoryContentViewHolder_ViewBinding<T extends StoryContentViewHolder> implements Unbinder {
  protected T target;

  private View view2131296811;

  public StoryContentViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mImage = finder.findRequiredViewAsType(source, R.id.image, "field 'mImage'", LoaderImageView.class);
    target.mScrim = finder.findRequiredView(source, R.id.scrim, "field 'mScrim'");
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The root is looked up only to wire the click. Its description names the method, so a missing
    // id reports which handler could not be attached.
    view = finder.findRequiredView(source, R.id.root, "method 'onRootClick'");
    view2131296811 = view;
    // The debouncing listener drops rapid repeat taps before it calls onRootClick on the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRootClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mScrim = null;
    target.mTitle = null;

    // Removing the click listener means the root view stops calling into the holder after unbind.
    view2131296811.setOnClickListener(null);
    view2131296811 = null;

    this.target = null;
  }
}
