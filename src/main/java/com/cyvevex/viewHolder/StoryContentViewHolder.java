/*
 * Shows one story card with an image, a title and a scrim, and passes taps on the row to a
 * StoryClickListener. bind stores the story so that the click handler reports whichever story is
 * currently shown. The listener is fixed at construction and may be null, in which case taps do
 * nothing.
 */
package com.cyvevex.viewHolder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvevex.model.StoryContent;
import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

public class StoryContentViewHolder extends RecyclerView.ViewHolder {

  public interface StoryClickListener {
    void onStoryClicked(StoryContent story);
  }

  @BindView(R.id.image)
  LoaderImageView mImage;

  @BindView(R.id.scrim)
  View mScrim;

  @BindView(R.id.title)
  TextView mTitle;

  /**
   * Holds the story from the latest bind. It is null until the first bind, so a tap before binding
   * would pass null to the listener.
   */
  private StoryContent mStory;

  private StoryContentViewHolder.StoryClickListener mListener;

  public static StoryContentViewHolder inflate(ViewGroup parent, StoryContentViewHolder.StoryClickListener listener) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.list_item_story, parent, false);
    return new StoryContentViewHolder(view, listener);
  }

  private StoryContentViewHolder(View itemView, StoryContentViewHolder.StoryClickListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    mListener = listener;
  }

  public void bind(StoryContent story) {
    mStory = story;
    mTitle.setText(story.getName());
    // With a banner, the image is loaded and the scrim gets the translucent black colour. Without
    // a banner, no image is loaded and the scrim is set to solid black.
    if (story.getArticleBanner() != null) {
      mImage.loadImage(story.getArticleBanner());
      mScrim.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.black_translucent));
    } else {
      mScrim.setBackgroundColor(Color.BLACK);
    }
  }

  /**
   * The click is wired to the root view through the binding's debouncing listener, not through a
   * listener set in this class.
   */
  @OnClick(R.id.root)
  void onRootClick() {
    if (mListener != null) {
      mListener.onStoryClicked(mStory);
    }
  }
}
