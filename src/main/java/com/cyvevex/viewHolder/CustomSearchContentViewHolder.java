/*
 * Renders a content search hit as a title over a banner image with a scrim. When the hit has a
 * large banner URL, that URL is rewritten through a CDN image builder to the search story image
 * height before loading, and the scrim turns translucent black. Otherwise no image is loaded and
 * the scrim is solid black.
 */
package com.cyvevex.viewHolder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.cyvevex.model.Hit;
import com.cyvevex.util.CdnDisBuilder;
import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

import io.getpivot.demandware.util.DisBuilder;

public class CustomSearchContentViewHolder extends ButterKnifeHolder<Hit> {

  @BindView(R.id.image) public LoaderImageView image;
  @BindView(R.id.scrim) public View scrim;
  @BindView(R.id.title) public TextView title;

  public static CustomSearchContentViewHolder inflate(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_custom_search_content, parent, false);
    return new CustomSearchContentViewHolder(view);
  }

  private CustomSearchContentViewHolder(View itemView) {
    super(itemView);
  }

  public void bind(int position, Hit item) {
    title.setText(item.getName());

    // Both the banner and its large URL must be non-null. A banner that lacks a large URL takes
    // the solid black branch.
    if (item.getArticleBannerImage() != null && item.getArticleBannerImage().getLarge() != null) {

      String url = item.getArticleBannerImage().getLarge();
      DisBuilder disBuilder = new CdnDisBuilder(url);
      // Only the height is set, taken in pixels from a dimension resource, so the requested image
      // matches the row height.
      disBuilder.scaleHeight(getItemView().getContext().getResources().getDimensionPixelSize(R.dimen.search_story_image_height));

      url = disBuilder.build();
      image.loadImage(url);

      scrim.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.black_translucent));
    }
    else {
      scrim.setBackgroundColor(Color.BLACK);
    }
  }
}
