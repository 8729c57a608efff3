/*
 * Renders one value of a product variation attribute as a selectable tile showing its name, an
 * optional image, and a visual state taken from a variant resolver result. Views are bound through
 * ButterKnife in the constructor, so a holder returned by inflate is ready to bind at once.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexgwyn.recyclerviewsquire.TypedViewHolder;
import com.cyvevex.R;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.view.LoaderImageView;

import io.getpivot.demandware.model.VariationAttributeValue;
import io.getpivot.demandware.util.ProductVariantResolver;

public class OptionValueViewHolder extends TypedViewHolder<VariationAttributeValue> {

    @BindView(R.id.product_option_background) View background;
    @BindView(R.id.product_option_title) TextView title;
    @BindView(R.id.product_option_image) LoaderImageView image;

    public OptionValueViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public static OptionValueViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_option_value, parent, false);
        return new OptionValueViewHolder(view);
    }

    public void bind(VariationAttributeValue value, ProductVariantResolver.VariantResolverResult result, LushProduct product) {
        title.setText(value.getName());
        // Without an image the bitmap is cleared, so a recycled tile never shows the previous
        // value's picture.
        if (value.getImage() != null)
        {
            image.loadImage(value.getImage().getLink());
        }
        else {
            image.setImageBitmap(null);
        }
        // With a null result, the alpha, background, text color and content description are left
        // as the last bind set them.
        if (result != null) {
            // Selected is checked before available, so a value that is both gets the active look.
            // Only values that are neither are dimmed to half opacity.
            if (result.isValueSelected(value)) {
                itemView.setAlpha(1f);
                background.setBackgroundResource(R.drawable.background_option_active);
                title.setTextColor(ContextCompat.getColor(getContext(),R.color.black_solid));

            } else if (result.isValueAvailable(value)) {
                itemView.setAlpha(1f);
                background.setBackgroundResource(R.drawable.background_option_idle);
                title.setTextColor(ContextCompat.getColor(getContext(),R.color.option_available_text));

            } else {
                itemView.setAlpha(0.5f);
                background.setBackgroundResource(R.drawable.background_option_idle);
                title.setTextColor(ContextCompat.getColor(getContext(),R.color.option_unavailable_text));

            }
            // The content description is set only when a result is present, and it names the
            // value.
            background.setContentDescription(background.getContext().getString(R.string.content_description_option_value, value.getName()));
        }

    }


}
