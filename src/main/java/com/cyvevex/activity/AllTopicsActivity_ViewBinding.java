/*
 * Binds the topics activity's title, toolbar and topic list into its fields and routes apply and
 * clear button clicks to onApplyClicked and onClearClicked through debouncing listeners. The two
 * buttons are kept in fields so unbind can remove their listeners; unbind nulls the target first
 * and throws if called again.
 */
package com.cyvevex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.commit451.adapterlayout.AdapterLinearLayout;
import com.cyvevex.R;

public class AllTopicsActivity_ViewBinding<T extends AllTopicsActivity> implements Unbinder {
  protected T target;

  /**
   * Apply button, kept for unbind.
   */
  private View view2131296400;

  /**
   * Clear button, kept for unbind.
   */
  private View view2131296410;

  public AllTopicsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListTopics = finder.findRequiredViewAsType(source, R.id.list_topics, "field 'mListTopics'", AdapterLinearLayout.class);
    view = finder.findRequiredView(source, R.id.apply_button, "method 'onApplyClicked'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.clear_button, "method 'onClearClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so this must run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mListTopics = null;

    // Listeners are removed so the buttons no longer call into the unbound activity.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
