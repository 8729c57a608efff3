/*
 * Picks outOfStockFoundHere only for the exact category name "Fresh Face Mask"; any other name,
 * including null, gets outOfStockripNReplenish.
 */
package com.cyvevex.util;

import com.cyvevex.R;
import com.cyvevex.model.overrides.LushProduct;

public class OutOfStockLabelUtil {
    public static int getOutOfStockLabelResourceId(LushProduct product) {
        if ("Fresh Face Mask".equals(product.getCatDisplayName())) {
            return R.string.outOfStockFoundHere;
        }
        else {
            return R.string.outOfStockripNReplenish;
        }
    }
}
