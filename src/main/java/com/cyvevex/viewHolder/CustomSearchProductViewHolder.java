package com.cyvevex.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvevex.model.Hit;
import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

/**
 * Declares the same three views as the content row. It has no inflate or bind method.
 */
public class CustomSearchProductViewHolder extends ButterKnifeHolder<Hit> {

  @BindView(R.id.image) public LoaderImageView image;
  @BindView(R.id.scrim) public View scrim;
  @BindView(R.id.title) public TextView title;

  protected CustomSearchProductViewHolder(View itemView) {
    super(itemView);
  }
}
