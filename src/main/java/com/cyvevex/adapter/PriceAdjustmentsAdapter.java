/*
 * Shows price adjustments, formatting each with a currency that must be set through setCurrency
 * before any row binds.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.ArrayAdapter;
import com.cyvevex.viewHolder.PriceAdjustmentViewHolder;

import io.getpivot.demandware.model.PriceAdjustment;

public class PriceAdjustmentsAdapter extends ArrayAdapter<PriceAdjustment, PriceAdjustmentViewHolder> {

    private String mCurrency;

    /**
     * Setting the currency does not rebind rows that are already shown.
     */
    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    @Override
    public PriceAdjustmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PriceAdjustmentViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(PriceAdjustmentViewHolder holder, int position) {
        // Binding fails while no currency has been set.
        if (mCurrency == null) {
            throw new IllegalStateException("Currency is nuxll");
        }
        holder.bind(get(position), mCurrency);
    }

}
