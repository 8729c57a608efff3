/*
 * Binds AddCustomerInfoActivity's view fields and its two click handlers, keeping the clicked
 * views so unbind can remove their listeners. It extends no parent binding, so it holds the target
 * itself and uses a null target to detect a second unbind.
 */
package com.cyvevex.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvevex.R;

public class AddCustomerInfoActivity_ViewBinding<T extends AddCustomerInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener set on R.id.root.
   */
  private View rootView;

  private View applyView;

  public AddCustomerInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the mRoot field and the onRootClicked handler; castView then checks
    // the view's type.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot' and method 'onRootClicked'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'", ViewGroup.class);
    rootView = view;
    // A debouncing listener ignores a click that follows too closely on another, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootClicked();
      }
    });
    target.mRootEmail = finder.findRequiredViewAsType(source, R.id.root_email, "field 'mRootEmail'", ViewGroup.class);
    target.mTextEmail = finder.findRequiredViewAsType(source, R.id.text_email, "field 'mTextEmail'", TextInputLayout.class);
    target.mProgress = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.btn_apply, "method 'onApply'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApply();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoot = null;
    target.mRootEmail = null;
    target.mTextEmail = null;
    target.mProgress = null;

    rootView.setOnClickListener(null);
    rootView = null;
    applyView.setOnClickListener(null);
    applyView = null;

    this.target = null;
  }
}
