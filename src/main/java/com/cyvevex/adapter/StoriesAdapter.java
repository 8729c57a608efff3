/*
 * Shows StoryContent items in a RecyclerView with one loading footer after them, and reports taps
 * on a story to the Callback given at construction. Type 0 rows are stories and type 1 is the
 * footer at index mStories.size(), so getItemCount is one more than the story count. A single
 * click listener serves all story rows: onBindViewHolder tags each row's view with its story and
 * the listener reads the tag back. addAll appends pages and announces only the inserted range, and
 * setLoadingMore rebinds the footer alone.
 */
package com.cyvevex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.model.StoryContent;
import com.cyvevex.viewHolder.LoadingMoreViewHolder;
import com.cyvevex.viewHolder.StoryContentViewHolder;

import java.util.ArrayList;
import java.util.Collection;

public class StoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private ArrayList<StoryContent> mStories = new ArrayList<>();
  private boolean mLoadingMore = false;
  private Callback mCallback;

  public StoriesAdapter(Callback callback) {
    super();
    mCallback = callback;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:
        RecyclerView.ViewHolder viewHolder = StoryContentViewHolder.inflate(parent, null);
        viewHolder.itemView.setOnClickListener(mOnItemClickListener);
        return viewHolder;
      case 1:
        return LoadingMoreViewHolder.inflate(parent);
      default:
        throw new IllegalStateException("I dunno what to do here");
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof StoryContentViewHolder) {
      ((StoryContentViewHolder) holder).bind(mStories.get(position));
      // The tag is set on every bind because holders are reused for other positions.
      holder.itemView.setTag(mStories.get(position));
    } else if (holder instanceof LoadingMoreViewHolder) {
      ((LoadingMoreViewHolder) holder).bind(mLoadingMore);
    }
  }

  @Override
  public int getItemCount() {
    return mStories.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // With 5 stories, position 5 is the footer.
    if (position == mStories.size()) {
      return 1;
    }
    return 0;
  }

  public void addAll(Collection<StoryContent> stories) {
    int size = mStories.size();
    mStories.addAll(stories);
    // Appending 10 stories to 5 announces positions 5 to 14, and the footer moves from 5 to 15.
    notifyItemRangeInserted(size, stories.size());
  }

  public void setLoadingMore(boolean loading) {
    mLoadingMore = loading;
    // After addAll, this index is the footer's new position.
    notifyItemChanged(mStories.size());
  }

  public interface Callback {
    void onStoryClicked(StoryContent storyContent);
  }

  private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      StoryContent storyContent = (StoryContent) view.getTag();
      mCallback.onStoryClicked(storyContent);
    }
  };
}
