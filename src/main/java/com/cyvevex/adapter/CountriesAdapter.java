/*
 * Shows a fixed list of two country rows and reports a tapped row to the Callback by its index
 * alone; CountryViewHolder.bind turns that index into what the row shows.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.viewHolder.CountryViewHolder;

public class CountriesAdapter extends RecyclerView.Adapter<CountryViewHolder> {
    private Callback mCallback;

    public CountriesAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CountryViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, final int position) {
        holder.bind(position);
        // The listener is set again on each bind so that a recycled holder reports the position it
        // is now bound to.
        holder.mCountryButton.setOnClickListener(view -> mCallback.onCountrySelected(position));
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public interface Callback {
        void onCountrySelected(int position);
    }
}
