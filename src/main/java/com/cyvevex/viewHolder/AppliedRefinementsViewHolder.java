package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.getpivot.demandware.model.ContentSearchRefinementValue;

/**
 * Row for an applied content search refinement, showing its label beside a remove control.
 */
public class AppliedRefinementsViewHolder extends ButterKnifeHolder<ContentSearchRefinementValue>{
    @BindView(2131296727) public TextView name;
    @BindView(2131296805) public View remove;

    public AppliedRefinementsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    /**
     * Inflates detached; RecyclerView attaches the returned holder's view itself.
     */
    public static AppliedRefinementsViewHolder inflate(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493030, parent, false);
        return new AppliedRefinementsViewHolder(itemView);
    }

    public void bind(ContentSearchRefinementValue contentSearchRefinementValue, boolean selected) {
        name.setText(contentSearchRefinementValue.getLabel());
    }
}
