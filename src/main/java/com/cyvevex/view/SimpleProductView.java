/*
 * Shows a product tile with an image, a name, a category subtitle and an optional formatted price.
 * Construction inflates the layout, binds the fields and sets a theme-based selectable foreground.
 * populate fills the fields from a product or clears them for null. The price visibility is
 * reapplied on every populate, so setPriceShown takes effect at the next populate.
 */
package com.cyvevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.model.Hit;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.PriceFormatProvider;
import com.ovenbits.quickactionview.QuickActionView;
import com.cyvevex.R;

public class SimpleProductView extends AbstractProductView implements QuickActionView.OnActionSelectedListener {
    @BindView(R.id.image)
    LoaderImageView mImage;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.subtitle)
    TextView mSubtitle;

    @BindView(R.id.text_price)
    TextView mPrice;

    private boolean mIsPriceShown;

    public SimpleProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The layout is inflated without attaching it, then added as a child so that binding can
        // find its views.
        View root = inflater.inflate(R.layout.view_simple_product, this, false);
        addView(root);

        ButterKnife.bind(this);

        // Resolves the theme's selectableItemBackground to a drawable resource and uses it as the
        // foreground, giving touch feedback over the whole tile.
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
        setForeground(ContextCompat.getDrawable(getContext(), outValue.resourceId));
    }

    @Override
    protected void populate(LushProduct product, int position, boolean forceWishList) {
        if (product != null) {
            mImage.loadAppropriateImage(product, position);
            mTitle.setText(product.getName());
            // A missing category name clears the subtitle, so a recycled view shows no stale text.
            if (product.getCatDisplayName() != null) {
                mSubtitle.setText(product.getCatDisplayName());
            } else {
                mSubtitle.setText(null);
            }
            if (product.getPrice() == null) {
                mPrice.setText("");
            } else {
                // Formats the price's double value together with the product's currency through
                // the shared traditional formatter.
                mPrice.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(product.getCurrency(), product.getPrice().doubleValue()));
            }
        } else {
            mImage.setImageBitmap(null);
            mTitle.setText(null);
            mSubtitle.setText(null);
            mPrice.setText(null);
        }
        // Applied in both branches, so a null product still gets the current visibility setting.
        mPrice.setVisibility(mIsPriceShown ? VISIBLE : GONE);
    }

    @Override
    protected void populate(Hit product, int position) {
    }

    /**
     * @param priceShown Set to true if products should display their price; otherwise, set to false
     */
    public void setPriceShown(boolean priceShown) {
        // The view is not updated here; the flag is read by the next populate call.
        mIsPriceShown = priceShown;
    }
}
