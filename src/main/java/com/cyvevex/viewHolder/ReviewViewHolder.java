/*
 * Shows one review: star rating, reviewer nickname and location, headline, comments, and a badge
 * shown only for verified reviewers. bind reads everything from the review's metrics, details and
 * badges.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvevex.R;

import io.getpivot.powerreviews.model.Review;

public class ReviewViewHolder extends ButterKnifeHolder<Review>
{
    @BindView(R.id.rating_bar)
    RatingBar   mRatingBar;
    @BindView(R.id.text_username)
    TextView    mUsername;
    @BindView(R.id.text_location)
    TextView    mLocation;
    @BindView(R.id.title)
    TextView    mTitle;
    @BindView(R.id.text_comments)
    TextView    mComments;
    @BindView(R.id.reviewer_type_badge)
    ViewGroup   mReviewerTypeBadge;

    public static ReviewViewHolder inflate(ViewGroup parent)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_review, parent, false);
        return new ReviewViewHolder(view);
    }

    public ReviewViewHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void bind(int position, Review review)
    {
        // getMetrics, getDetails and getBadges must not return null, since none of them is checked
        // here.
        mRatingBar.setRating(review.getMetrics().getRating());
        mUsername.setText(review.getDetails().getNickname());
        mLocation.setText(review.getDetails().getLocation());
        mTitle.setText(review.getDetails().getHeadline());
        mComments.setText(review.getDetails().getComments());
        // GONE, not INVISIBLE, so a hidden badge takes no space; setting both states on each bind
        // clears a recycled row's last state.
        mReviewerTypeBadge.setVisibility(review.getBadges().isVerifiedReviewer() ? View.VISIBLE : View.GONE);
    }
}
