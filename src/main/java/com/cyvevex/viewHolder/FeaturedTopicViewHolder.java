/*
 * Renders one featured topic refinement value as a checkable button whose label comes from the
 * value.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexgwyn.recyclerviewsquire.TypedViewHolder;

import io.getpivot.demandware.model.ContentSearchRefinementValue;

public class FeaturedTopicViewHolder extends TypedViewHolder<ContentSearchRefinementValue> {

  @BindView(R.id.button) public CheckedTextView button;

  public static FeaturedTopicViewHolder inflate(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_featured_topic, parent, false);
    return new FeaturedTopicViewHolder(view);
  }

  public FeaturedTopicViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * The caller supplies the selection rather than the item. true gives white text on black in the
   * checked state, and false gives black text on white, unchecked.
   */
  public void bind(ContentSearchRefinementValue item, boolean selected) {
    button.setText(item.getLabel());
    button.setBackgroundColor(selected ? Color.BLACK : Color.WHITE);
    button.setChecked(selected);
    button.setTextColor(selected ? Color.WHITE : Color.BLACK);
  }

}
