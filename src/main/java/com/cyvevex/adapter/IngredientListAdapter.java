/*
 * Shows a list of ingredients with one extra header row at position 0, which pushes every
 * ingredient down by one. The view type, item count and get() all use that same offset, so
 * position 0 has no item and position n reads stored item n-1.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.alexgwyn.recyclerviewsquire.ClickableViewHolder;
import com.cyvevex.model.IngredientContent;
import com.cyvevex.viewHolder.IngredientListViewHolder;
import com.cyvevex.viewHolder.IngredientsHeaderViewHolder;

public class IngredientListAdapter extends ClickableArrayAdapter<IngredientContent, ClickableViewHolder> {


    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? IngredientsHeaderViewHolder.inflate(parent) : IngredientListViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        // The header holder is left unbound, since get(0) returns null.
        if (holder instanceof IngredientListViewHolder) {
            super.onBindViewHolder(holder, position);
            ((IngredientListViewHolder)holder).bind(position, get(position));
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public IngredientContent get(int position) {
        return position == 0 ? null : super.get(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }
}
