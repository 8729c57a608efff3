package io.getpivot.demandware.util;

import android.text.TextUtils;

import io.getpivot.demandware.model.Product;
import io.getpivot.demandware.model.Variant;
import io.getpivot.demandware.model.VariationAttribute;
import io.getpivot.demandware.model.VariationAttributeValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Tracks the selected variant and works out, from the product's variants, which attribute values
 * are selected and which can still be picked. Only orderable variants are ever chosen by the
 * search.
 */
public class ProductVariantResolver {

    private Product mProduct;
    private Variant mCurrentVariant;
    /**
     * Attributes in this set are left out of getSelectedValues, so they constrain neither the
     * variant search nor the available values.
     */
    private HashSet<VariationAttribute> mManualAttributes = new HashSet<>();

    /**
     * Creates a new ProductVariantResolver with the provided product and variant. If the passed variant is not
     * orderable it will look for an orderable variant, starting with the master variant, before choosing the first
     * orderable variant. If no orderable variant is found then the result of getCurrentVariant() will be null.
     *
     * @param product The product to use for variant resolving
     * @param variant The current, initial, selected variant
     */
    public ProductVariantResolver(Product product, Variant variant) {
        // The variant is checked before the product, so a call with both null reports the variant.
        if (variant == null) {
            throw new IllegalArgumentException("The passed product has no master variant");
        }

        if (product == null) {
            throw new IllegalArgumentException("The passed product was null");
        }

        mProduct = product;

        //Check to make sure the current variant is orderable. If not, try and find a good one to use
        if (variant.isOrderable()) {
            mCurrentVariant = variant;
        } else {
            mCurrentVariant = getMasterVariant(product);

            //If there is no master variant or it's not orderable, try and find any orderable variant
            if (mCurrentVariant == null || !mCurrentVariant.isOrderable()) {
                mCurrentVariant = getAnyAvailableVariant();
            }
        }
    }

    protected Variant getMasterVariant(Product product) {
        if (product == null) {
            return null;
        }

        // A master id alone is not enough; getMaster() must also be set.
        if (product.getMaster() == null) {
            return null;
        }

        String masterId = product.getMasterId();
        if (TextUtils.isEmpty(masterId)) {
            return null;
        }

        List<Variant> variants = new ArrayList<>(product.getVariants());

        if (variants.isEmpty()) {
            return null;
        }

        for (Variant variant : variants) {
            // Matches the variant whose product id equals the master id. The master variant itself
            // is not checked for orderability here.
            if (variant.getProductId().equals(masterId)) {
                return variant;
            }
        }

        return null;
    }

    /**
     * @return The currently selected variant, or null if none is currently selected
     */
    public final Variant getCurrentVariant() {
        return mCurrentVariant;
    }


    /**
     * Call this when one of the values is selected by the user.
     * Using the passed value and other currently selected values a ResolverResult object is returned that details
     * currently available values for selection as well as the currently selected values. If the passed value belongs
     * to a manually restricted variation group, that group is lifted from the restricted set.
     * If no orderable variant exists, the selected variant of the result will be null.
     *
     * @param valueSelected the value that was selected
     * @return returns the ResolverResult with all new possible selections
     */
    public final VariantResolverResult onValueSelected(VariationAttributeValue valueSelected) {

        //Build map of new values to select
        HashMap<VariationAttribute, VariationAttributeValue> pickedValues = getSelectedValues();

        for (VariationAttribute selectedVariationGroup : mProduct.getVariationAttributes()) {
            // Uses equals on the value, so every attribute holding an equal value gets it.
            if (selectedVariationGroup.getValues().contains(valueSelected)) {
                //Check to see if the variation group is being manually set, if it is, lift it from the restricted
                // set and allow it to be included in the crawl
                if (mManualAttributes.contains(selectedVariationGroup)) {
                    mManualAttributes.remove(selectedVariationGroup);
                }

                pickedValues.put(selectedVariationGroup, valueSelected);
            }
        }

        //check the selected variant props
        Variant selectedVariant = findVariant(pickedValues);
        if (selectedVariant == null) {
            //That didn't work, so drop the other selected values one at a time until a variant is found
            HashMap<VariationAttribute, VariationAttributeValue> workingMap = new HashMap<>(pickedValues);

            for (Map.Entry<VariationAttribute, VariationAttributeValue> selectedValue : pickedValues.entrySet()) {
                //Keep the value that was just selected
                if (selectedValue.getValue() == valueSelected) {
                    continue;
                }

                workingMap.remove(selectedValue.getKey());
                selectedVariant = findVariant(workingMap);
                if (selectedVariant != null) {
                    break;
                }
            }
        }

        //Fall back to the master variant
        if (selectedVariant == null) {
            // The master is used even though it may not be orderable.
            selectedVariant = getMasterVariant(mProduct);
        }

        // If no variant is found, the previous current variant stays selected.
        if (selectedVariant != null) {
            mCurrentVariant = selectedVariant;
        }

        if (mCurrentVariant == null) {
            mCurrentVariant = getAnyAvailableVariant();
        }

        //No variant was still found (because no orderable variants exist)
        if (mCurrentVariant == null) {
            // No orderable variant exists, so the result is empty with a null variant.
            return new VariantResolverResult(null, new HashMap<VariationAttribute, VariationAttributeValue>(), new HashSet<VariationAttributeValue>());
        }

        HashMap selectedValues = getSelectedValues();
        HashSet possibleValues = getAvailableValues(selectedValues);
        return new VariantResolverResult(mCurrentVariant, selectedValues, possibleValues);
    }


