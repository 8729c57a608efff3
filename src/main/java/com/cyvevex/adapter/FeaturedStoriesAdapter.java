/*
 * Shows story rows followed by a single browse-more footer, and shows nothing at all when there
 * are no stories. Story rows are bound from the list by position. The footer has no data to bind
 * and reports clicks through the listener it was inflated with.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.model.StoryContent;
import com.cyvevex.viewHolder.BrowseMoreStoriesFooterViewHolder;
import com.cyvevex.viewHolder.StoryViewHolder;

import java.util.ArrayList;
import java.util.Collection;

public class FeaturedStoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BrowseMoreStoriesFooterViewHolder.BrowseMoreClickListener mBrowseMoreClickListener;
    private StoryViewHolder.StoryClickListener mStoryClickListener;
    private ArrayList<StoryContent> mStories;

    public FeaturedStoriesAdapter(BrowseMoreStoriesFooterViewHolder.BrowseMoreClickListener browseMoreClickListener, StoryViewHolder.StoryClickListener storyClickListener) {
        mBrowseMoreClickListener = browseMoreClickListener;
        mStoryClickListener = storyClickListener;
        mStories = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: return StoryViewHolder.inflate(parent, mStoryClickListener);
            case 2: return BrowseMoreStoriesFooterViewHolder.inflate(parent, mBrowseMoreClickListener);
            default: throw new IllegalArgumentException("Invalid view type: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoryViewHolder) {
            ((StoryViewHolder) holder).bind(mStories.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // With no stories the footer is hidden as well; with 4 stories the count is 5 and position
        // 4 is the footer.
        return mStories.size() == 0 ? 0 : mStories.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? 2 : 1;
    }

    public boolean isFooter(int position) {
        // Any position at or past the story count counts as the footer; given the item count, that
        // is only the position equal to the count.
        return position >= mStories.size();
    }

    public void clearAndFill(Collection<StoryContent> stories) {
        mStories.clear();
        // The stories collection must not be null, since ArrayList.addAll throws on null.
        mStories.addAll(stories);
        notifyDataSetChanged();
    }
}
