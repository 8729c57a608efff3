/*
 * Displays the currently applied content-search refinement values as rows, and a tap anywhere on a
 * row reports that value to the callback for removal. The value is stored as the row view's tag
 * when bound. The shared click listener reads it back from that tag.
 */
package com.cyvevex.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.ArrayAdapter;
import com.cyvevex.viewHolder.AppliedRefinementsViewHolder;

import io.getpivot.demandware.model.ContentSearchRefinementValue;

public class AppliedRefinementsAdapter extends ArrayAdapter<ContentSearchRefinementValue, AppliedRefinementsViewHolder> {
    private View.OnClickListener mOnRemoveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ContentSearchRefinementValue value = (ContentSearchRefinementValue) view.getTag();
            mCallback.onRemoveClicked(value);
        }
    };

    private Callback mCallback;

    public AppliedRefinementsAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public AppliedRefinementsViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        AppliedRefinementsViewHolder viewHolder = AppliedRefinementsViewHolder.inflate(viewGroup);
        // The whole row, not a child button, receives the remove click.
        viewHolder.itemView.setOnClickListener(mOnRemoveClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AppliedRefinementsViewHolder viewHolder, int position) {
        ContentSearchRefinementValue value = get(position);
        // Passes false for every row; unlike the address list, this adapter keeps no selection
        // state.
        viewHolder.bind(value, false);
        // Set after bind on each rebind, so a recycled row reports the value it now shows.
        viewHolder.itemView.setTag(value);
    }

    public interface Callback {
        void onRemoveClicked(ContentSearchRefinementValue value);
    }
}
