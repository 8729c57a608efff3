package com.cyvevex.util;

import io.getpivot.demandware.api.result.ProductSearchResult;
import io.getpivot.demandware.model.Order;
import io.getpivot.demandware.model.ProductSearchRefinement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FilterUtil {
    /**
     * Filter out the bad stuff from the Demandware search refinements.
     */
    public static void filterOutTheBadStuff(Collection<ProductSearchRefinement> searchRefinements) {
        for (Iterator<ProductSearchRefinement> i = searchRefinements.iterator(); i.hasNext();) {
            ProductSearchRefinement refinement = i.next();
            // Refinements with a null or empty value list, or with no label, are dropped.
            if (refinement.getValues() == null || refinement.getValues().isEmpty()
                    || (refinement.getLabel() == null)
                    ) {
                i.remove();
            }
        }
    }

    public static void filterOutRefinements(Collection<ProductSearchRefinement> searchRefinements, ArrayList<String> attributeIds) {
        for (Iterator<ProductSearchRefinement> i = searchRefinements.iterator(); i.hasNext();) {
            ProductSearchRefinement refinement = i.next();
            for (String attributeId : attributeIds) {
                if (refinement.getAttributeId().equals(attributeId)) {
                    // The break stops a second remove on the same element, which would throw
                    // IllegalStateException when an id appears twice in attributeIds.
                    i.remove();
                    break;
                }
            }
        }
    }

    /**
     * Filter out failed orders from the user's order history. We already have the semantic knowledge that they are
     * failed, so there is no reason to display an empty card in the order history view.
     */
    public static void filterOutFailedOrders(Collection<Order> orders) {
        for (Iterator<Order> i = orders.iterator(); i.hasNext();) {
            Order order = i.next();
            // The match is exact and case-sensitive.
            if ("failed".equals(order.getStatus())) {
                i.remove();
            }
        }
    }

    /**
     * Translate the current product search result into params for the browse category action.
     * These are the current selected search parameters that can be used to do another search.
     */
    public static HashMap<String, String> searchResultToHashMap(ProductSearchResult sTemp) {
        final HashMap<String, String> queryParams = new HashMap<>();

        String sortingOption = sTemp.getSelectedSortingOption();
        if (sortingOption != null) {
            queryParams.put("sort", sortingOption);
        }

        // Numbering starts at 2 and follows the map's iteration order; two refinements give
        // refine_2 and refine_3. refine_1 is never produced here.
        int i = 2;
        for (Map.Entry<String, String> selectedRefinement : sTemp.getSelectedRefinements().entrySet()) {
            String attributeId = selectedRefinement.getKey();
            String value = selectedRefinement.getValue();

            queryParams.put("refine_" + i++, attributeId + "=" + value);
        }

        return queryParams;
    }
}
