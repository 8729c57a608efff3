/*
 * Reduces a content search's refinements to the values whose value string equals some topic's key,
 * and keeps result order. It also records which of those values are featured or selected. The
 * constructor builds the filtered map once. The add, remove and clear methods then change only the
 * selected set, and getRefineParameters turns that selection into refine_N query parameters. The
 * map and both sets are returned directly, so callers share and can modify the same collections.
 */
package com.cyvevex.util;

import com.cyvevex.model.Topic;

import io.getpivot.demandware.api.result.ContentSearchResult;
import io.getpivot.demandware.model.ContentSearchRefinement;
import io.getpivot.demandware.model.ContentSearchRefinementValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Keeps only the refinement values whose value matches a topic key, and tracks which of
 * those the user has selected.
 */
public class TopicRefinementHelper implements Serializable {
    /**
     * Selection across all refinements; membership relies on ContentSearchRefinementValue equals
     * and hashCode, and adding a value already present returns false.
     */
    private HashSet<ContentSearchRefinementValue> mSelectedValues = new HashSet<>();
    /**
     * Filled only by the constructor; every featured key is also in allValues, so each featured
     * value is also kept in mSearchRefinements.
     */
    private HashSet<ContentSearchRefinementValue> mFeaturedValues = new HashSet<>();
    /**
     * Entry order follows getRefinements(), and that order decides which refine_N number each
     * refinement gets.
     */
    private LinkedHashMap<ContentSearchRefinement, LinkedHashSet<ContentSearchRefinementValue>> mSearchRefinements;
    public TopicRefinementHelper(ContentSearchResult contentSearchResult, ArrayList<Topic> topics) {

        // topics must not be null, or the loop throws. Topics are matched to refinement
        // values by comparing getKey() with getValue().
        HashSet<String> allValues = new HashSet<>();
        // Sets collapse duplicate topic keys, so two topics sharing a key count once.
        HashSet<String> featuredValues = new HashSet<>();
        for (Topic topic : topics) {
            allValues.add(topic.getKey());
            if (topic.isFeatured()) {
                featuredValues.add(topic.getKey());
            }
        }

        // Created before the early return, so with a null result or null refinements the getters
        // see an empty map rather than null.
        mSearchRefinements = new LinkedHashMap<>();

        if (contentSearchResult == null || contentSearchResult.getRefinements() == null) {
            return;
        }

        for (ContentSearchRefinement refinement : contentSearchResult.getRefinements()) {
            LinkedHashSet<ContentSearchRefinementValue> refinementValues = null;
            if (refinement.getValues() != null) {
                refinementValues = new LinkedHashSet<>();
                for (ContentSearchRefinementValue refinementValue : refinement.getValues()) {
                    // Featured status is taken from the value string alone, without regard to
                    // which refinement holds it.
                    if (featuredValues.contains(refinementValue.getValue())) {
                        mFeaturedValues.add(refinementValue);
                    }
                    if (allValues.contains(refinementValue.getValue())) {
                        refinementValues.add(refinementValue);
                    }
                }
            }

            // Refinements with null values or no matching value get no entry; for example, values
            // a and b with topic keys {c} leave the refinement out.
            if (refinementValues != null && !refinementValues.isEmpty()) {
                mSearchRefinements.put(refinement, refinementValues);
            }
        }
    }

    public HashSet<ContentSearchRefinementValue> getFeaturedValues() {
        return mFeaturedValues;
    }

    public boolean addSelectedValue(ContentSearchRefinementValue contentSearchRefinementValue) {
        return mSelectedValues.add(contentSearchRefinementValue);
    }

    public boolean removeSelectedValue(ContentSearchRefinementValue contentSearchRefinementValue) {
         return mSelectedValues.remove(contentSearchRefinementValue);
    }

    public boolean isSelected(ContentSearchRefinementValue contentSearchRefinementValue) {
        return mSelectedValues.contains(contentSearchRefinementValue);
    }

    public HashSet<ContentSearchRefinementValue> getSelectedValues() {
        return mSelectedValues;
    }

    public LinkedHashMap<ContentSearchRefinement, LinkedHashSet<ContentSearchRefinementValue>> getRefinements() {
        return mSearchRefinements;
    }

    /**
     * Default offset 2, so the first stored refinement becomes refine_2.
     */
    public HashMap<String, String> getRefineParameters() {
        return getRefineParameters(2);
    }

    public void clearSelectedValues() {
        mSelectedValues.clear();
    }

    public void clearSelectionsFromRefinement(ContentSearchRefinement refinement) {
        // refinement must be a key of the map; otherwise get returns null and removeAll throws
        // NullPointerException. Only this refinement's values are unselected.
        mSelectedValues.removeAll(mSearchRefinements.get(refinement));
    }

    public LinkedHashSet<ContentSearchRefinementValue> getSearchRefinementValues(ContentSearchRefinement contentSearchRefinement) {
        return mSearchRefinements.get(contentSearchRefinement);
    }

    /**
     * Each stored refinement uses one key, counting up from refineOff. With two refinements and
     * refineOff 2, the keys are refine_2 and refine_3. A refinement with nothing selected still
     * gives "attributeId=".
     */
    public HashMap<String, String> getRefineParameters(int refineOff) {
        HashMap<String, String> parameters = new HashMap<>();
        for (Map.Entry<ContentSearchRefinement, LinkedHashSet<ContentSearchRefinementValue>> refineEntry : mSearchRefinements.entrySet()) {
            //only the selected values of this refinement go into the parameter, joined by '|'
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(refineEntry.getKey().getAttributeId());
            stringBuilder.append("=");
            boolean firstAdded = true;
            // Copies first so retainAll leaves the stored set intact; afterwards only this
            // refinement's selected values remain.
            HashSet<ContentSearchRefinementValue> toCheckAgainst = new HashSet<>(refineEntry.getValue());
            toCheckAgainst.retainAll(mSelectedValues);
            // Iterates a HashSet, so the joined order follows hashing, not refinement order: with
            // a and b selected the result is attributeId=a|b or attributeId=b|a.
            for (ContentSearchRefinementValue refinementValue : toCheckAgainst) {
                if (!firstAdded) {
                    stringBuilder.append("|");
                }
                stringBuilder.append(refinementValue.getValue());
                firstAdded = false;
            }
            // The offset advances once per refinement, even when nothing in it is selected.
            parameters.put("refine_" + refineOff, stringBuilder.toString());
            refineOff++;
        }
        return parameters;
    }
}
