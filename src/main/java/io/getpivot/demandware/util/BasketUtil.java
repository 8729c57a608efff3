package io.getpivot.demandware.util;

import android.util.Pair;

import io.getpivot.demandware.model.Product;
import io.getpivot.demandware.model.ProductItem;

import java.util.ArrayList;
import java.util.List;

public class BasketUtil {

    /**
     * Given a list of type <T> of {@link ProductItem} and a list of type <P> of {@link Product} items,
     * generate a list of pairs with left types of <T> and right types of <P>, where each left is paired with
     * the first right whose id matches {@link ProductItem#getProductId()}, or with null if none matches.
     *
     * @param productItems The product items
     * @param products The products
     * @param <T> {@link ProductItem}
     * @param <P> {@link Product}
     *
     * @return a list of pairs with left types of <T> and right types of <P>
     */
    public static <T extends ProductItem, P extends Product> ArrayList<Pair<T, P>> generateProductItemToProductPairs(List<T> productItems, List<P> products) {
        ArrayList<Pair<T, P>> productItemProductPairs = new ArrayList<>();

        // Every item yields exactly one pair, in input order, so the result has the same size as
        // productItems.
        for(T productItem : productItems) {

            P product = null;

            // Linear scan for each item; on duplicate product ids the first one in the list wins.
            for (P prod : products) {
                // Product ids must not be null, since equals is called on them.
                if (prod.getId().equals(productItem.getProductId())) {
                    product = prod;
                    break;
                }
            }

            Pair<T, P> productPair = new Pair<T, P>(productItem, product);
            productItemProductPairs.add(productPair);
        }
        return productItemProductPairs;
    }
}
