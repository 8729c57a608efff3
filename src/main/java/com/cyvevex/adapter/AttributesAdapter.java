/*
 * Turns a product's boolean flags into titled info entries and shows one row per entry. setProduct
 * rebuilds the list from scratch each time, in the fixed order vegan, melts, then self-preserving,
 * adding only the flags that are set. A product with none of them gives an empty list.
 */
package com.cyvevex.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.R;
import com.cyvevex.model.Attribute;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.viewHolder.AttributeViewHolder;

import java.util.ArrayList;

public class AttributesAdapter extends RecyclerView.Adapter<AttributeViewHolder> {

    private ArrayList<Attribute> mAttributes = new ArrayList<>();

    @Override
    public AttributeViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return AttributeViewHolder.inflate(viewGroup);
    }

    @Override
    public void onBindViewHolder(AttributeViewHolder viewHolder, int position) {
        viewHolder.bind(mAttributes.get(position));
    }

    @Override
    public int getItemCount() {
        return mAttributes.size();
    }

    /**
     * Needs a Context to resolve the string resources for each attribute's title and description.
     */
    public void setProduct(Context context, LushProduct product) {
        // Cleared first so a call for another product does not keep the previous product's
        // attributes.
        mAttributes.clear();

        if (product.isVegan()) {
            mAttributes.add(new Attribute(context.getString(R.string.general_vegan), context.getString(R.string.attribute_vegan_info)));
        }

        if (product.isMelts()) {
            mAttributes.add(new Attribute(context.getString(R.string.general_melts), context.getString(R.string.attribute_melts_info)));
        }

        if (product.isSelfPreserving()) {
            mAttributes.add(new Attribute(context.getString(R.string.general_self_preserving), context.getString(R.string.attribute_self_preserving_info)));
        }

        notifyDataSetChanged();
    }
}
