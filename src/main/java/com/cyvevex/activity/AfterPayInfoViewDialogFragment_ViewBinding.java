/*
 * Binds the dialog fragment's web view and progress container into its fields and sends
 * close-button clicks to onCloseButtonClicked through a debouncing listener. The constructor does
 * every lookup and unbind undoes them, so the pair runs once per binding.
 */
package com.cyvevex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class AfterPayInfoViewDialogFragment_ViewBinding<T extends AfterPayInfoViewDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the close button's listener.
   */
  private View view2131296456;

  public AfterPayInfoViewDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ViewGroup.class);
    view = finder.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgress = null;

    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
