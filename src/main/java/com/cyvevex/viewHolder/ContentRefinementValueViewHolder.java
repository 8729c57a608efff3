/*
 * Row for one content search refinement value, shown as a radio button or a checkbox. User toggles
 * are reported to the adapter callback together with the value bound at that moment.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.R;
import com.cyvevex.adapter.ContentRefinementValueAdapter;

import io.getpivot.demandware.model.ContentSearchRefinementValue;

public class ContentRefinementValueViewHolder extends RecyclerView.ViewHolder {

    public static ContentRefinementValueViewHolder inflate(ViewGroup parent, ContentRefinementValueAdapter.Callback callback, boolean approximateList) {
        // Both layouts must contain a CompoundButton with the id checkbox, because the field
        // binding uses that id for either layout.
        int layoutId = approximateList ? R.layout.item_radio_button : R.layout.item_check_box;
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new ContentRefinementValueViewHolder(view, callback);
    }

    @BindView(R.id.checkbox)
    CompoundButton mCompoundButton;

    private ContentRefinementValueAdapter.Callback mCallback;
    private ContentSearchRefinementValue mValue;

    /**
     * One listener per holder that reads mValue when it fires, so it reports whichever value was
     * bound last.
     */
    private final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // With a null callback the change is dropped.
            if (mCallback != null) {
                mCallback.onCheckChanged(mValue, isChecked);
            }
        }
    };

    private ContentRefinementValueViewHolder(View itemView, ContentRefinementValueAdapter.Callback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mCallback = callback;
    }

    public void bind(ContentSearchRefinementValue value, boolean checked) {
        mCompoundButton.setText(value.getLabel());
        // Remove the listener so that setChecked doesn't trigger a callback
        mCompoundButton.setOnCheckedChangeListener(null);
        mCompoundButton.setChecked(checked);
        // Now set the listener. We don't want to receive onChecked calls when binding the view... this will cause confusion.
        mCompoundButton.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // Setting mValue after the listener is reattached works because setChecked has already
        // run; only later user toggles read it.
        mValue = value;
    }

}
