// Stands in for recyclerviewsquire's ClickableViewHolder: a view holder with a clickable view (the item view by default).
package com.alexgwyn.recyclerviewsquire;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ClickableViewHolder extends RecyclerView.ViewHolder {
    private View mClickableView;

    public ClickableViewHolder(View itemView) {
        super(itemView);
        mClickableView = itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public View getItemView() {
        return itemView;
    }

    public void setClickableView(View view) {
        mClickableView = view;
    }

    View getClickableView() {
        return mClickableView;
    }
}
