/*
 * Pairs each product list item with the product whose id equals the item's product id, giving one
 * pair per item in input order; an item with no details link or no matching product is paired with
 * null.
 */
package io.getpivot.demandware.util;

import android.util.Pair;

import io.getpivot.demandware.model.Product;
import io.getpivot.demandware.model.ProductListItem;

import java.util.ArrayList;
import java.util.List;

public class ProductListUtil {


    public static <T extends ProductListItem, P extends Product> ArrayList<Pair<T, P>> generateProductListItemToProductPairs(List<T> productListItems, List<P> products) {
        ArrayList<Pair<T, P>> productListItemProductPairs = new ArrayList<>();
        for (T listItem : productListItems) {
            P matchingProduct = null;
            if( listItem.getProductDetailsLink()!=null ) {
                for (P product : products) {
                    // Linear scan per item; the first product with an equal id wins, so later
                    // duplicates are ignored.
                    if (product.getId().equals(listItem.getProductId())) {
                        matchingProduct = product;
                        break;
                    }
                }
            }
            productListItemProductPairs.add(new Pair<>(listItem, matchingProduct));
        }
        return productListItemProductPairs;
    }
}
