/*
 * Shows one product line item in read-only form: image, name, variation names, quantity and price,
 * with a struck-through original price when an item discount applies. bind takes the ProductItem
 * and an optional LushProduct. A null product makes the price show an unavailable text and clears
 * the description. getVariationNames reads mProduct, which bind sets first.
 */
package com.cyvevex.viewHolder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.PriceFormatProvider;
import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

import io.getpivot.demandware.model.ProductItem;

public class RestrictedProductItemViewHolder extends RecyclerView.ViewHolder
{

    @BindView(R.id.image)
    LoaderImageView mImage;

    @BindView(R.id.text_title)
    TextView mTitle;

    @BindView(R.id.text_description)
    TextView mDescription;

    @BindView(R.id.text_price_original)
    TextView mTextPriceOriginal;

    @BindView(R.id.price)
    TextView mPrice;

    @BindView(R.id.quantity)
    TextView mQuantity;

    /**
     * Set at the start of each bind; getVariationNames depends on it and is called only when it is
     * non-null.
     */
    private LushProduct mProduct;

    public static RestrictedProductItemViewHolder inflate(ViewGroup parent)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_restricted_product, parent, false);
        return new RestrictedProductItemViewHolder(view);
    }

    public RestrictedProductItemViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The strike-through is added once here, keeping the view's other paint flags; bind only
        // switches this view's visibility and text.
        mTextPriceOriginal.setPaintFlags(mTextPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void bind(ProductItem item, LushProduct product, int index)
    {
        mProduct = product;
        // Called before any null check, so loadAppropriateImage gets product even when it is null.
        mImage.loadAppropriateImage(product, index);
        mTitle.setText(item.getProductName());
        // Variation names need the product, so a null product leaves the description empty.
        mDescription.setText(product == null ? null : getVariationNames());

        if (product == null)
        {
            mPrice.setText(R.string.product_price_unavailable);
        }
        else
        {
            mPrice.setText(
                    PriceFormatProvider.getTraditionalPriceFormatter().format(
                            product.getCurrency(),
                            item.getPrice() == null ? 0.0 : item.getPrice().doubleValue()
                    )
            );
        }

        // Discount case: it needs a product for the currency and a discounted price that differs
        // from the price. Example: price 10 and discounted price 8 show 10 struck through and 8 in
        // green; price 10 and discounted price 10 take the else branch.
        if (product != null && item.getPriceAfterItemDiscount() != null && !item.getPriceAfterItemDiscount().equals(item.getPrice()))
        {
            mTextPriceOriginal.setVisibility(View.VISIBLE);
            mTextPriceOriginal.setText(
                    PriceFormatProvider.getTraditionalPriceFormatter().format(
                            product.getCurrency(),
                            item.getPrice() != null ? item.getPrice().doubleValue() : 0.0
                    )
            );

            // Replaces the price text set above with the discounted amount.
            mPrice.setText(
                    PriceFormatProvider.getTraditionalPriceFormatter().format(
                            product.getCurrency(),
                            item.getPriceAfterItemDiscount().doubleValue()
                    )
            );
            mPrice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.positive_green));
        }
        else
        {
            // Both branches set visibility and color, so a recycled row never keeps the last
            // item's discount styling.
            mTextPriceOriginal.setVisibility(View.GONE);
            mPrice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black_solid));
        }
        // The quantity is the format argument of number_of_items_format.
        mQuantity.setText(itemView.getResources().getString(R.string.number_of_items_format, item.getQuantity()));
    }

    private String getVariationNames()
    {
        // Returns null for a null or empty map; the values() check is reached only for a non-empty
        // map.
        if (mProduct.getVariationValues() == null || mProduct.getVariationValues().isEmpty() || mProduct.getVariationValues().values().isEmpty())
            return null;

        // Joins the map's values in their iteration order; for example, values Red and Large give
        // "Red, Large".
        return TextUtils.join(", ", mProduct.getVariationValues().values());
    }
}
