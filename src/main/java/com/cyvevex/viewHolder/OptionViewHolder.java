/*
 * Shows one product variation attribute as a flow of its values and forwards a tap on any value to
 * a Listener. The constructor wires a single OptionValueAdapter into the AdapterFlowLayout once.
 * Each bind then refills that same adapter with the attribute's values and hands it the resolver
 * result and product used to style them.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.R;
import com.cyvevex.adapter.OptionValueAdapter;
import com.cyvevex.model.overrides.LushProduct;

import io.getpivot.demandware.model.VariationAttribute;
import io.getpivot.demandware.model.VariationAttributeValue;
import io.getpivot.demandware.util.ProductVariantResolver;
import io.getpivot.ui.AdapterFlowLayout;

public class OptionViewHolder extends RecyclerView.ViewHolder {

    AdapterFlowLayout mValues;

    OptionValueAdapter mAdapter;
    /**
     * The tapped value is found by the clicked view's index among the flow layout's children, not
     * by the position argument. Taps are ignored while no listener is set.
     */
    private ClickableArrayAdapter.OnItemClickListener mOnItemClickListener = new ClickableArrayAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(ClickableArrayAdapter adapter, View view, int position) {
            if (mListener != null){
                mListener.onOptionValueClicked(mAdapter.get(mValues.indexOfChild(view)));
            }
        }
    };

    public static OptionViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_option, parent, false);
        return new OptionViewHolder(view);
    }

    public OptionViewHolder(View itemView) {
        super(itemView);

        mValues = (AdapterFlowLayout) itemView.findViewById(R.id.option_values);
        mAdapter = new OptionValueAdapter();
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mValues.setAdapter(mAdapter);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    private Listener mListener;

    /**
     * Reuses the adapter created in the constructor: the values are replaced first, then the
     * result and product are passed in.
     */
    public void bind(VariationAttribute attribute, LushProduct product, ProductVariantResolver.VariantResolverResult result) {
        mAdapter.clearAndFill(attribute.getValues());
        mAdapter.setResult(result);
        mAdapter.setProduct(product);
    }

    public interface Listener {
        void onOptionValueClicked(VariationAttributeValue item);
    }
}
