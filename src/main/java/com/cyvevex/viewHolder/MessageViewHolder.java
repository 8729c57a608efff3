/*
 * Minimal holder whose only field, text, is marked for binding to the view with id text; only the
 * package and subclasses can construct it.
 */
package com.cyvevex.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvevex.R;

public class MessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text) TextView text;

    protected MessageViewHolder(View itemView){
        super(itemView);
    }
}
