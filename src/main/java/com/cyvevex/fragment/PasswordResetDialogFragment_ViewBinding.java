/*
 * Assigns the fragment's email field and progress container from the given source, and throws if
 * either view is missing or has the wrong type. unbind later sets both fields to null and may run
 * only once, because a second call throws.
 */
package com.cyvevex.fragment;

import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class PasswordResetDialogFragment_ViewBinding<T extends PasswordResetDialogFragment> implements Unbinder {
  protected T target;

  public PasswordResetDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEmail = finder.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmail = null;
    target.mProgress = null;

    this.target = null;
  }
}
