/*
 * Connects AfterPayCheckoutActivity to its layout after the parent binding runs. It assigns the
 * web_view WebView and routes a debounced click on fragment_web_view_root to onRootClicked; unbind
 * releases both in turn.
 */
package com.cyvevex.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class AfterPayCheckoutActivity_ViewBinding<T extends AfterPayCheckoutActivity> extends ProgressActivity_ViewBinding<T> {
  private View view2131296811;

  public AfterPayCheckoutActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Both lookups are required, so the layout must contain both ids.
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    View view;
    view = finder.findRequiredView(source, R.id.fragment_web_view_root, "method 'onRootClicked'");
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
    T target = this.target;
    super.unbind();

    target.mWebView = null;

    // The root view is kept in this field only so that its click listener can be removed here.
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
