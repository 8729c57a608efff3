/*
 * A home screen promo row holder with one public progress view field, which
 * HomeScreenPromoViewHolder_ViewBinding fills.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class HomeScreenPromoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.progress) public View progress;
    protected HomeScreenPromoViewHolder(View itemView) {
        super(itemView);
    }
}
