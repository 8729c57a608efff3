/*
 * Looks up this activity's views by id in the given source, stores them in its fields and routes
 * add and scan button clicks to its handler methods. unbind reverses this: it nulls the fields,
 * detaches both click listeners and clears the target, so a second unbind throws.
 */
package com.cyvevex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class AddGiftCardActivity_ViewBinding<T extends AddGiftCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the add button's click listener.
   */
  private View view2131296397;

  /**
   * Kept so that unbind can detach the scan button's click listener.
   */
  private View view2131296863;

  public AddGiftCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextCardNumber = finder.findRequiredViewAsType(source, R.id.edit_card_number, "field 'mTextCardNumber'", EditText.class);
    target.mTextCardPin = finder.findRequiredViewAsType(source, R.id.edit_card_pin, "field 'mTextCardPin'", EditText.class);
    // The add button is first looked up as a plain view because it needs both the field assignment
    // and a click listener.
    View view = finder.findRequiredView(source, R.id.button_add_card, "field 'mButtonAddCard' and method 'onAddCardClicked'");
    target.mButtonAddCard = finder.castView(view, R.id.button_add_card, "field 'mButtonAddCard'", Button.class);
    view2131296397 = view;
    // The debouncing listener drops a click that comes too soon after another, on top of the
    // activity's own in-progress check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCardClicked();
      }
    });
    target.mProgress = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    view = finder.findRequiredView(source, R.id.button_scan, "method 'onScanClicked'");
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mTextCardNumber = null;
    target.mTextCardPin = null;
    target.mButtonAddCard = null;
    target.mProgress = null;

    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;

    this.target = null;
  }
}
