/*
 * Wires AddressSuggestionActivity's two view fields and four click handlers from the inflated
 * layout, and undoes all of it on unbind. Each view is looked up as required, so a missing id
 * fails at bind time. The clicked views are kept in fields so unbind can detach their listeners.
 * The target field doubles as the bound flag: unbind nulls it, and a second unbind throws.
 */
package com.cyvevex.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class AddressSuggestionActivity_ViewBinding<T extends AddressSuggestionActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold the views that received click listeners, so unbind can remove the listeners.
   */
  private View view2131296812;

  private View view2131296811;

  private View view2131296400;

  private View view2131296405;

  public AddressSuggestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The suggestion row is both injected into a field and given the onCurrentAddressClicked
    // handler.
    view = finder.findRequiredView(source, R.id.root_address_suggestion, "field 'mRootAddressSuggestion' and method 'onCurrentAddressClicked'");
    target.mRootAddressSuggestion = view;
    view2131296812 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentAddressClicked();
      }
    });
    target.mListAddresses = finder.findRequiredViewAsType(source, R.id.address_suggestion_list, "field 'mListAddresses'", RecyclerView.class);
    // The root view is only given a click handler, not stored on the activity.
    view = finder.findRequiredView(source, R.id.root, "method 'onRootClicked'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.suggestion_apply, "method 'onApplyClicked'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.suggestion_cancel, "method 'onCancelClicked'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootAddressSuggestion = null;
    target.mListAddresses = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;

    // Clearing target marks the bindings as released for the check at the top of unbind.
    this.target = null;
  }
}
