/*
 * Shows product list links as clickable rows; each bind first runs the base clickable adapter's
 * binding, then gives the holder its position and link.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.viewHolder.ProductListViewHolder;

import io.getpivot.demandware.model.ProductListLink;

public class ProductListAdapter extends ClickableArrayAdapter<ProductListLink, ProductListViewHolder> {

	public ProductListAdapter() {
        super();
	}

	@Override
	public ProductListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return ProductListViewHolder.inflate(parent);
	}

    @Override
    public void onBindViewHolder(ProductListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
	    holder.bind(position, get(position));
    }
}
