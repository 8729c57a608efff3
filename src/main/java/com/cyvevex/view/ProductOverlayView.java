/*
 * Fills a product overlay with a promotional badge image when the product has a badge URL.
 * Otherwise it shows a "new" text snipe for new products, and otherwise shows nothing.
 */
package com.cyvevex.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvevex.R;
import com.cyvevex.model.overrides.LushProduct;

public class ProductOverlayView extends FrameLayout {
    private TextView        mTextSnipe;
    private LoaderImageView mPromoImage;

    public ProductOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_product_overlay, this);

        mTextSnipe = findViewById(R.id.text_snipe);
        mPromoImage = findViewById(R.id.product_promo_image);
    }

    public void populate(LushProduct product) {
        // With a null product only the text is cleared, and both views keep their current
        // visibility.
        if (product == null) {
            mTextSnipe.setText("");
            return;
        }

        if (!TextUtils.isEmpty(product.getProductBadgeUrl())) {
            mTextSnipe.setVisibility(GONE);
            mPromoImage.setVisibility(VISIBLE);
            // The extension check ignores case, so a URL ending in ".SVG" also goes to the SVG
            // loader.
            if (product.getProductBadgeUrl().toLowerCase().endsWith(".svg")) {
                mPromoImage.loadSvgImage(product.getProductBadgeUrl());
            } else {
                mPromoImage.loadImage(product.getProductBadgeUrl());
            }
        } else if (product.isNew()) {
            // Null is passed to the image loader before the image is hidden, in both branches that
            // have no badge.
            mPromoImage.loadImage(null);
            mPromoImage.setVisibility(GONE);
            mTextSnipe.setVisibility(VISIBLE);
            mTextSnipe.setText(R.string.product_snipe_new);
        } else {
            mPromoImage.loadImage(null);
            mPromoImage.setVisibility(GONE);
            mTextSnipe.setVisibility(GONE);
        }
    }
}
