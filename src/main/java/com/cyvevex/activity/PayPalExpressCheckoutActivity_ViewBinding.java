/*
 * Binds the express checkout activity's views on top of the progress bindings from its parent.
 * After the parent constructor runs, it looks up the WebView and routes root clicks to
 * onRootClicked, and unbind undoes both after the parent's unbind.
 */
package com.cyvevex.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class PayPalExpressCheckoutActivity_ViewBinding<T extends PayPalExpressCheckoutActivity> extends ProgressActivity_ViewBinding<T> {
  private View view2131296811;

  public PayPalExpressCheckoutActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mWebView = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = finder.findRequiredView(source, R.id.root, "method 'onRootClicked'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the WebView field be cleared after super.unbind() has run.
    T target = this.target;
    super.unbind();

    target.mWebView = null;

    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
