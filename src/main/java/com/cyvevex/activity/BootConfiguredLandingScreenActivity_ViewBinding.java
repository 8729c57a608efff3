/*
 * Connects a BootConfiguredLandingScreenActivity to its layout. The constructor looks up the web
 * view and two buttons in source, stores them in the activity's fields, and routes button clicks
 * to onButtonOneClicked and onButtonTwoClicked. unbind reverses all of this and may run only once.
 */
package com.cyvevex.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class BootConfiguredLandingScreenActivity_ViewBinding<T extends BootConfiguredLandingScreenActivity> implements Unbinder {
  protected T target;

  private View buttonOneView;

  private View buttonTwoView;

  @UiThread
  public BootConfiguredLandingScreenActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source or the view has another type, so the
    // layout must contain all three ids.
    target.mWebView = finder.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = finder.findRequiredView(source, R.id.button_one, "field 'mButtonOne' and method 'onButtonOneClicked'");
    target.mButtonOne = finder.castView(view, R.id.button_one, "field 'mButtonOne'", Button.class);
    buttonOneView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOneClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_two, "field 'mButtonTwo' and method 'onButtonTwoClicked'");
    target.mButtonTwo = finder.castView(view, R.id.button_two, "field 'mButtonTwo'", Button.class);
    buttonTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonTwoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mButtonOne = null;
    target.mButtonTwo = null;

    // Removing the listeners stops the button views from holding the target through the anonymous
    // click listeners.
    buttonOneView.setOnClickListener(null);
    buttonOneView = null;
    buttonTwoView.setOnClickListener(null);
    buttonTwoView = null;

    this.target = null;
  }
}
