/*
 * Shows a price adjustment as its description text and an amount formatted for a given currency.
 * Views are bound in the constructor, so a holder returned by inflate can be bound at once.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.R;
import com.cyvevex.provider.PriceFormatProvider;

import io.getpivot.demandware.model.PriceAdjustment;

public class PriceAdjustmentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_amount) public TextView amount;
    @BindView(R.id.text_description) public TextView description;

    public static PriceAdjustmentViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_price_adjustment, parent, false);
        return new PriceAdjustmentViewHolder(view);
    }

    private PriceAdjustmentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The currency comes from the caller, not from the adjustment, and goes to the traditional
     * price formatter together with the adjustment's price.
     */
    public void bind(PriceAdjustment adjustment, String currency) {
        description.setText(adjustment.getItemText());
        amount.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(currency, adjustment.getPrice()));
    }

}
