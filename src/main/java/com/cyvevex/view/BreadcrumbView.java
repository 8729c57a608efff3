/*
 * Shows a horizontal RecyclerView row of breadcrumb labels backed by a stack of T objects. addAll
 * pushes the objects onto mObjectStack and their convertToString labels into the adapter in the
 * same order, so adapter position i matches stack element i. clear empties both. Tapping a label
 * looks up the object at that position and reports it, with the stack size, to the listener. The
 * divider after the last label is hidden.
 */
package com.cyvevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.R;
import com.cyvevex.viewHolder.ButterKnifeHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Stack;

public class BreadcrumbView<T> extends RecyclerView {
    public interface BreadCrumbClickedListener<T> {
        /**
         * For example, tapping the first of three crumbs gives position 0, size 3 and the first
         * object.
         */
        void onBreadCrumbClicked(int position, int size, T object);
    }
    protected static class BreadCrumbHolder extends ButterKnifeHolder<String> {
        public static BreadCrumbHolder inflate(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.view_listview_square, parent, false);
            return new BreadCrumbHolder(view);
        }
        public BreadCrumbHolder(View itemView) {
            super(itemView);
            setClickableView(mBreadCrumb);
        }
        @BindView(R.id.txt_square_text) TextView mBreadCrumb;
        @BindView(R.id.divider) @Nullable View mDivider;

        /**
         * Hiding the divider on the last crumb avoids a trailing separator; a layout without a
         * divider skips this.
         */
        public void bind(int position, String text, boolean isLast) {
            mBreadCrumb.setText(text);

            if (mDivider != null) {
                if (isLast) {
                    mDivider.setVisibility(View.GONE);
                } else {
                    mDivider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private static class BreadCrumbAdapter extends ClickableArrayAdapter<String, BreadCrumbHolder> {

        @Override
        public BreadCrumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return BreadCrumbHolder.inflate(parent);
        }

        @Override
        public void onBindViewHolder(BreadCrumbHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // isLast is true only for the final item, e.g. position 2 when there are three.
            holder.bind(position, get(position), getItemCount() - 1 == position);
        }

        @Override
        public void addAll(Collection<String> objects) {
            super.addAll(objects);
            notifyDataSetChanged();
        }
    }

    private BreadCrumbAdapter mBreadCrumbAdapter;
    /**
     * Holds the original objects in display order; accessed by index as a list, not popped.
     */
    private Stack<T> mObjectStack = new Stack<>();
    private BreadCrumbClickedListener<T> mBreadCrumbClickedListener;
    private ClickableArrayAdapter.OnItemClickListener<String> mOnItemClickListener = new ClickableArrayAdapter.OnItemClickListener<String>() {
        @Override
        public void onItemClicked(ClickableArrayAdapter adapter, View view, int position) {
            // Depends on stack and adapter holding the same items in the same order; a position
            // past the stack throws.
            T object = mObjectStack.get(position);
            // The listener is optional; without one, clicks do nothing.
            if (mBreadCrumbClickedListener != null) {
                mBreadCrumbClickedListener.onBreadCrumbClicked(position, mObjectStack.size(), object);
            }
        }
    };

    /**
     * Override to change label text; the default calls toString, so a null element throws
     * NullPointerException.
     */
    public String convertToString(T object) {
        return object.toString();
    }

    private void init() {
        mBreadCrumbAdapter = new BreadCrumbAdapter();
        mBreadCrumbAdapter.setOnItemClickListener(mOnItemClickListener);

        // Not reversed, so the first crumb sits at the start of the row.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(mBreadCrumbAdapter);
    }

    public void clear() {
        mObjectStack.clear();
        mBreadCrumbAdapter.clear();
    }

    public void addAll(Collection<T> objects) {
        // The stack is filled before the adapter, keeping both in the same order.
        mObjectStack.addAll(objects);
        ArrayList<String> conversion = new ArrayList<>();

        for (T object : objects) {
            conversion.add(convertToString(object));
        }

        mBreadCrumbAdapter.addAll(conversion);
        // Scrolls to the newest crumb; Math.max keeps the target at 0 when the adapter is empty,
        // e.g. after adding an empty collection to an empty view.
        scrollToPosition(Math.max(0, mBreadCrumbAdapter.getItemCount() - 1));
    }

    public int getSize() {
        return mObjectStack.size();
    }

    public ArrayList<T> getBreadCrumbs() {
        // Returns a copy, so changing the list does not alter the crumbs.
        return new ArrayList<>(mObjectStack);
    }
    public void setBreadCrumbClickedListener(BreadCrumbClickedListener<T> breadCrumbClickedListener) {
        mBreadCrumbClickedListener = breadCrumbClickedListener;
    }

    public BreadcrumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the only constructor, so the adapter and layout manager exist before any other
        // method runs.
        init();
    }
}
