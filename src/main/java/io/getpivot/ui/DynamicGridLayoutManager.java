/*
 * Recomputes the span count just before each child layout, from the list's inner width and a
 * minimum column width read from a dimension resource. It keeps its current count, one at first,
 * until both values are known.
 */
package io.getpivot.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager whose column count is the list's width divided by a minimum column width, at
 * least one.
 */
public class DynamicGridLayoutManager extends GridLayoutManager {

    private final Context mContext;
    private int mMinimumWidth;

    public DynamicGridLayoutManager(Context context) {
        super(context, 1);
        mContext = context;
    }

    public void setMinimumWidthDimension(int dimenRes) {
        mMinimumWidth = mContext.getResources().getDimensionPixelSize(dimenRes);
        requestLayout();
    }

    public int getNumColumns() {
        return getSpanCount();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (mMinimumWidth > 0 && width > 0) {
            // Integer division rounds down. For example, 1000 px with a 300 px minimum gives 3
            // columns of about 333 px each, and anything under 600 px gives 1.
            int columns = Math.max(1, width / mMinimumWidth);
            // Changing the span count makes the grid lay out again, so it is only set when the
            // count actually changes.
            if (columns != getSpanCount()) {
                setSpanCount(columns);
            }
        }
        super.onLayoutChildren(recycler, state);
    }
}
