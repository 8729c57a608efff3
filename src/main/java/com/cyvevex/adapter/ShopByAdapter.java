/*
 * Shows LushCategory entries as clickable RecyclerView rows, passing each row its position and
 * category.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.model.overrides.LushCategory;
import com.cyvevex.viewHolder.ShopByViewHolder;

public class ShopByAdapter extends ClickableArrayAdapter<LushCategory, ShopByViewHolder> {

  @NonNull
  @Override
  public ShopByViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return ShopByViewHolder.inflate(parent);
  }

  @Override
  public void onBindViewHolder(@NonNull ShopByViewHolder holder, int position) {
    // Calls the base implementation first, then binds this row's own position and category.
    super.onBindViewHolder(holder, position);
    holder.bind(position, get(position));
  }
}
