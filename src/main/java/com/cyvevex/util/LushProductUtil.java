package com.cyvevex.util;

import android.content.Context;
import android.text.TextUtils;

import com.cyvevex.R;
import com.cyvevex.model.overrides.LushProduct;

public class LushProductUtil {

    /**
     * Combines product name with "(50g)" for example. If no relevant size/variation/whatever is
     * present, it just returns the product name.
     */
    public static String getProductNameWithSize(Context context, LushProduct product) {
        // An empty result, such as from a missing US weight, falls
        // through to the plain name.
        String namesString = getVariationNames(product);
        if (!TextUtils.isEmpty(namesString)) {
            // The string is trimmed, so a null display name replaced by "" leaves no stray
            // surrounding whitespace.
            return context.getString(R.string.product_name_with_size,
                    product.getCatDisplayName() == null ? "" : product.getCatDisplayName(),
                    namesString).trim();
        } else {
            // This returns the display name as is, which may be null.
            return product.getCatDisplayName();
        }
    }

    /**
     * Gets the "50g" from the product, or whatever the selected variation is.
     *
     * @return variation values joined by commas, or the US weight if no variation values are present
     */
    private static String getVariationNames(LushProduct product) {
        if (product.getVariationValues() == null || product.getVariationValues().isEmpty()) {
            // A null or empty map falls back to US weight.
            return product.getUsWeight();
        } else {
            // For example, values "50g" and "Blue" give "50g, Blue", in the map's iteration order.
            return TextUtils.join(", ", product.getVariationValues().values());
        }
    }

}