    /**
     * This will return the first orderable variant in the list or null if no orderable variants are found.
     *
     * @return the Variant
     */
    private Variant getAnyAvailableVariant() {
        Variant selectedVariant = null;

        //Select the first option that is orderable
        for (Variant variant : mProduct.getVariants()) {
            if (variant.isOrderable()) {
                selectedVariant = variant;
                break;
            }
        }

        return selectedVariant;
    }

    /**
     * Use this to get result status of the current state of mCurrentVariant
     *
     * @return the VariantResolverResult representing the current live state
     */
    public final VariantResolverResult getCurrentResult() {
        HashMap<VariationAttribute, VariationAttributeValue> selectedValues = getSelectedValues();
        HashSet<VariationAttributeValue> availableValues = getAvailableValues(selectedValues);
        return new VariantResolverResult(mCurrentVariant, selectedValues, availableValues);
    }


    /**
     * Finds the first orderable variant whose values match the picked values
     *
     * @param pickedValues the current values picked by the user for lookup of a matching variant
     * @return the matching variant
     */
    private Variant findVariant(HashMap<VariationAttribute, VariationAttributeValue> pickedValues) {
        // An empty pickedValues matches the first orderable variant. Comparison is by the value
        // string stored under the attribute id.
        Variant selectedVariant = null;
        //Check all variants to find a match for the supplied values. All selected values must match for a variant to be
        //chosen
        for (Variant variant : mProduct.getVariants()) {
            //Skip any variants that are not orderable
            if (!variant.isOrderable()) {
                continue;
            }

            boolean valuesMatch = true;

            for (Map.Entry<VariationAttribute, VariationAttributeValue> pickedValue : pickedValues.entrySet()) {
                if (variant.getVariationValues() == null || !pickedValue.getValue().getValue().equals(variant.getVariationValues().get(pickedValue.getKey().getId()))) {
                    valuesMatch = false;
                    break;
                }
            }

            //If all of the picked values and the given options match, then the variant is good to pick
            if (valuesMatch) {
                selectedVariant = variant;
                break;
            }
        }
        return selectedVariant;
    }

    /**
     * Retrieve all possible values offered by other variants that have matches in the currently selected values
     *
     * @param currentValues the set of current values selected by the user
     * @return a set of values offered by variants that match our current values
     */
    private HashSet<VariationAttributeValue> enumerateAvailableValues(HashMap<VariationAttribute, VariationAttributeValue> currentValues) {
        // An empty currentValues lets every orderable variant pass. Values that getValueById
        // cannot resolve are added as null.
        HashSet<VariationAttributeValue> availableValues = new HashSet<>();

        //Check all variants to find a match for the supplied values, with all values that match, collect other valid
        //values that will save the current criteria.
        for (Variant variant : mProduct.getVariants()) {
            //Skip any variants that are not orderable
            if (!variant.isOrderable()) {
                continue;
            }

            boolean allValsPass = true;

            for (Map.Entry<VariationAttribute, VariationAttributeValue> pickedValue : currentValues.entrySet()) {
                //If we do not pass the current values then we don't care
                if (variant.getVariationValues() == null || !pickedValue.getValue().getValue().equals(variant.getVariationValues().get(pickedValue.getKey().getId()))) {
                    allValsPass = false;
                }
            }

            //If we pass all need to pass values then add any other values we could choose in order to stay valid
            if (allValsPass && variant.getVariationValues() != null) {
                for (Map.Entry<String, String> valueEntry : variant.getVariationValues().entrySet()) {
                    availableValues.add(getValueById(valueEntry.getKey(), valueEntry.getValue()));
                }
            }
        }

        //Remove values that were selected, we don't want to enable options we've already chosen
        availableValues.removeAll(currentValues.values());

        return availableValues;
    }

