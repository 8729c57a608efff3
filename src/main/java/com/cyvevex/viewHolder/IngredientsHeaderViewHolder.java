/*
 * Inflates the fixed ingredients header layout into a clickable holder. The holder has no fields
 * and no bind step, so the row shows only what the layout itself defines.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.ClickableViewHolder;

public class IngredientsHeaderViewHolder extends ClickableViewHolder {

    public static IngredientsHeaderViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_ingredients, parent, false);
        return new IngredientsHeaderViewHolder(view);
    }

    public IngredientsHeaderViewHolder(View itemView) {
        super(itemView);
    }

}
