/*
 * Holds one product tile row whose root view is a TileProductView, and passes it either a search
 * Hit or a LushProduct. The image size is read once from search_hit_image_size. The callback set
 * through setHitCallback goes straight to the tile view.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.TypedViewHolder;
import com.cyvevex.R;
import com.cyvevex.model.Hit;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.view.AbstractProductView;
import com.cyvevex.view.TileProductView;

public class HitTileHolder extends TypedViewHolder<Hit> {
    private TileProductView mTileProductView;
    private int mImageSize;

    public static HitTileHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product,
                parent, false);
        return new HitTileHolder(view);
    }

    public HitTileHolder(View itemView) {
        super(itemView);
        // The inflated layout's root must itself be a TileProductView, or this cast throws
        // ClassCastException.
        mTileProductView = (TileProductView) itemView;
        mImageSize = itemView.getResources().getDimensionPixelSize(R.dimen.search_hit_image_size);
    }

    @Override
    public void bind(int position, Hit hit) {
        mTileProductView.setHit(hit, mImageSize);
    }

    /**
     * Overload that shows a LushProduct in the same tile instead of a Hit, passing true as
     * setProduct's third argument.
     */
    public void bind(int position, LushProduct product) {
        mTileProductView.setProduct(product, mImageSize, true);
    }

    public void setHitCallback(AbstractProductView.HitCallback callback) {
        mTileProductView.setHitCallback(callback);
    }
}
