/*
 * Fills the filter fragment's spinner, filter list, root layout and apply button from the given
 * source, and routes the apply and clear buttons to onApplyClicked and onClearClicked. Every
 * lookup is required, so a layout missing any of these ids throws during binding. unbind sets the
 * fields to null, detaches both click listeners and may run only once.
 */
package com.cyvevex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.commit451.adapterlayout.AdapterLinearLayout;
import com.cyvevex.R;
import com.ovenbits.fontviews.FontButton;

public class ProductFilterFragment_ViewBinding<T extends ProductFilterFragment> implements Unbinder {
  protected T target;

  /**
   * These are kept so unbind can remove the click listeners after the fragment's fields are
   * cleared; the clear button has no field in the fragment.
   */
  private View applyButtonView;
  private View clearButtonView;

  public ProductFilterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mSpinnerSort = finder.findRequiredViewAsType(source, R.id.spinner_sort, "field 'mSpinnerSort'", Spinner.class);
    target.mListFilters = finder.findRequiredViewAsType(source, R.id.list_filters, "field 'mListFilters'", AdapterLinearLayout.class);
    target.mRootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", ViewGroup.class);
    View view;
    view = finder.findRequiredView(source, R.id.button_apply, "field 'applyButton' and method 'onApplyClicked'");
    target.applyButton = finder.castView(view, R.id.button_apply, "field 'applyButton'", FontButton.class);
    applyButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a
    // double tap does not apply the filters twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_clear, "method 'onClearClicked'");
    clearButtonView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpinnerSort = null;
    target.mListFilters = null;
    target.mRootLayout = null;
    target.applyButton = null;

    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;

    this.target = null;
  }
}
