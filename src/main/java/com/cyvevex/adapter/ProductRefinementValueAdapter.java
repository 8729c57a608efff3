/*
 * Shows the values of one search refinement as checkable rows: single-choice when exclusive,
 * multi-choice otherwise. A check change in a row goes through the shared callback into the
 * refinement processor, which is built from the search result and the refinement. Selection is
 * then read back from the search result's selected refinements rather than stored here. In
 * exclusive mode the callback rebinds every other row so that a previously checked value can
 * clear.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.viewHolder.ProductRefinementValueViewHolder;

import io.getpivot.demandware.api.result.ProductSearchResult;
import io.getpivot.demandware.model.ProductSearchRefinement;
import io.getpivot.demandware.model.ProductSearchRefinementValue;
import io.getpivot.demandware.util.ProductSearchRefinementProcessor;

import java.util.ArrayList;
import java.util.Arrays;

public class ProductRefinementValueAdapter extends RecyclerView.Adapter<ProductRefinementValueViewHolder> {

    public interface Callback {
        void onCheckChanged(ProductSearchRefinementValue value, boolean isChecked);
    }

    private ProductSearchRefinementProcessor mProcessor;
    private ArrayList<ProductSearchRefinementValue> mValues;
    private Boolean mIsExclusive;
    private final Callback mCheckChangeCallback = new Callback() {
        @Override
        public void onCheckChanged(ProductSearchRefinementValue value, boolean isChecked) {
            mProcessor.onOptionChanged(value, isChecked);
            int changedPosition = mValues.indexOf(value);
            if (mIsExclusive) {
                // If the adapter is for exclusive values, then we need to ensure items
                // are only checked one at a time (like a RadioButton). So when the
                // check state changes, change the others around this position so the
                // old positions, now invalid, are notified as changed and can
                // update their UI.
                notifyItemRangeChanged(0, changedPosition);
                // The second range covers the rows after the changed one; for example, with 5
                // values and position 2 changed, rows 0-1 and 3-4 are rebound while the changed
                // row itself is not notified.
                notifyItemRangeChanged(changedPosition + 1, mValues.size() - changedPosition - 1);
            }
        }
    };

    public ProductRefinementValueAdapter(ProductSearchResult productSearchResult, ProductSearchRefinement searchRefinement, ArrayList<ProductSearchRefinementValue> values, boolean isExclusive) {
        mProcessor = new ProductSearchRefinementProcessor(productSearchResult, searchRefinement, isExclusive);
        mValues = values;
        mIsExclusive = isExclusive;
    }

    @Override
    public ProductRefinementValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ProductRefinementValueViewHolder.inflate(parent, mCheckChangeCallback, mIsExclusive);
    }

    @Override
    public void onBindViewHolder(ProductRefinementValueViewHolder holder, int position) {
        holder.bind(mValues.get(position), isSelected(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public boolean isSelected(int position) {
        ProductSearchRefinementValue value = mValues.get(position);
        // The selected refinements map holds one string per attribute id, with several values
        // joined by |; for example, red|blue marks both the red and blue rows selected, and a
        // missing entry means none are selected.
        String selected = (String) mProcessor.getProductSearchResult().getSelectedRefinements().get(mProcessor.getProductSearchRefinement().getAttributeId());
        String[] strings;
        if (selected == null) {
            strings = new String[0];
        } else {
            strings = selected.split("\\|");
        }
        return Arrays.asList(strings).contains(value.getValue());
    }

}
