/*
 * Orders fill positions 0 to size-1, and the last position is always the loading footer, so the
 * list has one row even when there are no orders. View type 0 is an order row wired to the
 * callback and type 1 is the footer. addAll appends and notifies only the new range, replaceAll
 * swaps the whole list, and setLoading rebinds just the footer. Stable ids come from order
 * numbers, with -1 kept for the footer.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.viewHolder.LoadingMoreViewHolder;
import com.cyvevex.viewHolder.OrderViewHolder;

import io.getpivot.demandware.model.Order;

import java.util.ArrayList;

/**
 * 
 * Adapter for display a list  orders with an 
 * extra item for loading more items.
 * 
 *
 */
public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Order> mOrders;
    private boolean mIsLoading;
    private Callback mOrderViewCallback;

    public OrderAdapter(Callback callback) {
        mOrderViewCallback = callback;
        mOrders = new ArrayList<Order>();
        setHasStableIds(true);
    }

    /**
     * Simple callback interface so we can forward click events on orders.
     */
    public interface Callback {
        void onOrderClicked(Order order, OrderViewHolder holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                OrderViewHolder holder = OrderViewHolder.inflate(parent);
                holder.setOrderViewCallback(mOrderViewCallback);
                return holder;
            case 1:
                return LoadingMoreViewHolder.inflate(parent);
        }
        throw new IllegalStateException("Unknown view type");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderViewHolder) {
            ((OrderViewHolder)holder).bind(position, mOrders.get(position));
        } else if (holder instanceof LoadingMoreViewHolder) {
            ((LoadingMoreViewHolder)holder).bind(mIsLoading);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the position equal to the order count; for example, with 3 orders it
        // is at position 3.
        return position == mOrders.size() ? 1 : 0;
    }

    public int getOrdersCount() {
        return mOrders.size();
    }

    @Override
    public int getItemCount() {
        return 1 + mOrders.size();
    }

    @Override
    public long getItemId(int position) {
        // Hashing the order number lets each order keep its id when rows are inserted before it.
        return position == mOrders.size()
                ? -1 //Footer view
                : mOrders.get(position).getOrderNo().hashCode();
    }

    public void addAll(ArrayList<Order> orders) {
        // The inserted range starts where the footer was; for example, 5 orders plus 3 new ones
        // notifies positions 5 to 7 and moves the footer to 8.
        int start = mOrders.size();
        mOrders.addAll(orders);
        notifyItemRangeInserted(start, orders.size());
    }

    public void replaceAll(ArrayList<Order> orders) {
        mOrders = orders;
        notifyDataSetChanged();
    }

    public void setLoading(boolean isLoading) {
        mIsLoading = isLoading;
        notifyItemChanged(mOrders.size());
    }
}
