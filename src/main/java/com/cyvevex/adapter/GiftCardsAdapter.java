/*
 * Shows an add-card header at position 0 followed by the customer's gift cards, each bound with
 * its last known balance. Card positions are offset by one throughout: list index i is adapter
 * position i + 1. Balances arrive separately through notifyBalanceChanged and are kept in a map
 * keyed by card. That method takes the RecyclerView's item animator off before reporting the
 * change, and the next bind of a card row puts the saved animator back.
 */
package com.cyvevex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.api.response.GiftCardBalanceResponse;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrument;
import com.cyvevex.viewHolder.GiftCardHeaderViewHolder;
import com.cyvevex.viewHolder.GiftCardViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final View.OnClickListener mOnHeaderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mCallback.onAddCardClicked();
        }
    };

    private Callback mCallback;
    /**
     * Set in onAttachedToRecyclerView; until then both this and the saved animator are null, and
     * detaching or reattaching does nothing.
     */
    private RecyclerView mRecyclerView;
    private RecyclerView.ItemAnimator mItemAnimator;
    private ArrayList<LushCustomerPaymentInstrument> mGiftCards;
    /**
     * A card with no entry yet is bound with a null balance.
     */
    private HashMap<LushCustomerPaymentInstrument, GiftCardBalanceResponse> mCardBalanceMap;

    public GiftCardsAdapter(Callback callback) {
        mCallback = callback;
        mGiftCards = new ArrayList<>();
        mCardBalanceMap = new HashMap<>();
        // Stable IDs come from getItemId: 0 for the header and the hash of the payment instrument
        // ID for each card.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                RecyclerView.ViewHolder holder = GiftCardHeaderViewHolder.inflate(parent);
                holder.itemView.setOnClickListener(mOnHeaderClickListener);
                return holder;
            case 1:
                return GiftCardViewHolder.inflate(parent, mCallback);
            default:
                throw new IllegalStateException("There is no type for this");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftCardViewHolder) {
            LushCustomerPaymentInstrument paymentInstrument = getGiftCard(position);
            ((GiftCardViewHolder) holder).bind(paymentInstrument, mCardBalanceMap.get(paymentInstrument));
            // Restores the animator removed by notifyBalanceChanged, and only when the
            // RecyclerView currently has none.
            reattachItemAnimator();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mItemAnimator = recyclerView.getItemAnimator();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public long getItemId(int position) {
        long id;
        if (position == 0) {
            id = 0;
        } else {
            LushCustomerPaymentInstrument paymentInstrument = mGiftCards.get(position - 1);
            // The ID follows the card rather than its position, so it stays the same when cards
            // are inserted in front of it.
            id = paymentInstrument.getPaymentInstrumentId().hashCode();
        }

        return id;
    }

    @Override
    public int getItemCount() {
        return mGiftCards.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return 0;
        }

        return 1;
    }

    public int getGiftCardCount() {
        return mGiftCards.size();
    }

    /**
     * The balance is stored even for a card not in the list, and the row is rebound only for a
     * listed card; for cards [A, B], a balance for B gives index 1 and refreshes position 2.
     */
    public void notifyBalanceChanged(LushCustomerPaymentInstrument paymentInstrument, GiftCardBalanceResponse balance) {
        // With no item animator the row change is applied without a change animation.
        detachItemAnimator();

        mCardBalanceMap.put(paymentInstrument, balance);
        int indexOf = mGiftCards.indexOf(paymentInstrument);

        if (indexOf >= 0) {
            notifyItemChanged(indexOf + 1);
        }
    }

    public boolean hasGiftCard(LushCustomerPaymentInstrument paymentInstrument) {
        return mGiftCards.contains(paymentInstrument);
    }

    public void addGiftCard(LushCustomerPaymentInstrument giftCard) {
        for (LushCustomerPaymentInstrument paymentInstrument : mGiftCards) {
            // Duplicates are detected by gift card number, not by equals; a duplicate is dropped
            // with no notification.
            if (paymentInstrument.getGiftCardNumber().equals(giftCard.getGiftCardNumber())) {
                return;
            }
        }

        // New cards go to the front of the list, which is adapter position 1, just below the
        // header.
        mGiftCards.add(0, giftCard);
        notifyItemInserted(1);
    }

    public void removeGiftCard(LushCustomerPaymentInstrument giftCard) {
        int index = mGiftCards.indexOf(giftCard);
        if (index < 0) {
            return;
        }
        // The list index was found first, so the row reported removed is that index plus one for
        // the header.
        mGiftCards.remove(giftCard);
        notifyItemRemoved(index + 1);
    }

    public void setGiftCards(ArrayList<LushCustomerPaymentInstrument> giftCards) {
        mGiftCards.clear();
        mGiftCards.addAll(giftCards);
        // Balances already in the map are kept, so a card that reappears is bound with its earlier
        // balance.
        notifyDataSetChanged();
    }

    private LushCustomerPaymentInstrument getGiftCard(int position) {
        return mGiftCards.get(position - 1);
    }

    private void detachItemAnimator() {
        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
        }
    }

    private void reattachItemAnimator() {
        if (mRecyclerView != null && mRecyclerView.getItemAnimator() == null) {
            mRecyclerView.setItemAnimator(mItemAnimator);
        }
    }

    public interface Callback {
        void onGiftCardFrontClicked(LushCustomerPaymentInstrument paymentInstrument, GiftCardBalanceResponse balanceResponse);
        void onGiftCardBackClicked(LushCustomerPaymentInstrument paymentInstrument);
        void onDeleteGiftCardClicked(LushCustomerPaymentInstrument paymentInstrument);
        void onAddCardClicked();
        void onGiftCardViewHolderRecycledAndFlipped();
    }
}
