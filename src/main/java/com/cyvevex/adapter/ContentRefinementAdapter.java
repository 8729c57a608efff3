/*
 * Lists the refinements known to a TopicRefinementHelper, one row per refinement, and gives that
 * same helper to every view holder. The list is taken once, at construction, from the keys of the
 * helper's refinements map. Later changes to that map do not appear, and row order follows the
 * map's key order.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.util.TopicRefinementHelper;
import com.cyvevex.viewHolder.ContentRefinementViewHolder;

import io.getpivot.demandware.model.ContentSearchRefinement;

import java.util.ArrayList;

public class ContentRefinementAdapter
        extends RecyclerView.Adapter<ContentRefinementViewHolder> {

    private ArrayList<ContentSearchRefinement> mSearchRefinements = new ArrayList<>();
    /**
     * Protected, so subclasses can reach the same helper.
     */
    protected TopicRefinementHelper mTopicRefinementHelper;

    public ContentRefinementAdapter(TopicRefinementHelper helper) {
        mTopicRefinementHelper = helper;
        // Copies the key set into a list so rows can be fetched by position.
        mSearchRefinements.addAll(helper.getRefinements().keySet());
    }

    @Override
    public ContentRefinementViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return ContentRefinementViewHolder.inflate(viewGroup, mTopicRefinementHelper);
    }

    @Override
    public void onBindViewHolder(ContentRefinementViewHolder viewHolder, int position) {
        ContentSearchRefinement refinement = mSearchRefinements.get(position);
        viewHolder.bind(refinement);
    }

    @Override
    public int getItemCount() {
        return mSearchRefinements.size();
    }
}
