/*
 * Footer row of a story list that reports taps on its browse-more view to an optional listener.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvevex.R;

public class BrowseMoreStoriesFooterViewHolder extends RecyclerView.ViewHolder {

	private BrowseMoreClickListener mListener;

	public static BrowseMoreStoriesFooterViewHolder inflate(ViewGroup parent, BrowseMoreClickListener listener) {
		final View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_browse_more_stories, parent, false);

		return new BrowseMoreStoriesFooterViewHolder(view, listener);
	}

	/**
	 * The listener may be null; taps are then ignored by onBrowseMoreClick.
	 */
	public BrowseMoreStoriesFooterViewHolder(View itemView, BrowseMoreClickListener listener) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		mListener = listener;
	}

	@OnClick(R.id.browse_more_stories)
	void onBrowseMoreClick() {
		if (mListener != null) {
			mListener.onBrowseMoreClicked();
		}
	}

	/**
	 * Implemented by the owner of the list to react when the footer is tapped.
	 */
	public interface BrowseMoreClickListener {
		void onBrowseMoreClicked();
	}

}
