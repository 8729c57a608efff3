package io.getpivot.demandware.util;

import io.getpivot.demandware.model.ImageGroup;
import io.getpivot.demandware.model.Product;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.model.Variant;
import io.getpivot.demandware.model.VariationAttribute;
import io.getpivot.demandware.model.VariationAttributeValue;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Static helpers that read or edit Product data in place; none of them keep state between calls.
 */
public class ProductUtil {

    /**
     * Generates a comma separated string of product IDs from the passed
     * list
     *
     * @param listOfProducts The list of items to obtain product IDs from
     * @return A comma separated string of product IDs
     */
    public static String generateCsv(ArrayList<? extends ProductItem> listOfProducts) {
        // An empty list gives an empty string. Ids "a", "b", "c" give "a,b,c".
        String result = "";

        for (int i = 0; i < listOfProducts.size(); i++) {
            result += listOfProducts.get(i).getProductId();

            // Adds a comma after every id except the last, so there is never a trailing comma.
            if(i != (listOfProducts.size() - 1)) {
                result += ",";
            }
        }

        return result;
    }

    /**
     * Returns a partitioned ArrayList of ArrayLists. Each ArrayList will have the maximum size passed in maxElementSize
     *
     *
     * @param listOfProducts The list of items to partition
     * @param maxElementSize The maximum number of items in each partition
     *
     * @return A partitioned form of an ArrayList
     */
    public static ArrayList<ArrayList<? extends ProductItem>> partition(ArrayList<? extends ProductItem> listOfProducts, int maxElementSize) {
        // Works on a copy, so the removals below never change the caller's list.
        ArrayList<ProductItem> sourceList = new ArrayList<>(listOfProducts);
        ArrayList<ArrayList<? extends ProductItem>> result = new ArrayList<>();

        // Each pass takes up to maxElementSize items from the front. For example, 7 items with
        // size 3 give partitions of 3, 3 and 1. An empty input gives an empty result.
        while (!sourceList.isEmpty()) {
            ArrayList<ProductItem> partition = new ArrayList<>(sourceList.subList(0, Math.min(maxElementSize, sourceList.size())));
            result.add(partition);
            sourceList.subList(0, partition.size()).clear();
        }

       return result;
    }

    /**
     * Selects an ImageGroup that is appropriate view type for a swatch. If nothing selectable is found, the smallest
     * and/or first image group in the product's image group list is returned.
     *
     * @param product The product to get an ImageGroup from
     * @return the image group
     */
    public static ImageGroup getSmallestImageGroup(Product product) {
        ImageGroup selectedImageGroup = null;
        // Returns null when the product is null or has no image groups.
        if (product != null && product.getImageGroups() != null && !product.getImageGroups().isEmpty()) {
            for (ImageGroup imageGroup : product.getImageGroups()) {
                // A "swatch" group ends the search at once. Otherwise the last "card" or "gallery"
                // group seen is kept, because later matches overwrite earlier ones.
                if (imageGroup.getViewType().equals("swatch")) {
                    selectedImageGroup = imageGroup;
                    break;
                } else if (imageGroup.getViewType().equals("card") || imageGroup.getViewType().equals("gallery")) {
                    selectedImageGroup = imageGroup;
                }
            }

            // No group had a known view type, so the first group in the list is used.
            if (selectedImageGroup == null) {
                selectedImageGroup = product.getImageGroups().get(0);
            }
        }

        return selectedImageGroup;
    }

    /**
     * Selects an ImageGroup that is appropriate view type for a full sized image. If nothing selectable is found, the largest
     * and/or first image group in the product's image group list is returned.
     *
     * @param product The product to get an ImageGroup from
     * @return the image group
     */
    public static ImageGroup getLargestImageGroup(Product product) {
        ImageGroup selectedImageGroup = null;
        if (product != null && product.getImageGroups() != null && !product.getImageGroups().isEmpty()) {
            for (ImageGroup imageGroup : product.getImageGroups()) {
                // This mirrors getSmallestImageGroup with the preference reversed. "gallery" wins
                // at once; otherwise the last "card" or "swatch" seen is kept.
                if (imageGroup.getViewType().equals("gallery")) {
                    selectedImageGroup = imageGroup;
                    break;
                } else if (imageGroup.getViewType().equals("card") || imageGroup.getViewType().equals("swatch")) {
                    selectedImageGroup = imageGroup;
                }
            }

            if (selectedImageGroup == null) {
                selectedImageGroup = product.getImageGroups().get(0);
            }
        }

        return selectedImageGroup;
    }

