/*
 * Holds one page of order search results as read from JSON: the hits on the page plus paging and
 * query details. Fields are protected and set directly by OrderSearchResult$$JsonObjectMapper in
 * the same package, while outside code reads them through the getters.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class OrderSearchResult {
    @JsonField(name = "count")
    protected int mCount;
    @JsonField(name = "hits")
    protected java.util.ArrayList<OrderSearchHit> mHits;
    @JsonField(name = "next")
    protected String mNext;
    @JsonField(name = "previous")
    protected String mPrevious;
    @JsonField(name = "query")
    protected String mQuery;
    @JsonField(name = "query_args")
    protected java.util.ArrayList<String> mQueryArgs;
    @JsonField(name = "select")
    protected String mSelect;
    @JsonField(name = "sort_string")
    protected String mSortString;
    @JsonField(name = "start")
    protected int mStart;
    @JsonField(name = "total")
    protected int mTotal;

    /**
     * Leaves every field at its default of 0 or null until the mapper fills it.
     */
    protected OrderSearchResult() {
    }

    public int getCount() {
        return mCount;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this result. It is null
     * when hits was absent or not an array.
     */
    public java.util.ArrayList<OrderSearchHit> getHits() {
        return mHits;
    }

    public String getNext() {
        return mNext;
    }

    public String getPrevious() {
        return mPrevious;
    }

    public String getQuery() {
        return mQuery;
    }

    public java.util.ArrayList<String> getQueryArgs() {
        return mQueryArgs;
    }

    public String getSelect() {
        return mSelect;
    }

    public String getSortString() {
        return mSortString;
    }

    public int getStart() {
        return mStart;
    }

    public int getTotal() {
        return mTotal;
    }
}
