/*
 * Wraps the inflated gift card header layout as a list item with no fields or bind method. All of
 * its content comes from the layout, which is inflated without being attached to the parent.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class GiftCardHeaderViewHolder extends RecyclerView.ViewHolder {

  public static GiftCardHeaderViewHolder inflate(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_gift_card, parent, false);
    return new GiftCardHeaderViewHolder(view);
  }

  private GiftCardHeaderViewHolder(View itemView) {
    super(itemView);
  }
}
