/*
 * Renders an ingredient search hit as a thumbnail, a name and a descriptor line. When an image URL
 * is present, it is resized through the CDN builder to the hit image width. The image loads with a
 * placeholder drawn once per holder, and the descriptor prefers features, then subtitle, then
 * empty text.
 */
package com.cyvevex.viewHolder;

import android.graphics.drawable.Drawable;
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

public class CustomSearchIngredientViewHolder extends ButterKnifeHolder<Hit> {

  @BindView(R.id.image) public LoaderImageView image;
  @BindView(R.id.title) public TextView title;
  @BindView(R.id.descriptor) public TextView descriptor;

  /**
   * Field initializers run after super(itemView) returns, so itemView is already set when the
   * placeholder drawable is read here.
   */
  private Drawable mPlaceholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.placeholder_ingredient);


  public static CustomSearchIngredientViewHolder inflate(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_custom_search_ingredient, parent, false);
    return new CustomSearchIngredientViewHolder(view);
  }

  private CustomSearchIngredientViewHolder(View itemView) {
    super(itemView);
  }

  public void bind(int position, Hit item) {
    title.setText(item.getName());
    String imageUrl = item.getImage();
    if (imageUrl != null) {
      DisBuilder disBuilder = new CdnDisBuilder(imageUrl);
      disBuilder.scaleWidth(getContext().getResources().getDimensionPixelSize(R.dimen.search_hit_image_size));

      imageUrl = disBuilder.build();
    }
    // A null URL is still passed along with the placeholder, so rows without an image make the
    // same load call as rows with one.
    this.image.loadImage(imageUrl, mPlaceholder);

    if(item.getFeatures() != null) {
      descriptor.setText(item.getFeatures());
    }
    else if (item.getSubtitle() != null) {
      descriptor.setText(item.getSubtitle());
    }
    else {
      // Clearing to empty keeps a recycled row from showing the previous hit's descriptor.
      descriptor.setText("");
    }
  }
}
