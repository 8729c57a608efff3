/*
 * Shows the payment instruments applied to an order, each with one currency and its own remove
 * button. The list is owned here, replaced wholesale by clearAndFill and shortened one entry at a
 * time by removePaymentInstrument. A remove tap only reports the instrument through the callback;
 * the caller decides whether to remove it from this adapter.
 */
package com.cyvevex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.model.overrides.LushOrderPaymentInstrument;
import com.cyvevex.viewHolder.AppliedPaymentInstrumentViewHolder;

import java.util.ArrayList;
import java.util.Collection;

public class AppliedPaymentInstrumentsAdapter
        extends RecyclerView.Adapter<AppliedPaymentInstrumentViewHolder> {
    
    /**
     * Shared by every row; it relies on the remove button's tag being set to the bound instrument
     * during binding.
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
     * Holds copies of the references given to clearAndFill, not the caller's collection itself.
     */
    private ArrayList<LushOrderPaymentInstrument> mLushOrderPaymentInstruments = new ArrayList<>();
    private String mCurrency;

    public AppliedPaymentInstrumentsAdapter(String currency, Callback callback) {
        mCurrency = currency;
        mCallback = callback;
    }

    @Override
    public AppliedPaymentInstrumentViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        AppliedPaymentInstrumentViewHolder viewHolder = AppliedPaymentInstrumentViewHolder.inflate(viewGroup);
        viewHolder.removeButton.setOnClickListener(mOnRemoveClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AppliedPaymentInstrumentViewHolder viewHolder, int position) {
        LushOrderPaymentInstrument orderPaymentInstrument = mLushOrderPaymentInstruments.get(position);
        viewHolder.bind(orderPaymentInstrument, mCurrency);
        // Tagging on every bind keeps a recycled holder's button pointing at its current
        // instrument, not the one it showed before.
        viewHolder.removeButton.setTag(orderPaymentInstrument);
    }

    @Override
    public int getItemCount() {
        return mLushOrderPaymentInstruments.size();
    }

    public void clearAndFill(Collection<LushOrderPaymentInstrument> lushOrderPaymentInstruments) {
        mLushOrderPaymentInstruments.clear();
        // Throws on a null collection, unlike the shipments adapter, which checks for null.
        mLushOrderPaymentInstruments.addAll(lushOrderPaymentInstruments);
        notifyDataSetChanged();
    }

    public void removePaymentInstrument(LushOrderPaymentInstrument instrument) {
        // Matched by equals; if absent, index is -1 and nothing changes.
        int index = mLushOrderPaymentInstruments.indexOf(instrument);
        if (index < 0) {
            return;
        }
        mLushOrderPaymentInstruments.remove(index);
        // Notifies only the removed position so later rows shift with an animation.
        notifyItemRemoved(index);
    }

    public interface Callback {
        void onRemoveClicked(LushOrderPaymentInstrument lushOrderPaymentInstrument);
    }
}
