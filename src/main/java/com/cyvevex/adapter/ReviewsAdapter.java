/*
 * Shows a growing list of PowerReviews Review objects followed by one footer row whose holder
 * shows whether more reviews are loading. View type 0 is a review and type 1 is the footer, which
 * sits at index mReviews.size(). getItemCount adds one for the footer, so even an empty list has
 * one row. Callers append pages with addAll and toggle the footer with setLoading.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.viewHolder.LoadingMoreViewHolder;
import com.cyvevex.viewHolder.ReviewViewHolder;

import io.getpivot.powerreviews.model.Review;

import java.util.ArrayList;
import java.util.Collection;

public class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private ArrayList<Review> mReviews = new ArrayList<>();
  private boolean mLoadingMore = false;

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:
        return ReviewViewHolder.inflate(parent);
      case 1:
        return LoadingMoreViewHolder.inflate(parent);
      default:
        throw new IllegalStateException("No idea how to handle type " + viewType);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ReviewViewHolder) {
      ((ReviewViewHolder) holder).bind(position, mReviews.get(position));
    } else if (holder instanceof LoadingMoreViewHolder) {
      ((LoadingMoreViewHolder) holder).bind(mLoadingMore);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // With 3 reviews, positions 0 to 2 are type 0 and position 3 is the footer.
    if (position == mReviews.size()) {
      return 1;
    }
    return 0;
  }

  @Override
  public int getItemCount() {
    return mReviews.size() + 1;
  }

  public void addAll(Collection<Review> reviews) {
    int previousCount = mReviews.size();
    mReviews.addAll(reviews);
    // Redraws every row rather than only the appended range.
    notifyDataSetChanged();
  }

  public void setLoading(boolean isLoading) {
    mLoadingMore = isLoading;
    // The footer's index equals the review count, so only that one row is rebound.
    notifyItemChanged(mReviews.size());
  }

  public int getNumberOfReviews() {
    // Excludes the footer row, unlike getItemCount.
    return mReviews.size();
  }
}
