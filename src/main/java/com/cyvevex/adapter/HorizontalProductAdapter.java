/*
 * Shows products in a horizontal list on top of the library's clickable array adapter, handing
 * each holder the product callback and a flag for whether prices are shown.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.view.AbstractProductView;
import com.cyvevex.viewHolder.HorizontalProductViewHolder;

public class HorizontalProductAdapter extends ClickableArrayAdapter<LushProduct, HorizontalProductViewHolder> {
    private AbstractProductView.Callback mCallback;
    private boolean mIsPriceShown;

    public HorizontalProductAdapter(AbstractProductView.Callback callback) {
        // Prices stay hidden unless the two-argument constructor asks for them.
        this(callback, false);
    }

    public HorizontalProductAdapter(AbstractProductView.Callback callback, boolean isPriceShown) {
        super();
        mCallback = callback;
        mIsPriceShown = isPriceShown;
    }

    @Override
    public HorizontalProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return HorizontalProductViewHolder.inflate(parent, mCallback);
    }

    @Override
    public void onBindViewHolder(HorizontalProductViewHolder holder, int position) {
        // The base class binds first; then the holder is filled with the product at this position
        // and the price flag.
        super.onBindViewHolder(holder, position);
        holder.bind(position, get(position), mIsPriceShown);
    }
}