    /**
     * This will modify the passed product and remove any variants that are included in the passed list, as well as all
     * variation attributes/values that are no longer used by any remaining variant.
     *
     * @param product The product to make removals on
     * @param ids     The IDs of the variants that should be removed
     */
    public static void filterOutVariantsAndTheirOptions(Product product, ArrayList<String> ids) {
        // Nothing to remove, so this returns before the attribute cleanup runs. Attributes are
        // left as they are in that case.
        if (product.getVariants() == null || ids == null || ids.isEmpty()) {
            return;
        }

        //Remove the supplied variants
        for (String id : ids) {
            // Every variant whose id matches is removed, not only the first. An id that matches
            // nothing is ignored.
            Iterator<Variant> iterator = product.getVariants().iterator();
            while (iterator.hasNext()) {
                Variant testVariant = iterator.next();
                if (id.equals(testVariant.getProductId())) {
                    iterator.remove();
                }
            }
        }

        // This must run after the removals, because it keeps only values that a remaining variant
        // still uses.
        cleanUnusedVariationAttributes(product);
    }

    /**
     * This will modify the passed product and remove any variants that do not have a price associated with them
     *
     * @param product The product to make removals on
     */
    public static void filterOutVariantsWithNoPrice(Product product) {
        // With no variant list there is nothing to test, and attributes are not cleaned up.
        if (product.getVariants() == null) {
            return;
        }

        //Remove variants with no price attached
        Iterator<Variant> variantIterator = product.getVariants().iterator();
        while (variantIterator.hasNext()) {
            Variant testVariant = variantIterator.next();
            if (testVariant.getPrice() == null) {
                variantIterator.remove();
            }
        }

        //clean up any unused variation attributes
        cleanUnusedVariationAttributes(product);
    }

    /**
     * Prunes each attribute's values that no variant holds, then drops any attribute left with no
     * values. If every variant was removed, every attribute goes too. The caller must make sure
     * getVariants() is not null.
     */
    private static void cleanUnusedVariationAttributes(Product product) {
        if (product != null && product.getVariationAttributes() != null) {
            Iterator<VariationAttribute> variationAttributeIterator = product.getVariationAttributes().iterator();
            while (variationAttributeIterator.hasNext()) {
                VariationAttribute variationAttribute = variationAttributeIterator.next();

                if (variationAttribute.getValues() != null) {
                    Iterator<VariationAttributeValue> variationValuesIterator = variationAttribute.getValues().iterator();

                    while (variationValuesIterator.hasNext()) {
                        VariationAttributeValue variationValue = variationValuesIterator.next();
                        if (!variantsHaveVariationValue(product.getVariants(), variationAttribute, variationValue)) {
                            variationValuesIterator.remove();
                        }
                    }
                }

                // This is checked after pruning, so an attribute whose values were all removed
                // above is dropped as well.
                if (variationAttribute.getValues() == null || variationAttribute.getValues().isEmpty()) {
                    variationAttributeIterator.remove();
                }
            }
        }
    }

    /**
     * A variant holds the value when its variation map entry for the attribute id equals the
     * value's string. Keeps scanning after a match; the result is only true or false.
     */
    private static boolean variantsHaveVariationValue(ArrayList<Variant> variants, VariationAttribute variationAttribute, VariationAttributeValue attributeValue) {
        boolean doesAnyVariantContainValue = false;
        for (Variant variant : variants) {
            if (variant.getVariationValues() != null
                    && variant.getVariationValues().get(variationAttribute.getId()) != null
                    && variant.getVariationValues().get(variationAttribute.getId()).equals(attributeValue.getValue())) {
                doesAnyVariantContainValue = true;
            }
        }
        return doesAnyVariantContainValue;
    }

}
