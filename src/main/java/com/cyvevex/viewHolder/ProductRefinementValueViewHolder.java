/*
 * Shows one refinement value as a check control in a list and reports the user's check changes
 * through an adapter callback. The static inflate picks the single or multi layout, the
 * constructor binds the CompoundButton and keeps the callback, and bind sets the label and checked
 * state. The shared listener reads mValue only when it fires, so it always reports the value bound
 * most recently.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.adapter.ProductRefinementValueAdapter;
import com.cyvevex.R;

import io.getpivot.demandware.model.ProductSearchRefinementValue;

public class ProductRefinementValueViewHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.checkbox)
    CompoundButton                           mCompoundButton;
    /**
     * Set by bind and passed to the callback with each check change from this row.
     */
    private       ProductSearchRefinementValue mValue;
    private final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
        {
            if (mCallback != null)
                mCallback.onCheckChanged(mValue, isChecked);
        }
    };

    /**
     * May be null; the listener then ignores check changes instead of failing.
     */
    private ProductRefinementValueAdapter.Callback mCallback;

    public static ProductRefinementValueViewHolder inflate(ViewGroup parent, ProductRefinementValueAdapter.Callback callback, boolean singleCheckMode)
    {
        @LayoutRes int id = singleCheckMode ? R.layout.list_item_refinement_value_single : R.layout.list_item_refinement_value_multi;
        View view = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
        return new ProductRefinementValueViewHolder(view, callback);
    }

    private ProductRefinementValueViewHolder(View rootView, ProductRefinementValueAdapter.Callback callback)
    {
        super(rootView);
        ButterKnife.bind(this, rootView);
        mCallback = callback;
    }

    public void bind(ProductSearchRefinementValue value, boolean selected)
    {
        mCompoundButton.setText(value.getLabel());

        // The listener is detached while a recycled row's checked state is restored, so setChecked
        // does not report a change to the callback; it is reattached afterwards for user taps.
        mCompoundButton.setOnCheckedChangeListener(null);
        mCompoundButton.setChecked(selected);
        mCompoundButton.setOnCheckedChangeListener(mOnCheckedChangeListener);

        mValue = value;
    }
}
