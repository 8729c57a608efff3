/*
 * Feeds a spinner the fixed quantities 1 to 20, where position p stands for quantity p+1. The
 * closed spinner shows "Qty: n" and the open list shows the bare number, each from its own layout.
 * A string tag on each inflated view records which layout it came from, so a recycled view is
 * reused only in the role it was built for.
 */
package com.cyvevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvevex.R;

import java.util.Locale;

public class QuantitySpinnerAdapter extends BaseAdapter {

    @Override
    public Integer getItem(int position) {
        return position + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null || !convertView.getTag().toString().equals("tag_dropdown")){
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_quantity_spinner_dropdown, parent, false);
            convertView.setTag("tag_dropdown");
        }

        TextView textView = (TextView) convertView.findViewById(R.id.text);
        // The number is formatted with the device locale, so its digits follow local conventions.
        textView.setText(String.format(Locale.getDefault(), "%d", getItem(position)));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null || !convertView.getTag().toString().equals("tag_selection")){
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_quantity_spinner, parent, false);
            convertView.setTag("tag_selection");
        }

        TextView textView = (TextView) convertView.findViewById(R.id.text);
        textView.setText(String.format(Locale.getDefault(), "Qty: %d", getItem(position)));
        return convertView;
    }

    @Override
    public int getCount() {
        // Twenty rows give quantities 1 through 20 through getItem.
        return 20;
    }
}
