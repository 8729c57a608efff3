/*
 * Lists the values of one content search refinement as checkable rows, while checked state lives
 * in the shared TopicRefinementHelper rather than in the adapter. The adapter's own value list is
 * filled only once, at construction, from the helper. Each row reports a check change through
 * mCheckChangeCallback, which records it in the helper. onBindViewHolder then reads isSelected
 * back from the helper, so the helper is the single source of which rows show as checked.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.util.TopicRefinementHelper;
import com.cyvevex.viewHolder.ContentRefinementValueViewHolder;

import io.getpivot.demandware.model.ContentSearchRefinement;
import io.getpivot.demandware.model.ContentSearchRefinementValue;

import java.util.ArrayList;

public class ContentRefinementValueAdapter extends RecyclerView.Adapter<ContentRefinementValueViewHolder> {
    private TopicRefinementHelper mTopicRefinementHelper;
    private ContentSearchRefinement mSearchRefinement;
    private ArrayList<ContentSearchRefinementValue> mRefinementValues;
    private Boolean mIsExclusive;

    /**
     * In exclusive mode, checking a value first clears every selection of this refinement from the
     * helper and redraws all rows, then records the new value, so only that value stays selected;
     * unchecking never touches other values.
     */
    private final Callback mCheckChangeCallback = new Callback() {
        @Override
        public void onCheckChanged(ContentSearchRefinementValue refinementValue, boolean isChecked) {
            if (mIsExclusive && isChecked) {
                //remove other selections if this is exclusive
                mTopicRefinementHelper.clearSelectionsFromRefinement(mSearchRefinement);
                notifyDataSetChanged();
            }

            if (isChecked) {
                mTopicRefinementHelper.addSelectedValue(refinementValue);
            } else {
                mTopicRefinementHelper.removeSelectedValue(refinementValue);
            }
        }
    };

    public ContentRefinementValueAdapter(TopicRefinementHelper topicRefinementHelper, ContentSearchRefinement searchRefinement, boolean isExclusive) {
        mRefinementValues = new ArrayList<>();

        mTopicRefinementHelper = topicRefinementHelper;
        mSearchRefinement = searchRefinement;
        mIsExclusive = isExclusive;

        mRefinementValues.addAll(topicRefinementHelper.getSearchRefinementValues(searchRefinement));
    }

    @Override
    public ContentRefinementValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder shares the same callback, so all rows report to the same helper.
        return ContentRefinementValueViewHolder.inflate(parent, mCheckChangeCallback, mIsExclusive);
    }

    @Override
    public void onBindViewHolder(ContentRefinementValueViewHolder holder, int position) {
        ContentSearchRefinementValue refinementValue = mRefinementValues.get(position);
        // Checked state is read from the helper at bind time, so rows redrawn after an exclusive
        // clear show the cleared state.
        holder.bind(refinementValue, mTopicRefinementHelper.isSelected(refinementValue));
    }

    @Override
    public int getItemCount() {
        return mRefinementValues.size();
    }

    public interface Callback {
        void onCheckChanged(ContentSearchRefinementValue refinementValue, boolean isChecked);
    }
}
