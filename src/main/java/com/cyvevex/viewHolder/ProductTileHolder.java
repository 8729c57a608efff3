/*
 * Holds one product tile in a typed list. The item view itself is the TileProductView. It gets the
 * product and a fixed image size on each bind, and the adapter's callback through
 * setProductViewCallback.
 */
package com.cyvevex.viewHolder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.TypedViewHolder;
import com.cyvevex.R;
import com.cyvevex.adapter.ProductTileAdapter;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.view.TileProductView;

public class ProductTileHolder extends TypedViewHolder<LushProduct>
{
    private TileProductView mTileProductView;
    private int             mImageSize;

    public static ProductTileHolder inflate(ViewGroup parent)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product, parent, false);
        return new ProductTileHolder(view);
    }

    public ProductTileHolder(View itemView)
    {
        super(itemView);
        // The cast needs list_item_product to have a TileProductView as its root; any other root
        // throws ClassCastException here.
        mTileProductView = (TileProductView)itemView;
        Resources resources = itemView.getResources();
        // The size is read once, in pixels, and reused for every bind of this holder.
        mImageSize = resources.getDimensionPixelSize(R.dimen.tile_image_size);
    }

    @Override
    public void bind(int position, LushProduct product)
    {
        mTileProductView.setProduct(product, mImageSize);
    }

    public void setProductViewCallback(ProductTileAdapter.Callback callback)
    {
        mTileProductView.setProductViewCallback(callback);
    }
}
