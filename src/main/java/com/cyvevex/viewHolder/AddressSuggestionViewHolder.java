/*
 * Shows one suggested address in a list row with a radio button beside it. inflate builds the row
 * from its layout and passes it to the constructor, which binds both views through ButterKnife.
 * bind then writes the formatted address and the radio's checked state.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.R;

import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.util.AddressUtil;

public class AddressSuggestionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_address) public TextView address;
    @BindView(R.id.radio) public RadioButton radioButton;

    public static AddressSuggestionViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_suggestion, parent, false);
        return new AddressSuggestionViewHolder(view);
    }

    public AddressSuggestionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(OrderAddress orderAddress, boolean shouldDisplayRadioButton) {
        address.setText(AddressUtil.format(orderAddress));
        radioButton.setChecked(shouldDisplayRadioButton);
    }

    /**
     * Changes only the checked state and leaves whatever address text the row already shows.
     */
    public void bind(boolean shouldDisplayRadioButton) {
        radioButton.setChecked(shouldDisplayRadioButton);
    }
}
