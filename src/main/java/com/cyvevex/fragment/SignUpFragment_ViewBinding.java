/*
 * Butter Knife binding for SignUpFragment. The constructor fills each bound field from the
 * inflated view and attaches a debounced click listener that calls onSignUpClicked. unbind nulls
 * every field, removes that listener and clears the target, so a second unbind throws.
 */
package com.cyvevex.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvevex.R;
import com.ovenbits.fontviews.FontButton;

// Generated code from Butter Knife. Do not modify!
public class SignUpFragment_ViewBinding<T extends SignUpFragment> implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks it to reject a repeated call.
   */
  protected T target;

  /**
   * Keeps the button view so unbind can detach its click listener after the fragment's field has
   * been cleared.
   */
  private View view2131296425;

  public SignUpFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mFirstNameTextInputLayout = finder.findRequiredViewAsType(source, R.id.first_name_text_input_layout, "field 'mFirstNameTextInputLayout'", TextInputLayout.class);
    target.mLastNameTextInputLayout = finder.findRequiredViewAsType(source, R.id.last_name_text_input_layout, "field 'mLastNameTextInputLayout'", TextInputLayout.class);
    target.mEmailTextInputLayout = finder.findRequiredViewAsType(source, R.id.email_text_input_layout, "field 'mEmailTextInputLayout'", TextInputLayout.class);
    target.mPasswordTextInputLayout = finder.findRequiredViewAsType(source, R.id.password_text_input_layout, "field 'mPasswordTextInputLayout'", TextInputLayout.class);
    target.mFirstName = finder.findRequiredViewAsType(source, R.id.first_name, "field 'mFirstName'", EditText.class);
    target.mLastName = finder.findRequiredViewAsType(source, R.id.last_name, "field 'mLastName'", EditText.class);
    target.mEmail = finder.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPassword = finder.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    // The button is found as a plain View first because it serves both the field binding and the
    // click binding; castView then checks its type.
    view = finder.findRequiredView(source, R.id.sign_up_button, "field 'mSignUpButton' and method 'onSignUpClicked'");
    target.mSignUpButton = finder.castView(view, R.id.sign_up_button, "field 'mSignUpButton'", FontButton.class);
    view2131296425 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a burst of taps
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onSignUpClicked();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFirstNameTextInputLayout = null;
    target.mLastNameTextInputLayout = null;
    target.mEmailTextInputLayout = null;
    target.mPasswordTextInputLayout = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mSignUpButton = null;

    // Removing the listener drops the listener's reference to the target fragment.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;

    this.target = null;
  }
}
