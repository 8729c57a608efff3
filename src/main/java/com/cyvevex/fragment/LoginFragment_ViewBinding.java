/*
 * Binds LoginFragment's username, password and guest button for ButterKnife and attaches
 * debouncing click handlers for the guest, sign-in and forgot-password views. Sign-in and
 * forgot-password get only a listener, with no field on the target. unbind clears the fields and
 * listeners, then the target, and refuses a second call.
 */
package com.cyvevex.fragment;

import com.cyvevex.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ovenbits.fontviews.FontButton;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View continueAsGuestButtonView;
  /**
   * Held only so unbind can remove its listener; unlike the guest button, these views are not
   * stored on the target.
   */
  private View signInView;
  private View forgotPasswordView;

  public LoginFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mUsername = finder.findRequiredViewAsType(source, R.id.text_username, "field 'mUsername'", TextView.class);
    target.mPassword = finder.findRequiredViewAsType(source, R.id.text_password, "field 'mPassword'", TextView.class);
    View continueAsGuestButton = finder.findRequiredView(source, R.id.button_continue_as_guest, "field 'mContinueAsGuest' and method 'onContinueAsGuestClicked'");
    target.mContinueAsGuest = finder.castView(continueAsGuestButton, R.id.button_continue_as_guest, "field 'mContinueAsGuest'", FontButton.class);
    continueAsGuestButtonView = continueAsGuestButton;
    continueAsGuestButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onContinueAsGuestClicked();
      }
    });
    signInView = finder.findRequiredView(source, R.id.button_sign_in, "method 'onSignInClicked'");
    signInView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSignInClicked();
      }
    });
    forgotPasswordView = finder.findRequiredView(source, R.id.forgot_password, "method 'onForgotPasswordClicked'");
    forgotPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // target becomes null only at the end of unbind, so this check turns a second unbind into an
    // IllegalStateException instead of a NullPointerException on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUsername = null;
    target.mPassword = null;
    target.mContinueAsGuest = null;

    continueAsGuestButtonView.setOnClickListener(null);
    continueAsGuestButtonView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;

    this.target = null;
  }
}
