package com.cyvevex.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class HomeScreenPromoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Filled only through the generated binding.
     */
    @BindView(2131296790) public View progress;
    protected HomeScreenPromoViewHolder() {
        super(null);
    }
}
