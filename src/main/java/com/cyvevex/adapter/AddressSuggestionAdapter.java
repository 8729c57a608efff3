/*
 * Shows a list of suggested order addresses, marks the one equal to the stored selection, and
 * reports taps to a callback. Each row's view carries its address as a tag set during binding.
 * That lets one shared click listener recover the tapped address without tracking positions.
 */
package com.cyvevex.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.ArrayAdapter;
import com.cyvevex.viewHolder.AddressSuggestionViewHolder;

import io.getpivot.demandware.model.OrderAddress;

public class AddressSuggestionAdapter extends ArrayAdapter<OrderAddress, AddressSuggestionViewHolder> {
    /**
     * One listener instance serves every row and reads the address back from the clicked view's
     * tag, so the tag must be set in onBindViewHolder before a click can arrive.
     */
    private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            OrderAddress orderAddress = (OrderAddress) view.getTag();
            mCallback.onAddressSuggestionClicked(orderAddress);
        }
    };

    private Callback mCallback;
    private OrderAddress mSelectedAddress;

    public AddressSuggestionAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public AddressSuggestionViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        AddressSuggestionViewHolder viewHolder = AddressSuggestionViewHolder.inflate(viewGroup);
        viewHolder.itemView.setOnClickListener(mOnItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AddressSuggestionViewHolder viewHolder, int position) {
        OrderAddress address = get(position);
        // Selection is decided by equals, not identity, so a distinct but equal address object
        // still shows as selected; a null mSelectedAddress marks no row.
        viewHolder.bind(address, address.equals(mSelectedAddress));
        viewHolder.itemView.setTag(address);
    }

    public void setSelectedAddress(OrderAddress selectedAddress) {
        mSelectedAddress = selectedAddress;
        // Rebinds every row because both the previously and newly selected rows must redraw and
        // neither position is tracked.
        notifyItemRangeChanged(0, getItemCount());
    }

    public OrderAddress getSelectedAddress() {
        return mSelectedAddress;
    }

    public interface Callback {
        void onAddressSuggestionClicked(OrderAddress orderAddress);
    }
}
