/*
 * Shows wishlist entries, each a ProductListItem paired with its LushProduct, followed by one
 * loading footer, and forwards row actions to a Callback. The callback goes to each
 * WishlistItemViewHolder for quantity and add-to-basket events, while a shared click listener
 * reads the LushProduct tagged on a row's view to report item taps. Rows are tracked by stable ids
 * from the ProductListItem id. The list can be replaced, extended or shrunk by id, and each of
 * these sends the matching RecyclerView notification.
 */
package com.cyvevex.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.R;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.viewHolder.LoadingMoreViewHolder;
import com.cyvevex.viewHolder.WishlistItemViewHolder;

import io.getpivot.demandware.model.ProductListItem;

import java.util.ArrayList;

public class WishlistItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private ArrayList<Pair<ProductListItem, LushProduct>> mProducts = new ArrayList<>();
  private Callback mCallback;
  /**
   * Pixel size from a dimension resource, read once and passed to every item bind.
   */
  private int mImageSize;
  private boolean mIsLoading;

  public interface Callback {
    void onQuantityChanged(LushProduct lushProduct, ProductListItem productListItem, int quantity);

    void onAddToBasketClicked(LushProduct lushProduct, ProductListItem productListItem);

    void onItemClicked(LushProduct product);
  }

  public WishlistItemAdapter(Context context, Callback callback) {
    mImageSize = context.getResources().getDimensionPixelSize(R.dimen.product_item_image_small_size);
    mCallback = callback;
    // Needed for getItemId to take effect, and it must be set before an observer is registered.
    setHasStableIds(true);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:
        // The holder gets the callback directly for its quantity and basket controls.
        RecyclerView.ViewHolder viewHolder = WishlistItemViewHolder.newInstance(parent, mCallback);
        viewHolder.itemView.setOnClickListener(mItemClickListener);
        return viewHolder;
      case 1:
        return LoadingMoreViewHolder.inflate(parent);
      default:
        throw new IllegalStateException("Unknown view type");
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof WishlistItemViewHolder) {
      Pair<ProductListItem, LushProduct> pair = mProducts.get(position);
      ProductListItem item = pair.first;
      LushProduct lushProduct = pair.second;

      ((WishlistItemViewHolder) holder).bind(item, lushProduct, mImageSize);

      // Holders are reused, so the tag is reset on each bind to keep item clicks pointing at the
      // shown product.
      holder.itemView.setTag(lushProduct);
    } else if (holder instanceof LoadingMoreViewHolder) {
      ((LoadingMoreViewHolder) holder).bind(mIsLoading);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // An index equal to the item count is the footer: with 4 items, position 4 is type 1.
    return position == mProducts.size() ? 1 : 0;
  }

  @Override
  public int getItemCount() {
    return mProducts.size() + 1;
  }

  public synchronized void replaceAll(ArrayList<Pair<ProductListItem, LushProduct>> items) {
    // Stores the caller's list itself, so a later addAll appends into that same list.
    mProducts = items;
    notifyDataSetChanged();
  }

  public synchronized void addAll(ArrayList<Pair<ProductListItem, LushProduct>> items) {
    int start = mProducts.size();
    mProducts.addAll(items);
    // Adding 3 items to 4 inserts positions 4 to 6 and pushes the footer to 7.
    notifyItemRangeInserted(start, items.size());
  }

  public synchronized void removeItem(ProductListItem productListItem) {
    int index = indexOfProductListItem(productListItem);

    // A missing item gives -1 and is ignored, so removing the same item twice does nothing the
    // second time.
    if (index >= 0) {
      mProducts.remove(index);
      notifyItemRemoved(index);
    }
  }

  /**
   * Linear search matching ProductListItem ids with equals rather than object identity; the first
   * match wins.
   */
  private int indexOfProductListItem(ProductListItem productListItem) {
    for (int i = 0; i < mProducts.size(); i++) {
      ProductListItem pli = mProducts.get(i).first;
      if (pli.getId().equals(productListItem.getId())) {
        return i;
      }
    }

    return -1;
  }

  @Override
  public long getItemId(int position) {
    // The footer gets -1, the value of RecyclerView.NO_ID. Items use the hash of their id string,
    // so a row keeps its id after replaceAll or removals.
    return position == mProducts.size() ? -1L : mProducts.get(position).first.getId().hashCode();
  }

  private final View.OnClickListener mItemClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      LushProduct product = (LushProduct) view.getTag();
      mCallback.onItemClicked(product);
    }
  };

  public void setLoading(boolean loading) {
    mIsLoading = loading;
    // The footer's index is the current item count.
    notifyItemChanged(mProducts.size());
  }
}
