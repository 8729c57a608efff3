/*
 * Holds one horizontal product row built around a SimpleProductView. Its image size is read once
 * from carousel_image_size, and its callback is fixed when the row is inflated. Each bind sets the
 * product and attaches the callback again. The three-argument bind first sets whether the price is
 * shown and then does the same.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyvevex.R;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.view.AbstractProductView;
import com.cyvevex.view.SimpleProductView;

public class HorizontalProductViewHolder extends ButterKnifeHolder<LushProduct> {
    /**
     * HorizontalProductViewHolder_ViewBinding sets this field from the product_view id.
     */
    @BindView(R.id.product_view) SimpleProductView mSimpleProductView;

    private int mImageSize;
    private AbstractProductView.Callback mCallback;

    public static HorizontalProductViewHolder inflate(ViewGroup parent,
                                                      AbstractProductView.Callback callback) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_horizontal_product,
                parent, false);
        return new HorizontalProductViewHolder(view, callback);
    }

    private HorizontalProductViewHolder(View itemView, AbstractProductView.Callback callback) {
        super(itemView);
        mImageSize = itemView.getResources().getDimensionPixelSize(R.dimen.carousel_image_size);
        mCallback = callback;
    }

    @Override
    public void bind(int position, LushProduct product) {
        mSimpleProductView.setProduct(product, mImageSize);
        mSimpleProductView.setProductViewCallback(mCallback);
    }

    public void bind(int position, LushProduct product, boolean isPriceShown) {
        // The two-argument bind never resets this flag, so a recycled row keeps whatever value the
        // last three-argument bind gave it.
        mSimpleProductView.setPriceShown(isPriceShown);
        bind(position, product);
    }
}
