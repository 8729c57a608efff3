/*
 * Lists gift-card payment instruments already applied to an order, showing each with one currency
 * and a remove button per row. The adapter owns its list: callers replace it with clearAndFill,
 * empty it with clear, or drop one entry with removePaymentInstrument. Tapping remove only
 * forwards the instrument to the callback, and the row stays until the caller removes it here.
 */
package com.cyvevex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.model.overrides.LushOrderPaymentInstrument;
import com.cyvevex.viewHolder.AppliedGiftCardViewHolder;

import java.util.ArrayList;
import java.util.Collection;

public class AppliedGiftCardsAdapter
        extends RecyclerView.Adapter<AppliedGiftCardViewHolder> {

    /**
     * The remove button's tag holds the bound instrument, so this single listener serves every
     * row.
     */
    private final View.OnClickListener mOnRemoveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LushOrderPaymentInstrument paymentInstrument = (LushOrderPaymentInstrument) view.getTag();
            mCallback.onRemoveClicked(paymentInstrument);
        }
    };

    private Callback mCallback;
    /**
     * Filled by copying elements in clearAndFill, so later changes to the caller's collection do
     * not show here.
     */
    private ArrayList<LushOrderPaymentInstrument> mLushOrderPaymentInstruments = new ArrayList<>();
    /**
     * Fixed at construction and passed to each view holder at bind time.
     */
    private String mCurrency;

    public AppliedGiftCardsAdapter(String currency, Callback callback) {
        mCurrency = currency;
        mCallback = callback;
    }

    @Override
    public AppliedGiftCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        AppliedGiftCardViewHolder viewHolder = AppliedGiftCardViewHolder.inflate(viewGroup);
        viewHolder.removeButton.setOnClickListener(mOnRemoveClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AppliedGiftCardViewHolder viewHolder, int position) {
        LushOrderPaymentInstrument orderPaymentInstrument = mLushOrderPaymentInstruments.get(position);
        viewHolder.bind(orderPaymentInstrument, mCurrency);
        viewHolder.removeButton.setTag(orderPaymentInstrument);
    }

    @Override
    public int getItemCount() {
        return mLushOrderPaymentInstruments.size();
    }

    public void clearAndFill(Collection<LushOrderPaymentInstrument> lushOrderPaymentInstruments) {
        mLushOrderPaymentInstruments.clear();
        // A null argument throws here, since ArrayList.addAll needs a collection.
        mLushOrderPaymentInstruments.addAll(lushOrderPaymentInstruments);
        notifyDataSetChanged();
    }

    public void clear() {
        mLushOrderPaymentInstruments.clear();
        notifyDataSetChanged();
    }

    public void removePaymentInstrument(LushOrderPaymentInstrument instrument) {
        // Found by equals; an instrument not in the list gives -1 and the method returns without
        // change.
        int index = mLushOrderPaymentInstruments.indexOf(instrument);
        if (index < 0) {
            return;
        }
        mLushOrderPaymentInstruments.remove(index);
        // A single-row notification lets RecyclerView animate just this removal instead of
        // rebinding every row.
        notifyItemRemoved(index);
    }

    public interface Callback {
        void onRemoveClicked(LushOrderPaymentInstrument lushOrderPaymentInstrument);
    }
}
