/*
 * Shows one refinement group: a title and a nested two-column grid of its values. The constructor
 * sets up the grid once. Each bind replaces the grid's adapter with a new
 * ProductRefinementValueAdapter for the given search result and refinement.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.adapter.ProductRefinementValueAdapter;
import com.cyvevex.R;

import io.getpivot.demandware.api.result.ProductSearchResult;
import io.getpivot.demandware.model.ProductSearchRefinement;

import java.util.Arrays;

public class ProductRefinementViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Attribute ids checked in bind; when a refinement's attribute id is in this array (here only
     * "price"), the adapter's last argument is true, and otherwise false.
     */
    private static String[] EXCLUSIVE_SELECTION_REFINEMENT_ATTRIBUTE_IDS = {"price"};

    @BindView(R.id.title)
    public TextView     title;
    @BindView(R.id.list)
    public RecyclerView list;

    public static ProductRefinementViewHolder inflate(ViewGroup parent)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_refinement_group, parent, false);
        return new ProductRefinementViewHolder(view);
    }

    public ProductRefinementViewHolder(View rootView)
    {
        super(rootView);
        ButterKnife.bind(this, rootView);
        list.setLayoutManager(new GridLayoutManager(rootView.getContext(), 2));
        // With nested scrolling off, the inner grid does not take scroll gestures from the outer
        // list that holds it.
        list.setNestedScrollingEnabled(false);
    }

    public void bind(ProductSearchResult productSearchResult, ProductSearchRefinement refinement)
    {
        title.setText(refinement.getLabel());
        // A new adapter on each bind means a recycled holder never keeps the values of the
        // previous refinement.
        list.setAdapter(new ProductRefinementValueAdapter(
                productSearchResult,
                refinement,
                refinement.getValues(),
                Arrays.asList(EXCLUSIVE_SELECTION_REFINEMENT_ATTRIBUTE_IDS).contains(refinement.getAttributeId())
        ));
    }
}
