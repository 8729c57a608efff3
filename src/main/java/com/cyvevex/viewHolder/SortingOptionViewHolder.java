/*
 * Shows one product search sorting choice as a single text row. The constructor binds the text
 * view through ButterKnife, and bind sets its label.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.R;

import io.getpivot.demandware.model.ProductSearchSortingOption;

public class SortingOptionViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.text)
  public TextView text;

  public static SortingOptionViewHolder inflate(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.list_item_sorting_option, parent, false);
    return new SortingOptionViewHolder(view);
  }

  /**
   * The constructor is private, so rows are created only through inflate.
   */
  private SortingOptionViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bind(ProductSearchSortingOption sortingOption) {
    // A null option stands for the default sort. It shows the default sort label string instead of
    // the option's own label.
    if (sortingOption != null) {
      text.setText(sortingOption.getLabel());
    } else {
      text.setText(R.string.default_sort_label);
    }
  }
}
