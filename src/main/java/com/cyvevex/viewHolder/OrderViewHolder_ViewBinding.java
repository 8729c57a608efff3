/*
 * Links the date, number and total text fields to their ids in source, and attaches a click
 * listener to the container view that calls onListItemClicked. The container is kept in
 * view2131296462, so unbind can remove that listener as well as clear the fields and the target.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class OrderViewHolder_ViewBinding<T extends OrderViewHolder> implements Unbinder {
  protected T target;

  private View view2131296462;

  public OrderViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.total = finder.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view2131296462 = finder.findRequiredView(source, R.id.container, "method 'onListItemClicked'");
    // The debouncing listener ignores repeat taps until the earlier tap has been handled, so one
    // quick double tap calls onListItemClicked once.
    view2131296462.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onListItemClicked();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.date = null;
    target.number = null;
    target.total = null;

    // The listener is removed, so the container can no longer call into a holder whose fields are
    // now null.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;

    this.target = null;
  }
}
