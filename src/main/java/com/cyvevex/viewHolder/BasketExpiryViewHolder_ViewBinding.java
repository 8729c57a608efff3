/*
 * Fills BasketExpiryViewHolder's view fields from the inflated row and wires the extend-time
 * button's click to onClickExtendTime. Every lookup is required, so a layout without any of these
 * ids fails when the binding is constructed. unbind clears the fields and the click listener, and
 * it can run only once.
 */
package com.cyvevex.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class BasketExpiryViewHolder_ViewBinding<T extends BasketExpiryViewHolder> implements Unbinder {
  protected T target;

  private View view2131296412;

  public BasketExpiryViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRootView = finder.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.mTimeRemainingText = finder.findRequiredViewAsType(source, R.id.timer_time_remaining, "field 'mTimeRemainingText'", TextView.class);
    target.mTimerMessageText = finder.findRequiredViewAsType(source, R.id.timer_message_text, "field 'mTimerMessageText'", TextView.class);
    // The button is looked up once, kept in view2131296412 so unbind can remove its listener, and
    // cast into the field; the description names both the field and the method for error messages.
    view = finder.findRequiredView(source, R.id.button_extend_time, "field 'mExtendTimeButton' and method 'onClickExtendTime'");
    target.mExtendTimeButton = finder.castView(view, R.id.button_extend_time, "field 'mExtendTimeButton'", Button.class);
    view2131296412 = view;
    // ButterKnife's debouncing listener suppresses repeated clicks that arrive in rapid succession
    // before it calls the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExtendTime(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mTimeRemainingText = null;
    target.mTimerMessageText = null;
    target.mExtendTimeButton = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;

    this.target = null;
  }
}
