/*
 * Connects a ChatterWebViewFragment to its inflated dialog view. The constructor fills the root
 * layout, WebView and progress fields and sends close-button clicks to onCloseButtonClicked.
 * unbind clears those fields and the listener, and may run only once.
 */
package com.cyvevex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ChatterWebViewFragment_ViewBinding<T extends ChatterWebViewFragment> implements Unbinder {
  protected T target;

  private View closeButtonView;

  @UiThread
  public ChatterWebViewFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRootLayout = finder.findRequiredViewAsType(source, R.id.union, "field 'mRootLayout'", RelativeLayout.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ViewGroup.class);
    // The close button has no field on the fragment, so its view is kept here only so unbind can
    // remove the listener.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCloseButtonClicked'");
    closeButtonView = view;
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
    // The fragment's onDismiss calls this, so a second dismiss on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLayout = null;
    target.mWebView = null;
    target.mProgress = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    this.target = null;
  }
}
