/*
 * Calls the subclass's loadMore whenever a scroll leaves the last laid-out child within five items
 * of the adapter's end.
 */
package com.cyvevex.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private int mLoadMoreAmount = 5;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (recyclerView.getChildCount() > 0) {
            View lastItemView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            int position = recyclerView.getChildAdapterPosition(lastItemView);
            int totalItemCount = recyclerView.getAdapter().getItemCount();

            // With 40 items and the last child at 36, 40 - 36 = 4 <= 5, so loadMore runs, and runs
            // again on each scroll while this holds.
            if (totalItemCount - position <= mLoadMoreAmount) loadMore();
        }
    }


    public abstract void loadMore();

}
