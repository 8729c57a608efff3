/*
 * Lists the values of one variation attribute as clickable rows, binding each with the shared
 * resolver result and product. Changing either of these through its setter rebinds every row,
 * since each row's display takes both as input.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.viewHolder.OptionValueViewHolder;

import io.getpivot.demandware.model.VariationAttributeValue;
import io.getpivot.demandware.util.ProductVariantResolver;

public class OptionValueAdapter extends ClickableArrayAdapter<VariationAttributeValue, OptionValueViewHolder> {

    private ProductVariantResolver.VariantResolverResult mResult;
    private LushProduct mLushProduct;

    @Override
    public OptionValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OptionValueViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(OptionValueViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // mResult and mLushProduct stay null until their setters run, and are passed to the holder
        // as they are.
        holder.bind(get(position), mResult, mLushProduct);
    }

    public void setResult(ProductVariantResolver.VariantResolverResult result) {
        mResult = result;
        notifyDataSetChanged();
    }

    public void setProduct(LushProduct lushProduct) {
        mLushProduct = lushProduct;
        notifyDataSetChanged();
    }
}
