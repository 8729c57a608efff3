/*
 * Row showing one attribute as a letter beside a title. inflate creates the view from its layout,
 * and the private constructor binds both text views through ButterKnife. bind copies the
 * attribute's letter and title fields straight into those views, with no formatting.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.model.Attribute;
import com.cyvevex.R;

public class AttributeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.letter) public TextView letter;

    public static AttributeViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_attribute, parent, false);
        return new AttributeViewHolder(view);
    }

    private AttributeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Attribute item) {
        letter.setText(item.letter);
        title.setText(item.title);
    }
}
