/*
 * Shows one story card with an image, a title and a scrim, and passes taps on the row to a
 * StoryClickListener. bind stores the story so that the click handler reports the story currently
 * shown. The listener is set once at construction and may be null, in which case taps are ignored.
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

public class StoryViewHolder extends RecyclerView.ViewHolder {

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
   * Holds the story from the latest bind. It stays null until bind runs, so a tap before that
   * would pass null.
   */
  private StoryContent mStory;

  private StoryViewHolder.StoryClickListener mListener;

  public static StoryViewHolder inflate(ViewGroup parent, StoryViewHolder.StoryClickListener listener) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.list_item_story, parent, false);
    return new StoryViewHolder(view, listener);
  }

  private StoryViewHolder(View itemView, StoryViewHolder.StoryClickListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    mListener = listener;
  }

  public void bind(StoryContent story) {
    mStory = story;
    mTitle.setText(story.getName());
    // A banner gets loaded under a translucent black scrim. Without one, no image is loaded and
    // the scrim is made solid black.
    if (story.getArticleBanner() != null) {
      mImage.loadImage(story.getArticleBanner());
      mScrim.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.black_translucent));
    } else {
      mScrim.setBackgroundColor(Color.BLACK);
    }
  }

  /**
   * This handler is triggered through the binding's debouncing listener on the root view.
   */
  @OnClick(R.id.root)
  void onRootClick() {
    if (mListener != null) {
      mListener.onStoryClicked(mStory);
    }
  }
}
