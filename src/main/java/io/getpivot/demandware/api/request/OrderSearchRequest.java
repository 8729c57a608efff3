/*
 * Holds the criteria of an order search: paging by start and count, a query with its arguments,
 * search fields and phrase, a select string and sort fields. Instances are filled through the
 * setters or by the JSON mapper in the same package, which reads the fields directly when
 * serializing.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.SortField;

import java.util.ArrayList;

@JsonObject
public class OrderSearchRequest {

    @JsonField(name = "count")
    protected Integer mCount;

    @JsonField(name = "query")
    protected String mQuery;

    @JsonField(name = "query_args")
    protected ArrayList<String> mQueryArgs;

    @JsonField(name = "search_fields")
    protected ArrayList<String> mSearchFields;

    @JsonField(name = "search_phrase")
    protected String mSearchPhrase;

    @JsonField(name = "select")
    protected String mSelect;

    @JsonField(name = "sort_fields")
    protected ArrayList<SortField> mSortFields;

    @JsonField(name = "start")
    protected Integer mStart;


    /**
     * Protected, so instances come from code in this package, such as the mapper's parse, or from
     * subclasses.
     */
    protected OrderSearchRequest() {
    }

    /**
     * Count and start are boxed so that null can mean not set; null values are left out of the
     * serialized JSON.
     */
    public void setCount(Integer count) {
        mCount = count;
    }

    public void setQuery(String query) {
        mQuery = query;
    }

    public void setQueryArgs(ArrayList<String> queryArgs) {
        mQueryArgs = queryArgs;
    }

    public void setSearchFields(ArrayList<String> searchFields) {
        mSearchFields = searchFields;
    }

    public void setSearchPhrase(String searchPhrase) {
        mSearchPhrase = searchPhrase;
    }

    public void setSelect(String select) {
        mSelect = select;
    }

    public void setSortFields(ArrayList<SortField> sortFields) {
        mSortFields = sortFields;
    }

    public void setStart(Integer start) {
        mStart = start;
    }
}
