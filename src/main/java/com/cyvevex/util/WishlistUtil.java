/*
 * Builds a new ProductList named "Wish List" with type argument "wish_list" on each call.
 */
package com.cyvevex.util;

import io.getpivot.demandware.model.ProductList;

public class WishlistUtil {
    public static ProductList generateDefaultWishlist() {
      return ProductList.create("Wish List", "My wish list", false, null, null, null, null, null, "wish_list");
    }
}
