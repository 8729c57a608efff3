/*
 * Lays out a basket as an optional reservation-expiry warning row, then one row per product item,
 * then a totals row at the end. The warning appears only when the boot response enables inventory
 * reservation and the basket has a reservation timestamp. getBasketExpiryItemCount returns that 0
 * or 1 offset, which every position calculation adds or subtracts. Product rows are bound from
 * mProducts, while counts and ids come from the basket's own item list, so both must match in
 * order and length; setBasket and removeItem change them together. No rows show until a basket is
 * set.
 */
package com.cyvevex.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.model.LushProductItem;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.viewHolder.BasketExpiryViewHolder;
import com.cyvevex.viewHolder.BasketProductItemViewHolder;
import com.cyvevex.viewHolder.BasketTotalsViewHolder;

import io.getpivot.demandware.model.ProductItem;

import java.util.ArrayList;

public class BasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_BASKET_EXPIRY_WARNING = 0;
    private static final int VIEW_TYPE_PRODUCT_ITEM = 1;
    private static final int VIEW_TYPE_TOTALS = 3;

    /**
     * Pixel size of the medium thumbnail dimension, read once and passed to every product row.
     */
    private int mImageSize;
    private Callback mCallback;
    private LushBasket mBasket;
    /**
     * Each pair is a basket item and its product, index-aligned with mBasket.getProductItems().
     */
    private ArrayList<Pair<LushProductItem, LushProduct>> mProducts = new ArrayList<>();
    /**
     * Passed to the totals row; setBasket resets it to false when new data arrives.
     */
    private boolean mIsBasketLoading;

    public BasketAdapter(Context context, Callback callback) {
        Resources res = context.getResources();
        mImageSize = res.getDimensionPixelSize(R.dimen.thumbnail_medium_size);
        mCallback = callback;
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (type) {
            case VIEW_TYPE_BASKET_EXPIRY_WARNING:
                return BasketExpiryViewHolder.inflate(viewGroup, mCallback);
            case VIEW_TYPE_PRODUCT_ITEM:
                return BasketProductItemViewHolder.inflate(viewGroup, mCallback);
            case VIEW_TYPE_TOTALS:
                return BasketTotalsViewHolder.inflate(viewGroup, mCallback);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BasketExpiryViewHolder) {
            ((BasketExpiryViewHolder)viewHolder).bind(mBasket.getInventoryReservationTimestamp());
        } else if (viewHolder instanceof BasketProductItemViewHolder) {
            // Subtracts the warning offset: with the warning shown, position 1 maps to
            // mProducts.get(0).
            Pair<LushProductItem, LushProduct> productItemPair = mProducts.get(position - getBasketExpiryItemCount());
            LushProductItem item = productItemPair.first;
            ((BasketProductItemViewHolder)viewHolder).bind(item, productItemPair.second, mImageSize);
        } else if (viewHolder instanceof BasketTotalsViewHolder) {
            ((BasketTotalsViewHolder)viewHolder).bind(
                    mBasket,
                    mIsBasketLoading,
                    true,
                    App.getInstance().isAfterpayEnabled());
        }
    }

    @Override
    public int getItemCount() {
        if (mBasket == null) {
            return 0;
        }

        // A basket with null items still gets the warning row, when enabled, plus the totals row.
        int productItemsSize = mBasket.getProductItems() != null ? mBasket.getProductItems().size() : 0;

        // For example, with the warning shown and 3 items: 1 + 3 + 1 = 5 rows, totals at position
        // 4.
        return getBasketExpiryItemCount() + productItemsSize + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mBasket != null) {
            int productItemsSize = mBasket.getProductItems() == null ? 0 : mBasket.getProductItems().size();

            // Positions below the offset are the warning, the next ones are items, and anything
            // after them, or any position when no basket is set, is the totals row.
            if (position < getBasketExpiryItemCount()) {
                return VIEW_TYPE_BASKET_EXPIRY_WARNING;
            } else if (position < getBasketExpiryItemCount() + productItemsSize) {
                return VIEW_TYPE_PRODUCT_ITEM;
            }
        }

        return VIEW_TYPE_TOTALS;
    }

    @Override
    public long getItemId(int position) {
        int type = getItemViewType(position);

        if (type == VIEW_TYPE_PRODUCT_ITEM) {
            // Product rows use the product id's hash times 10, while the warning and totals rows
            // use their view type, 0 or 3, as the id.
            return mBasket.getProductItems().get(position - getBasketExpiryItemCount()).getProductId().hashCode() * 10;
        } else {
            return type;
        }
    }

    public int getProductCount() {
        return mProducts != null ? mProducts.size() : 0;
    }

    /**
     * Synchronized with removeItem so a list swap and a removal on this adapter do not interleave.
     */
    public synchronized void setBasket(LushBasket basket, ArrayList<Pair<LushProductItem, LushProduct>> products) {
        mBasket = basket;
        // Stores the caller's list itself, so removeItem also shortens the caller's list.
        mProducts = products;
        mIsBasketLoading = false;
        notifyDataSetChanged();
    }

    public void setBasketLoading(boolean isLoading) {
        mIsBasketLoading = isLoading;

        if (mBasket != null && mBasket.getProductItems() != null) {
            // The totals row sits right after the items: with a warning and 2 items it is position
            // 3. Only that row is rebound, and nothing is notified when the basket or its items
            // are null.
            int basketTotalPosition = getBasketExpiryItemCount() + mBasket.getProductItems().size();
            notifyItemChanged(basketTotalPosition);
        }
    }

    public synchronized void removeItem(ProductItem productItem) {
        // Matched by equals in the basket's list; the same index is then removed from mProducts,
        // which relies on both lists being aligned.
        int index = mBasket == null ? -1 : mBasket.getProductItems().indexOf(productItem);
        if (index >= 0) {
            mBasket.getProductItems().remove(index);
            mProducts.remove(index);

            // Adds the warning offset to turn the list index into the adapter position.
            notifyItemRemoved(getBasketExpiryItemCount() + index);
        }
    }

    private int getBasketExpiryItemCount() {
        BootResponse bootResponse = App.getInstance().getBootResponse();
        // Read afresh from the App instance on each call, so the offset follows changes to the
        // boot response or the timestamp.
        return bootResponse != null && bootResponse.isInventoryReservationEnabled() &&
               mBasket != null && mBasket.getInventoryReservationTimestamp() != null
                ? 1
                : 0;
    }

    public interface Callback {
        void onBasketItemMoreClicked(LushProduct product, ProductItem productItem, View view);
        void onAddToWishlistClicked(LushProduct product, ProductItem productItem);
        void onRemoveBasketItemClicked(LushProduct product, ProductItem productItem);
        void onAfterPayInfoClicked();
        void onExtendTimeClicked();
        void onQuantityChanged(LushProduct product, ProductItem productItem, int quantity);
    }
}
