/*
 * Read-only list of order shipments, each bound with one currency string fixed at construction.
 * clearAndFill replaces the whole list and redraws every row; there is no click handling.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.model.LushShipment;
import com.cyvevex.viewHolder.AppliedShipmentViewHolder;

import io.getpivot.demandware.model.Shipment;

import java.util.ArrayList;
import java.util.Collection;

public class AppliedShipmentsAdapter
        extends RecyclerView.Adapter<AppliedShipmentViewHolder> {

    /**
     * Typed as the base Shipment so it can hold the LushShipment items passed to clearAndFill.
     */
    private ArrayList<Shipment> mShipments = new ArrayList<>();
    private String mCurrency;

    public AppliedShipmentsAdapter(String currency) {
        mCurrency = currency;
    }

    @Override
    public AppliedShipmentViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return AppliedShipmentViewHolder.inflate(viewGroup);
    }

    @Override
    public void onBindViewHolder(AppliedShipmentViewHolder viewHolder, int position) {
        Shipment shipment = mShipments.get(position);
        viewHolder.bind(shipment, mCurrency);
    }

    @Override
    public int getItemCount() {
        return mShipments.size();
    }

    public void clearAndFill(Collection<LushShipment> shipments) {
        mShipments.clear();
        // A null collection leaves the list empty instead of throwing.
        if (shipments != null) {
            mShipments.addAll(shipments);
        }
        notifyDataSetChanged();
    }
}
