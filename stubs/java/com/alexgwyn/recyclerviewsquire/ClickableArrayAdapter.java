// Stands in for recyclerviewsquire's ClickableArrayAdapter: an ArrayAdapter that reports clicks on each holder's clickable view.
package com.alexgwyn.recyclerviewsquire;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ClickableArrayAdapter<T, VH extends ClickableViewHolder> extends ArrayAdapter<T, VH> {
    public interface OnItemClickListener<T> {
        void onItemClicked(ClickableArrayAdapter<T, ?> adapter, View view, int position);
    }

    private OnItemClickListener<T> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.getClickableView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside a RecyclerView (e.g. an adapter layout) the holder has no adapter position.
                int current = holder.getAdapterPosition();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(ClickableArrayAdapter.this, view,
                            current == RecyclerView.NO_POSITION ? position : current);
                }
            }
        });
    }
}
