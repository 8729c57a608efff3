/*
 * Shows each ingredient in a single row type; each bind first runs the base clickable adapter's
 * binding, then passes the holder its position and item.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.model.IngredientContent;
import com.cyvevex.viewHolder.IngredientViewHolder;

public class IngredientsAdapter extends ClickableArrayAdapter<IngredientContent, IngredientViewHolder> {

    @Override
    public IngredientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return IngredientViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(IngredientViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(position, get(position));
    }

}