    /**
     * Gets the VariationAttributeValue for the passed ids
     *
     * @param attrId, the attribute id
     * @param valId,  the value id
     * @return Returns the VariationAttributeValue based on the passed attributeId and valueId
     */
    private VariationAttributeValue getValueById(String attrId, String valId) {
        // Returns the first value whose string matches within the first attribute whose id
        // matches, or null if there is none.
        for (VariationAttribute variationGroup : mProduct.getVariationAttributes()) {
            if (variationGroup.getId().equals(attrId)) {
                for (VariationAttributeValue val : variationGroup.getValues()) {
                    if (val.getValue().equals(valId)) {
                        return val;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Enumerates the available values using enumerateAvailableValues over each set of possible combinations to return
     * a total set of all possible values
     *
     * @param valuesChosen a set of values chosen by the user to evaluate available combinations for
     * @return a set of values offered by variants that match our current values
     */
    private HashSet<VariationAttributeValue> getAvailableValues(HashMap<VariationAttribute, VariationAttributeValue> valuesChosen) {
        // For each chosen attribute, that attribute is freed and the others are held. This yields
        // the alternatives for it that still fit the rest. Example: with red and M selected, the
        // result is every colour sold in M plus every size sold in red. An empty valuesChosen
        // gives an empty set.
        HashSet<VariationAttributeValue> valuesSet = new HashSet<>();

        //Enumerate each of the combinations as it's own map
        for (Map.Entry<VariationAttribute, VariationAttributeValue> changingEntry : valuesChosen.entrySet()) {
            HashMap<VariationAttribute, VariationAttributeValue> altMap = new HashMap<>(valuesChosen);
            altMap.remove(changingEntry.getKey());

            //Take these enumerated combos and combine them all in to a "total set" and return the set
            valuesSet.addAll(enumerateAvailableValues(altMap));
        }

        return valuesSet;
    }

    private HashMap<VariationAttribute, VariationAttributeValue> getSelectedValues() {
        HashMap<VariationAttribute, VariationAttributeValue> returnMap = new HashMap<>();

        // Gives an empty map when there is no current variant or it has no variation values.
        if (mCurrentVariant != null && mCurrentVariant.getVariationValues() != null) {
            for (VariationAttribute variationGroup : mProduct.getVariationAttributes()) {
                //If we are restricting this group because the user has directly interacted with it, then don't include the values

                if (mManualAttributes.contains(variationGroup)) {
                    continue;
                }

                for (VariationAttributeValue value : variationGroup.getValues()) {
                    if (value.getValue().equals(mCurrentVariant.getVariationValues().get(variationGroup.getId()))) {
                        returnMap.put(variationGroup, value);
                    }
                }
            }
        }

        return returnMap;
    }

    /**
     * Snapshot returned to callers. It holds the passed map and set directly, without copying
     * them.
     */
    public static class VariantResolverResult {
        private Variant mCurrentVariant;
        private HashMap<VariationAttribute, VariationAttributeValue> mSelectedValues = new HashMap<>();
        private HashSet<VariationAttributeValue> mAvailableValues = new HashSet<>();

        private VariantResolverResult(Variant selectedVariant, HashMap<VariationAttribute, VariationAttributeValue> selectedValues, HashSet<VariationAttributeValue> availableValues) {
            mCurrentVariant = selectedVariant;
            mSelectedValues = selectedValues;
            mAvailableValues = availableValues;
        }

        /**
         * Returns the currently selected variant, or null if nothing is selected
         *
         * @return current variant or null if none currently selected
         */
        public Variant getSelectedVariant() {
            return mCurrentVariant;
        }

        /**
         * Determines if a passed variation attribute value is currently selected (meaning we have that as a set property)
         *
         * @param val the value to test for selected status
         * @return the boolean if it is selected
         */
        public boolean isValueSelected(VariationAttributeValue val) {
            for (VariationAttributeValue selectedValue : mSelectedValues.values()) {
                // Uses equals, so an equal value from another instance also counts as selected.
                if (selectedValue.equals(val)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Determines if the value passed can be chosen currently, not that it will end up currently selected.
         *
         * @param val the VariationAttributeValue to determine if can be selected or force reselected
         * @return the boolean if it is available
         */
        public boolean isValueAvailable(VariationAttributeValue val) {
            // A value may be available and also selected at the same time; the two checks are
            // independent.
            return mAvailableValues.contains(val);
        }
    }
}
