/*
 * Backs a spinner with product search sorting options, with an empty null entry at position 0
 * ahead of the real ones. The closed view and the dropdown rows both come from getTheView, which
 * reuses a SortingOptionViewHolder kept as a tag on each recycled view.
 */
package com.cyvevex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cyvevex.R;
import com.cyvevex.viewHolder.SortingOptionViewHolder;

import io.getpivot.demandware.model.ProductSearchSortingOption;

import java.util.List;

public class SortingOptionSpinnerAdapter extends ArrayAdapter<ProductSearchSortingOption> {

  public SortingOptionSpinnerAdapter(Context context, List<ProductSearchSortingOption> items) {
    // Resource 0 is never inflated because getView and getDropDownView build rows themselves.
    super(context, 0, items);
    // ArrayAdapter keeps the caller's list as its backing list, so the caller's list also gains
    // the null and must allow adding.
    items.add(0, null);
    notifyDataSetChanged();
  }

  /**
   * Skips the null entry: with options A and B, B's id returns 2, and an unknown id returns -1.
   */
  public int getSelectedItemPosition(String sorting_option_id) {
    for (int i = 0; i < getCount(); i++) {
      ProductSearchSortingOption item = getItem(i);

      if (item != null && item.getId().equals(sorting_option_id)) {
        return i;
      }
    }

    return -1;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return getTheView(position, convertView, parent);
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return getTheView(position, convertView, parent);
  }

  private View getTheView(int position, View convertView, ViewGroup parent) {
    ProductSearchSortingOption item = getItem(position);
    SortingOptionViewHolder viewHolder;

    if (convertView == null) {
      viewHolder = SortingOptionViewHolder.inflate(parent);
      // The holder is stored under an id key so a recycled convertView can hand it back.
      viewHolder.itemView.setTag(R.id.sorting_holder, viewHolder);
    } else {
      viewHolder = (SortingOptionViewHolder) convertView.getTag(R.id.sorting_holder);
    }

    viewHolder.bind(item);

    return viewHolder.itemView;
  }
}
