/*
 * Shows a list of categories, one row each, passing each row its position along with the category.
 * Click handling comes from the ClickableArrayAdapter base.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.model.overrides.LushCategory;
import com.cyvevex.viewHolder.CategoryViewHolder;

public class CategoryAdapter extends ClickableArrayAdapter<LushCategory, CategoryViewHolder> {

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return CategoryViewHolder.inflate(viewGroup);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder viewHolder, int position) {
        // Called before the holder's own bind so the base class's handling still runs for every
        // row.
        super.onBindViewHolder(viewHolder, position);
        LushCategory category = get(position);
        viewHolder.bind(position, category);
    }
}
