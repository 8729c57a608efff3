/*
 * Shows one category tile in a list. inflate builds the row from its layout, and bind fills the
 * image, the title and the root's content description from a category each time the row is reused.
 */
package com.cyvevex.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvevex.model.overrides.LushCategory;
import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

public class ShopByViewHolder extends ButterKnifeHolder<LushCategory> {

  @BindView(R.id.image)
  public LoaderImageView image;

  @BindView(R.id.title)
  public TextView title;

  @BindView(R.id.root)
  public FrameLayout root;

  /**
   * attachToRoot is false because the list adds the row to the parent itself; the parent is used
   * only for its context and layout params.
   */
  public static ShopByViewHolder inflate(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.list_item_shop_by, parent, false);
    return new ShopByViewHolder(view);
  }

  public ShopByViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(int position, LushCategory shopBy) {
    // The category banner is preferred. When it is null or empty, as TextUtils.isEmpty treats
    // both, the slot banner image is loaded instead.
    if (!TextUtils.isEmpty(shopBy.getCategoryBanner())) {
      image.loadImage(shopBy.getCategoryBanner());
    } else {
      image.loadImage(shopBy.getSlotBannerImage());
    }
    title.setText(shopBy.getName());
    // The content description reuses the same name as the title, inserted into the category row
    // description string.
    root.setContentDescription(root.getContext().getString(R.string.category_row_description, shopBy.getName()));
  }
}
