/*
 * Lists a customer's addresses, with a loading row added at the end while more are being fetched.
 * Each address row is tagged with its address so the shared click listener can report it to the
 * Listener. The same Listener is also handed to each address holder. The private list changes only
 * through the methods below, and each one sends the matching insert, remove or full-refresh
 * notification, which keeps the rows in step.
 */
package com.cyvevex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.viewHolder.CustomerAddressViewHolder;
import com.cyvevex.viewHolder.LoadingMoreViewHolder;

import io.getpivot.demandware.model.Address;
import io.getpivot.demandware.model.CustomerAddress;

import java.util.ArrayList;
import java.util.Collection;

public class CustomerAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The tag is set in onBindViewHolder on address rows only; the loading row gets no click
     * listener.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CustomerAddress address = (CustomerAddress) view.getTag();
            mListener.onAddressClicked(address);
        }
    };

    private Listener mListener;
    private ArrayList<CustomerAddress> mCustomerAddresses;
    private boolean mIsLoading;

    public CustomerAddressAdapter(Listener listener) {
        mCustomerAddresses = new ArrayList<>();
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                RecyclerView.ViewHolder holder = CustomerAddressViewHolder.inflate(parent, mListener);
                holder.itemView.setOnClickListener(mOnClickListener);
                return holder;
            case 1: return LoadingMoreViewHolder.inflate(parent);
        }

        throw new IllegalStateException("Unknown view type");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerAddressViewHolder) {
            CustomerAddress address = mCustomerAddresses.get(position);
            ((CustomerAddressViewHolder) holder).bind(address);
            holder.itemView.setTag(address);
        } else if (holder instanceof LoadingMoreViewHolder) {
            ((LoadingMoreViewHolder) holder).bind(mIsLoading);
        }
    }

    @Override
    public int getItemCount() {
        // The loading row is counted only while mIsLoading is true: with 5 addresses the count is
        // 6 while loading and 5 otherwise.
        return mIsLoading ? mCustomerAddresses.size() + 1 : mCustomerAddresses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The index equal to the address count is the loading row, and it is within range only
        // while loading.
        return position == mCustomerAddresses.size() ? 1 : 0;
    }

    public void clearAndFill(Collection<CustomerAddress> addresses) {
        mCustomerAddresses.clear();

        // A null collection leaves the list empty instead of failing.
        if (addresses != null) {
            mCustomerAddresses.addAll(addresses);
        }

        notifyDataSetChanged();
    }

    public void addAll(Collection<CustomerAddress> addresses) {
        int startingPosition = mCustomerAddresses.size();
        mCustomerAddresses.addAll(addresses);
        // The new rows are reported at the old end; a showing loading row moves down after them.
        notifyItemRangeInserted(startingPosition, addresses.size());
    }

    public void remove(Address address) {
        // Matching uses equals, so the given Address must compare equal to a stored
        // CustomerAddress; with no match nothing is removed or notified.
        int indexOf = mCustomerAddresses.indexOf(address);

        if (indexOf >= 0) {
            mCustomerAddresses.remove(indexOf);
            notifyItemRemoved(indexOf);
        }
    }

    public void setLoading(boolean isLoading) {
        // The loading row comes and goes at the index equal to the address count, so only a change
        // of the flag inserts or removes it.
        if (isLoading != mIsLoading) {
            mIsLoading = isLoading;
            if (isLoading) {
                notifyItemInserted(mCustomerAddresses.size());
            } else {
                notifyItemRemoved(mCustomerAddresses.size());
            }
        }
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public interface Listener {
        void onAddressClicked(CustomerAddress address);

        void onMoreClicked(CustomerAddress address, View view);
    }
}
