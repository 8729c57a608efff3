/*
 * Shows one row per refinement in a product search result, binding each row with both the whole
 * result and its own refinement. The result is fixed at construction and its refinement list is
 * read on every call, so a null list gives an empty list.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.viewHolder.ProductRefinementViewHolder;

import io.getpivot.demandware.api.result.ProductSearchResult;
import io.getpivot.demandware.model.ProductSearchRefinement;

public class ProductRefinementAdapter extends RecyclerView.Adapter<ProductRefinementViewHolder> {

    /**
     * Subclasses can read the same search result.
     */
    protected ProductSearchResult mProductSearchResult;

    public ProductRefinementAdapter(ProductSearchResult productSearchResult) {
        mProductSearchResult = productSearchResult;
    }

    @Override
    public ProductRefinementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ProductRefinementViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(ProductRefinementViewHolder holder, int position) {
        holder.bind(mProductSearchResult, (ProductSearchRefinement) mProductSearchResult.getRefinements().get(position));
    }

    @Override
    public int getItemCount() {
        if (mProductSearchResult.getRefinements() == null) {
            return 0;
        } else {
            return mProductSearchResult.getRefinements().size();
        }
    }

}
