/*
 * Shows featured topics as toggle buttons, and keeps the set of selected topics apart from the
 * list itself. A tap does not change that set: it asks the Callback to select or deselect the
 * topic and rebinds the tapped row. The row therefore shows the new state only once
 * setSelectedValues has been called with an updated set.
 */
package com.cyvevex.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.ArrayAdapter;
import com.cyvevex.R;
import com.cyvevex.viewHolder.FeaturedTopicViewHolder;

import io.getpivot.demandware.model.ContentSearchRefinementValue;

import java.util.HashSet;

public class FeaturedTopicsAdapter extends ArrayAdapter<ContentSearchRefinementValue, FeaturedTopicViewHolder> {
    private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Value and position come from the tags that onBindViewHolder sets on the item view,
            // so the button's parent must be that item view.
            ContentSearchRefinementValue topic = (ContentSearchRefinementValue) ((View) view.getParent()).getTag();
            //noinspection ConstantConditions
            int position = (int) ((View) view.getParent()).getTag(R.id.tag);

            // Whether to select or deselect is decided from the adapter's own set, not from the
            // button's state.
            if (mSelectedTopics.contains(topic)) {
                mCallback.onValueDeselected(topic);
            } else {
                mCallback.onValueSelected(topic);
            }

            notifyItemChanged(position);
        }
    };

    private Callback mCallback;
    private HashSet<ContentSearchRefinementValue> mSelectedTopics;

    public FeaturedTopicsAdapter(Callback callback) {
        mCallback = callback;
        mSelectedTopics = new HashSet<>();
    }

    @Override
    public FeaturedTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeaturedTopicViewHolder holder = FeaturedTopicViewHolder.inflate(parent);
        holder.button.setOnClickListener(mOnItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(FeaturedTopicViewHolder holder, int position) {
        ContentSearchRefinementValue value = get(position);
        holder.bind(value, mSelectedTopics.contains(value));
        holder.itemView.setTag(value);
        // The position is stored at bind time so the click listener can rebind just this row.
        holder.itemView.setTag(R.id.tag, position);
    }

    public void setSelectedValues(HashSet<ContentSearchRefinementValue> selectedValues) {
        mSelectedTopics.clear();
        // The given set is copied in, so later changes to the caller's set have no effect until
        // this is called again.
        mSelectedTopics.addAll(selectedValues);
        notifyDataSetChanged();
    }

    public interface Callback {
        void onValueSelected(ContentSearchRefinementValue value);
        void onValueDeselected(ContentSearchRefinementValue value);
    }
}
