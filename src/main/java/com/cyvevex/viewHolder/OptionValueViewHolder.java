package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexgwyn.recyclerviewsquire.TypedViewHolder;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.view.LoaderImageView;

import io.getpivot.demandware.model.VariationAttributeValue;
import io.getpivot.demandware.util.ProductVariantResolver;

/**
 * One selectable value chip, styled from the resolver result.
 */
public class OptionValueViewHolder extends TypedViewHolder<VariationAttributeValue> {

    @BindView(2131296783) View background;
    @BindView(2131296785) TextView title;
    @BindView(2131296784) LoaderImageView image;

    public OptionValueViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public static OptionValueViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493025, parent, false);
        return new OptionValueViewHolder(view);
    }

    /**
     * Selected wins over available; a value that is neither is shown at half opacity.
     */
    public void bind(VariationAttributeValue value, ProductVariantResolver.VariantResolverResult result, LushProduct product) {
        title.setText(value.getName());
        // A value without an image clears the bitmap, so a recycled chip does not show the
        // previous value's picture.
        if (value.getImage() != null)
        {
            image.loadImage(value.getImage().getLink());
        }
        else {
            image.setImageBitmap(null);
        }
        // With no result, opacity, background, colour and content description are left as an
        // earlier bind set them.
        if (result != null) {
            if (result.isValueSelected(value)) {
                itemView.setAlpha(1f);
                background.setBackgroundResource(2131230826);
                title.setTextColor(ContextCompat.getColor(getContext(),2131099701));

            } else if (result.isValueAvailable(value)) {
                itemView.setAlpha(1f);
                background.setBackgroundResource(2131230827);
                title.setTextColor(ContextCompat.getColor(getContext(),2131099745));

            } else {
                itemView.setAlpha(0.5f);
                background.setBackgroundResource(2131230827);
                title.setTextColor(ContextCompat.getColor(getContext(),2131099801));

            }
            // Spoken description is built from the value name.
            background.setContentDescription(background.getContext().getString(2131755232, value.getName()));
        }

    }


}
