/*
 * Scans a product's variants in list order and returns the first one whose product ID equals the
 * given ID, or null when none matches.
 */
package io.getpivot.demandware.util;

import io.getpivot.demandware.model.Product;
import io.getpivot.demandware.model.Variant;

public class VariantUtil {

    public static Variant getVariantFromProductByProductId(Product product, String productId) {
        for(Variant variant: product.getVariants()) {
            if(variant.getProductId().equals(productId)) {
                return variant;
            }
        }

        return null;
    }
}
