/*
 * Row holder for a LushCategory that shows its name and banner image on a card; inflate creates it
 * and the list calls bind with each category.
 */
package com.cyvevex.viewHolder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexgwyn.recyclerviewsquire.TypedViewHolder;
import com.cyvevex.R;
import com.cyvevex.model.overrides.LushCategory;
import com.cyvevex.view.LoaderImageView;

public class CategoryViewHolder extends TypedViewHolder<LushCategory> {

	public static CategoryViewHolder inflate(ViewGroup parent) {
		final View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.view_item_category, parent, false);

		return new CategoryViewHolder(view);
	}

	@BindView(R.id.title)
	public TextView title;
	@BindView(R.id.image)
	public LoaderImageView image;
	@BindView(R.id.scrim)
	public View scrim;
	@BindView(R.id.card_view)
	public CardView cardView;

	private CategoryViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(int position, LushCategory data) {
		// The card's spoken description is built from the category-title format string and the
		// name.
		cardView.setContentDescription(cardView.getContext().getString(R.string.accessibility_category_title, data.getName()));

        // An empty string replaces a null name, so a reused row does not keep the previous title.
        if (data.getName() != null) {
            title.setText(data.getName());
        } else {
            title.setText("");
        }
		// The category banner takes priority; the slot banner image is used when the banner is
		// null or empty, and either is loaded with a black drawable as the second argument.
		if (!TextUtils.isEmpty(data.getCategoryBanner())) {
			image.loadImage(data.getCategoryBanner(), new ColorDrawable(Color.BLACK));
		} else {
			image.loadImage(data.getSlotBannerImage(), new ColorDrawable(Color.BLACK));
		}
	}

}
