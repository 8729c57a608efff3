/*
 * Collects expansion names in a HashSet, so duplicates collapse, and joins them with commas in the
 * set's iteration order.
 */
package io.getpivot.demandware.util;

import java.util.HashSet;

/**
 * Builder used to easily create list of expansions
 */
public class ExpandBuilder {

    HashSet<String> mExpands = new HashSet<>();

    public ExpandBuilder addExpansion(String expansion) {
        mExpands.add(expansion);
        return this;
    }

    public String build() {
        String expandString = null;
        if (!mExpands.isEmpty()) {
            expandString = "";
            for (String expand : mExpands) {
                expandString += expand + ",";
            }
            // Drops the trailing comma. When nothing was added, build returns null instead.
            expandString = expandString.substring(0, expandString.length() - 1);
        }
        return expandString;
    }
}
