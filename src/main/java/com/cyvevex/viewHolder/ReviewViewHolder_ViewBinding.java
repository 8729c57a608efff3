/*
 * Sets the holder's rating bar, text fields and badge group from their view ids, and clears them
 * on unbind.
 */
package com.cyvevex.viewHolder;

import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ReviewViewHolder_ViewBinding<T extends ReviewViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, if the view is missing or is not of the expected type;
   * the badge only needs to be a ViewGroup.
   */
  public ReviewViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRatingBar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mUsername = finder.findRequiredViewAsType(source, R.id.text_username, "field 'mUsername'", TextView.class);
    target.mLocation = finder.findRequiredViewAsType(source, R.id.text_location, "field 'mLocation'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mComments = finder.findRequiredViewAsType(source, R.id.text_comments, "field 'mComments'", TextView.class);
    target.mReviewerTypeBadge = finder.findRequiredViewAsType(source, R.id.reviewer_type_badge, "field 'mReviewerTypeBadge'", ViewGroup.class);
  }

  /**
   * Nulls each of the six fields and then target, so unbinding twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRatingBar = null;
    target.mUsername = null;
    target.mLocation = null;
    target.mTitle = null;
    target.mComments = null;
    target.mReviewerTypeBadge = null;

    this.target = null;
  }
}
