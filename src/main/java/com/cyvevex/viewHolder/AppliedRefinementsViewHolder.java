/*
 * Row for one applied search refinement, showing its label beside a remove view. It extends
 * ButterKnifeHolder typed to the refinement value. inflate creates the row from its layout, and
 * the public constructor binds the name and remove views through ButterKnife so the caller can
 * reach both.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.getpivot.demandware.model.ContentSearchRefinementValue;

public class AppliedRefinementsViewHolder extends ButterKnifeHolder<ContentSearchRefinementValue>{
    @BindView(R.id.name) public TextView name;
    @BindView(R.id.remove) public View remove;

    public AppliedRefinementsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    public static AppliedRefinementsViewHolder inflate(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_refinement_applied, parent, false);
        return new AppliedRefinementsViewHolder(itemView);
    }

    public void bind(ContentSearchRefinementValue contentSearchRefinementValue, boolean selected) {
        name.setText(contentSearchRefinementValue.getLabel());
    }
}
