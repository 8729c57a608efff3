/*
 * Lists product variation attributes, one row per attribute, and forwards a value click in any row
 * to an outside listener along with that row's attribute. Rows are bound with the current product
 * and variant resolver result. setOptions replaces the attribute list, and setResult rebinds every
 * row when the resolution changes. Each row's position is stored as a view tag at bind time so the
 * click handler can find its attribute.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.R;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.view.OptionView;
import com.cyvevex.viewHolder.OptionViewHolder;

import io.getpivot.demandware.model.VariationAttribute;
import io.getpivot.demandware.model.VariationAttributeValue;
import io.getpivot.demandware.util.ProductVariantResolver;

import java.util.ArrayList;
import java.util.Collection;

public class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {

    private ArrayList<VariationAttribute> mOptions = new ArrayList<>();
    private ProductVariantResolver.VariantResolverResult mResult;
    private LushProduct mProduct;
    private OptionView.Listener mListener;

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final OptionViewHolder holder = OptionViewHolder.inflate(parent);
        holder.setListener(new OptionViewHolder.Listener() {
            @Override
            public void onOptionValueClicked(VariationAttributeValue value) {
                if (mListener != null) {
                    // The position comes from the tag written in onBindViewHolder, so it is the
                    // position from the row's last bind.
                    int position = (Integer) holder.itemView.getTag(R.id.tag_position);
                    VariationAttribute attribute = mOptions.get(position);
                    mListener.onOptionValueClicked(attribute, value);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        holder.bind(mOptions.get(position), mProduct, mResult);
        holder.itemView.setTag(R.id.tag_position, position);
    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    public void setOptions(LushProduct product, Collection<VariationAttribute> options) {
        mProduct = product;
        int oldSize = mOptions.size();
        // Old rows are removed and new ones inserted in two separate notifications; with null
        // options the list is simply left empty.
        mOptions.clear();
        if (options != null) {
            notifyItemRangeRemoved(0, oldSize);
            mOptions.addAll(options);
            notifyItemRangeInserted(0, options.size());
        } else {
            notifyItemRangeRemoved(0, oldSize);
        }
    }

    public void setListener(OptionView.Listener listener) {
        mListener = listener;
    }

    public void setResult(ProductVariantResolver.VariantResolverResult result) {
        mResult = result;
        notifyDataSetChanged();
    }
}
