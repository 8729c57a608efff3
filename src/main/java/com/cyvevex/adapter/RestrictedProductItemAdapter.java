/*
 * Feeds a RecyclerView with pairs of a ProductItem and its LushProduct, handing each pair plus one
 * pixel image size to RestrictedProductItemViewHolder. The caller swaps in a whole new list
 * through setItems, which redraws every row, and stable ids taken from the item id let
 * RecyclerView match rows across such swaps.
 */
package com.cyvevex.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.R;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.viewHolder.RestrictedProductItemViewHolder;

import io.getpivot.demandware.model.ProductItem;

import java.util.ArrayList;

public class RestrictedProductItemAdapter extends RecyclerView.Adapter<RestrictedProductItemViewHolder> {

  private ArrayList<Pair<ProductItem, LushProduct>> mProducts = new ArrayList<>();
  /**
   * Pixel size read once from a dimension resource and passed to every bind, so holders need no
   * Context.
   */
  private int mImageSize;

  public RestrictedProductItemAdapter(Context context) {
    mImageSize = context.getResources().getDimensionPixelSize(R.dimen.product_item_image_small_size);
    setHasStableIds(true);
  }

  @NonNull
  @Override
  public RestrictedProductItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return RestrictedProductItemViewHolder.inflate(parent);
  }

  @Override
  public void onBindViewHolder(@NonNull RestrictedProductItemViewHolder holder, int position) {
    Pair<ProductItem, LushProduct> pair = mProducts.get(position);

    holder.bind(pair.first, pair.second, mImageSize);
  }

  @Override
  public int getItemCount() {
    return mProducts.size();
  }

  public synchronized void setItems(ArrayList<Pair<ProductItem, LushProduct>> items) {
    // Keeps a reference to the caller's list rather than a copy, so later edits to that list only
    // show after another notify call.
    mProducts = items;
    notifyDataSetChanged();
  }

  @Override
  public long getItemId(int position) {
    // The id is the hash of the ProductItem's item id string, so the same item keeps its id when
    // setItems replaces the list; it only takes effect because the constructor calls
    // setHasStableIds(true).
    return mProducts.get(position).first.getItemId().hashCode();
  }
}
