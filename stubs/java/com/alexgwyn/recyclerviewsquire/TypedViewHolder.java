// Stands in for recyclerviewsquire's TypedViewHolder: a clickable view holder bound to one typed item.
package com.alexgwyn.recyclerviewsquire;

import android.view.View;

public class TypedViewHolder<T> extends ClickableViewHolder {
    public TypedViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(int position, T item) {
    }
}
