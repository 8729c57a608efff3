package io.getpivot.demandware.util;

import io.getpivot.demandware.api.result.ProductSearchResult;
import io.getpivot.demandware.model.ProductSearchRefinement;
import io.getpivot.demandware.model.ProductSearchRefinementValue;

/**
 * Edits the search result's selected-refinements map in place. All selected values for one
 * attribute are stored as a single string joined by "|".
 */
public class ProductSearchRefinementProcessor {

    private ProductSearchResult mProductSearchResult;
    private ProductSearchRefinement mProductSearchRefinement;
    private boolean mIsExclusive;

    public ProductSearchRefinementProcessor(ProductSearchResult productSearchResult, ProductSearchRefinement productSearchRefinement, boolean isExclusive) {
        mProductSearchResult = productSearchResult;
        mProductSearchRefinement = productSearchRefinement;
        mIsExclusive = isExclusive;
    }


    public void onOptionChanged(ProductSearchRefinementValue productSearchRefinementValue, boolean isChecked) {


        String refinementAttributeId = mProductSearchRefinement.getAttributeId();
        // This is null when nothing is selected yet for this attribute.
        String filter = mProductSearchResult.getSelectedRefinements().get(refinementAttributeId);

        if (mIsExclusive) {  // the newly selected item should replace the previously selected item
            // Removing first means unchecking in exclusive mode leaves the attribute with no
            // selection.
            mProductSearchResult.getSelectedRefinements().remove(refinementAttributeId);
            if (isChecked) {
                mProductSearchResult.getSelectedRefinements().put(refinementAttributeId, productSearchRefinementValue.getValue());
            }
        }
        else { // the newly selected item is added to the currently selected items


            if( filter==null ) { // if we are just adding the first one, and not unchecking, we need to add entry
                if(isChecked) {
                    mProductSearchResult.getSelectedRefinements().put(refinementAttributeId, productSearchRefinementValue.getValue());
                }
            }
            else {  // we already have a filter present, so we need to either add the new one to the list or remove it
                if (isChecked) {
                    // For example, "red" checked after "blue" gives "blue|red". Existing values
                    // are not checked, so re-checking a present value appends it again.
                    String appendedFilter = filter + "|" + productSearchRefinementValue.getValue();
                    mProductSearchResult.getSelectedRefinements().put(refinementAttributeId, appendedFilter);
                } else {  // we are not checked and unselecting us.  we need to remove this filter and keep the others.


                    // With one stored value, the key is dropped without comparing that value to
                    // the one being unchecked.
                    if( !filter.contains("|") ) {  // only a single filter is selected, so none remain and we should remove the key entirely
                        mProductSearchResult.getSelectedRefinements().remove(refinementAttributeId);
                    }
                    else {  // There are still selected filters and we have to remove ours

                        String appendedFilter = "";
                        String[] filters = filter.split("\\|"); // we have to regex escape "|"

                        for (String filterValue : filters) {
                            // Every occurrence equal to the unchecked value is dropped. For
                            // example, "red|blue|green" minus "blue" becomes "red|green".
                            if (!filterValue.equals(productSearchRefinementValue.getValue())) {
                                appendedFilter += filterValue + "|";
                            }
                        }
                        if (appendedFilter.isEmpty()) {  // every stored value was the unchecked one, so none remain
                            mProductSearchResult.getSelectedRefinements().remove(refinementAttributeId);
                        } else {
                            appendedFilter = appendedFilter.substring(0, appendedFilter.length()- 1);  // we need to trim off last character because it is another "|"
                            mProductSearchResult.getSelectedRefinements().put(refinementAttributeId, appendedFilter);
                        }
                    }
                }
            }
        }
    }

    public ProductSearchRefinement getProductSearchRefinement() {
        return mProductSearchRefinement;
    }

    public ProductSearchResult getProductSearchResult() {
        return mProductSearchResult;
    }
}
