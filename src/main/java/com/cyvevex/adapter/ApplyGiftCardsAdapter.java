/*
 * Shows a header row followed by the customer's saved gift cards, whose balances can arrive later
 * and update single rows. Position 0 is always the header and card i sits at position i + 1, so
 * card lookups subtract one and notifications add one. Balances live in a map keyed by card and
 * are read at bind time. During a balance update the RecyclerView's item animator is removed, then
 * restored on the next card bind from the animator captured at attachment.
 */
package com.cyvevex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.api.response.GiftCardBalanceResponse;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrument;
import com.cyvevex.viewHolder.ApplyGiftCardViewHolder;
import com.cyvevex.viewHolder.GiftCardHeaderViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplyGiftCardsAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: position 0 is the header, all other positions are cards, as getItemViewType
     * decides.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_GIFT_CARD = 1;

    private final View.OnClickListener mOnHeaderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mCallback.onAddCardClicked();
        }
    };

    private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LushCustomerPaymentInstrument paymentInstrument = (LushCustomerPaymentInstrument) view.getTag();
            mCallback.onGiftCardFrontClicked(paymentInstrument);
        }
    };

    private Callback mCallback;
    private ArrayList<LushCustomerPaymentInstrument> mGiftCards;
    /**
     * Keyed by card object, so lookups depend on the card's equals and hashCode; a card with no
     * entry is bound with a null balance.
     */
    private HashMap<LushCustomerPaymentInstrument, GiftCardBalanceResponse> mCardBalanceMap;
    /**
     * The animator saved at attach time, put back after setBalance has removed it.
     */
    private RecyclerView.ItemAnimator mItemAnimator;
    private RecyclerView mRecyclerView;

    public ApplyGiftCardsAdapter(Callback callback) {
        mCallback = callback;
        mGiftCards = new ArrayList<>();
        mCardBalanceMap = new HashMap<>();

        // Stable ids let RecyclerView match rows across notifyDataSetChanged; ids come from
        // getItemId.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (type) {
            case VIEW_TYPE_HEADER:
                GiftCardHeaderViewHolder headerViewHolder = GiftCardHeaderViewHolder.inflate(viewGroup);
                headerViewHolder.itemView.setOnClickListener(mOnHeaderClickListener);
                return headerViewHolder;
            case VIEW_TYPE_GIFT_CARD:
                // The card holder also receives the callback directly, besides the row click set
                // just below.
                ApplyGiftCardViewHolder viewHolder = ApplyGiftCardViewHolder.inflate(viewGroup, mCallback);
                viewHolder.itemView.setOnClickListener(mOnItemClickListener);
                return viewHolder;
            default:
                // Reached only if getItemViewType returns a type with no case here.
                throw new IllegalStateException("There is no type for this");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ApplyGiftCardViewHolder) {
            LushCustomerPaymentInstrument giftCard = getGiftCard(position);
            
            ((ApplyGiftCardViewHolder)viewHolder).bind(
                    position,
                    giftCard,
                    mCardBalanceMap.get(giftCard));

            viewHolder.itemView.setTag(giftCard);
            // reattachItemAnimator acts only when the RecyclerView has no animator, so this
            // restores animation after a setBalance update and otherwise does nothing.
            reattachItemAnimator();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        mRecyclerView = recyclerView;
        // Captured once here; before attachment mRecyclerView is null and both animator helpers do
        // nothing.
        mItemAnimator = mRecyclerView.getItemAnimator();
    }

    @Override
    public long getItemId(int position) {
        // The header has id 0; a card uses its payment instrument id's hash, e.g. position 3 reads
        // mGiftCards.get(2).
        return position == 0 ? 0 : mGiftCards.get(position - 1).getPaymentInstrumentId().hashCode();
    }

    @Override
    public int getItemCount() {
        // Plus one for the header, so an empty card list still shows the header row.
        return mGiftCards.size() + 1;
    }

    public void setBalance(LushCustomerPaymentInstrument card, GiftCardBalanceResponse balance) {
        // Removes animation so the updated row redraws without a change animation; the next card
        // bind turns it back on.
        detachItemAnimator();

        mCardBalanceMap.put(card, balance);
        // The balance is stored even when the card is not listed, and shows once an equal card is
        // added through setGiftCards.
        int index = mGiftCards.indexOf(card);
        if (index >= 0) {
            // Shift by one for the header: the card at index 0 is at position 1.
            notifyItemChanged(index + 1);
        }
    }

    public void setGiftCards(ArrayList<LushCustomerPaymentInstrument> giftCards) {
        mGiftCards.clear();
        // Balances in mCardBalanceMap are kept across this call, so a card that stays in the new
        // list keeps its balance.
        mGiftCards.addAll(giftCards);

        notifyDataSetChanged();
    }

    private LushCustomerPaymentInstrument getGiftCard(int position) {
        // Valid only for positions 1 and above; position 0 would index -1 and throw.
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

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }

        return VIEW_TYPE_GIFT_CARD;
    }

    public interface Callback {
        void onAddCardClicked();
        void onGiftCardFrontClicked(LushCustomerPaymentInstrument giftCard);
    }
}
