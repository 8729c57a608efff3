/*
 * Lists LushStore rows, each with dial and directions buttons that report back through the
 * Callback given at construction. The two click listeners are created once and shared by every
 * holder. onBindViewHolder tags both buttons with the row's store, and the listeners read that tag
 * to know which store was tapped.
 */
package com.cyvevex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.model.overrides.LushStore;
import com.cyvevex.viewHolder.StoreViewHolder;

public class StoreAdapter extends ClickableArrayAdapter<LushStore, StoreViewHolder> {

  private Callback mCallback;

  public StoreAdapter(Callback callback) {
    super();
    mCallback = callback;
  }

  @NonNull
  @Override
  public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    StoreViewHolder viewHolder = StoreViewHolder.inflate(parent);

    // Listeners are attached only when a holder is created; the per-row store arrives later
    // through the tag set in onBindViewHolder.
    viewHolder.dial.setOnClickListener(mOnDialClickListener);
    viewHolder.directions.setOnClickListener(mOnDirectionsClickListener);

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull StoreViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    LushStore lushStore = get(position);
    holder.bind(position, lushStore);

    // Rebinding a recycled holder overwrites these tags, so a tap refers to the store currently
    // shown.
    holder.dial.setTag(lushStore);
    holder.directions.setTag(lushStore);
  }

  private final View.OnClickListener mOnDialClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      LushStore lushStore = (LushStore) view.getTag();
      mCallback.onDialClicked(lushStore);
    }
  };

  private final View.OnClickListener mOnDirectionsClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      LushStore lushStore = (LushStore) view.getTag();
      mCallback.onDirectionsClicked(lushStore);
    }
  };

  public interface Callback {

    void onDialClicked(LushStore store);
    void onDirectionsClicked(LushStore store);
  }
}
