/*
 * Binds ProgressActivity's overlay views with optional lookups, so any of them may stay null, and
 * attaches the retry handler only when a retry button exists. unbind nulls the fields, removes the
 * retry listener if one was set, and then clears the target, so a repeated call throws.
 */
package com.cyvevex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ProgressActivity_ViewBinding<T extends ProgressActivity> implements Unbinder {
  protected T target;

  private View view2131296394;

  public ProgressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Optional lookups return null instead of failing when the id is missing from the layout.
    target.mProgress = finder.findOptionalView(source, R.id.progress);
    target.mEmpty = finder.findOptionalView(source, R.id.root_empty);
    target.mError = finder.findOptionalViewAsType(source, R.id.root_error, "field 'mError'", ViewGroup.class);
    target.mErrorText = finder.findOptionalViewAsType(source, R.id.text_error, "field 'mErrorText'", TextView.class);
    target.mEmptyText = finder.findOptionalViewAsType(source, R.id.text_empty, "field 'mEmptyText'", TextView.class);
    view = finder.findOptionalView(source, R.id.button_retry);
    // Without a retry button, no listener is attached and the retained-view field stays null.
    if (view != null) {
      view2131296394 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRetryClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgress = null;
    target.mEmpty = null;
    target.mError = null;
    target.mErrorText = null;
    target.mEmptyText = null;

    // This null check mirrors the conditional binding in the constructor.
    if (view2131296394 != null) {
      view2131296394.setOnClickListener(null);
      view2131296394 = null;
    }

    this.target = null;
  }
}
