/*
 * Fills the progress fragment's five view fields from the given source and leaves any field null
 * when the layout lacks its id. It also wires the retry button to onRetryClicked. unbind sets the
 * fields to null and detaches the retry listener, and a second call throws.
 */
package com.cyvevex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ProgressFragment_ViewBinding<T extends ProgressFragment> implements Unbinder {
  protected T target;

  private View retryView;

  public ProgressFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mProgress = finder.findOptionalView(source, R.id.progress);
    target.mEmpty = finder.findOptionalView(source, R.id.empty);
    target.mError = finder.findOptionalViewAsType(source, R.id.error, "field 'mError'", ViewGroup.class);
    target.mErrorText = finder.findOptionalViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mEmptyText = finder.findOptionalViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    // Unlike the fields above, the retry button is required, so every layout used with this
    // fragment must contain it.
    View view = finder.findRequiredView(source, R.id.button_retry, "method 'onRetryClicked'");
    retryView = view;
    // Debounced, so several quick taps run onRetryClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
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

    retryView.setOnClickListener(null);
    retryView = null;

    this.target = null;
  }
}
