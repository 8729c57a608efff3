/*
 * Wires a LaunchActivity's progress view, message text and root click handler from a Finder
 * lookup, and undoes that wiring on unbind. The constructor fills the target's fields and attaches
 * a debounced click listener to the root view that calls onAnywhereClicked. unbind clears those
 * fields and the listener, and can run only once.
 */
package com.cyvevex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class LaunchActivity_ViewBinding<T extends LaunchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the root view after the lookup is gone.
   */
  private View anywhereView;

  public LaunchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = view;
    target.mMessage = finder.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    view = finder.findRequiredView(source, R.id.root, "method 'onAnywhereClicked'");
    anywhereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnywhereClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgress = null;
    target.mMessage = null;

    anywhereView.setOnClickListener(null);
    anywhereView = null;

    this.target = null;
  }
}
