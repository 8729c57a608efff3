/*
 * Row showing the shipping address of one shipment. inflate creates it, and the private
 * constructor binds the address view through ButterKnife. bind either shows the formatted address
 * or hides the whole row.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.model.Shipment;
import io.getpivot.demandware.util.AddressUtil;

public class AppliedShipmentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_address) public TextView address;

    public static AppliedShipmentViewHolder inflate(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_applied_shipment, parent, false);
        return new AppliedShipmentViewHolder(itemView);
    }

    private AppliedShipmentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Shipment shipment, String currencyCode) {
        if(shipment.getShippingAddress() != null) {
            OrderAddress orderAddress = shipment.getShippingAddress();
            // Visibility is set on both paths because holders are reused: a row hidden for a
            // shipment without an address must be shown again when it later holds one.
            itemView.setVisibility(View.VISIBLE);
            String formattedAddress = AddressUtil.format(orderAddress);
            address.setText(formattedAddress);
        }
        else {
            itemView.setVisibility(View.GONE);
            // Clearing the text stops a reused row from keeping an older address while it is
            // hidden.
            address.setText("");
        }
    }
}
