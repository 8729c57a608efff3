/*
 * Footer row for a list that loads more items. The progress view is bound and made visible once,
 * at construction. After that, bind shows or hides the whole row.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LoadingMoreViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.progress)
    public View progress;

    public static LoadingMoreViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_loading_more, parent, false);
        return new LoadingMoreViewHolder(view);
    }

    private LoadingMoreViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        progress.setVisibility(View.VISIBLE);
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden footer takes up no space in the list. The
     * progress view inside stays visible either way.
     */
    public void bind(boolean setVisible) {
        itemView.setVisibility(setVisible ? View.VISIBLE : View.GONE);
    }

}
