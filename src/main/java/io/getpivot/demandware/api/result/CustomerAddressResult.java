/*
 * Holds one page of customer addresses along with paging data: count, start, total, next and
 * previous links, and the select value. Its JSON mapper in the same package fills the protected
 * fields directly. Unlike the order result, it is not Parcelable.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.CustomerAddress;

import java.util.ArrayList;

@JsonObject
public class CustomerAddressResult {

    @JsonField(name = "count")
    protected int mCount;

    @JsonField(name = "data")
    protected ArrayList<CustomerAddress> mData;

    @JsonField(name = "next")
    protected String mNext;

    @JsonField(name = "previous")
    protected String mPrevious;

    @JsonField(name = "select")
    protected String mSelect;

    @JsonField(name = "start")
    protected int mStart;

    @JsonField(name = "total")
    protected int mTotal;

    /**
     * Callers outside the package and subclasses get instances through JSON parsing.
     */
    protected CustomerAddressResult() {}

    public int getCount() { return mCount; }

    /**
     * Returns the stored list itself, not a copy. The wildcard type blocks adding non-null
     * elements through it.
     */
    public ArrayList<? extends CustomerAddress> getData() { return mData; }

    public String getNext() { return mNext; }

    public String getPrevious() { return mPrevious; }

    public String getSelect() { return mSelect; }

    public int getStart() { return mStart; }

    public int getTotal() { return mTotal; }
}
