/*
 * Lists shipping methods as clickable rows, each showing its price in one currency fixed at
 * construction and a selected state. The selection is held as a method id and compared against
 * each row at bind time.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.viewHolder.ShippingMethodViewHolder;

import io.getpivot.demandware.model.PivotShippingMethod;

public class ShippingMethodAdapter extends ClickableArrayAdapter<PivotShippingMethod, ShippingMethodViewHolder> {

  private String mCurrency;
  private String mSelectedShippingMethodId;

  public ShippingMethodAdapter(String currency) {
    mCurrency = currency;
  }

  @NonNull
  @Override
  public ShippingMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return ShippingMethodViewHolder.inflate(parent);
  }

  @Override
  public void onBindViewHolder(@NonNull ShippingMethodViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    PivotShippingMethod item = get(position);

    // A null id, the state before setSelectedShippingMethod is first called, leaves every row
    // unselected; matching uses equals on the id strings.
    boolean isSelected = mSelectedShippingMethodId != null && item.getId().equals(mSelectedShippingMethodId);

    holder.bind(get(position), mCurrency, isSelected);
  }

  public void setSelectedShippingMethod(String selectedShippingMethod) {
    mSelectedShippingMethodId = selectedShippingMethod;
    // Every row is rebound because both the old and the new selected rows change.
    notifyDataSetChanged();
  }
}
