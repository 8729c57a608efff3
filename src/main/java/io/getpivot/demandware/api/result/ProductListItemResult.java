/*
 * Holds one page of product list items from JSON along with count, total and a next value. Its
 * mapper in the same package fills these through the protected fields.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.ProductListItem;

@JsonObject
public class ProductListItemResult {
    @JsonField(name = "count")
    protected int mCount;
    @JsonField(name = "data")
    protected java.util.ArrayList<ProductListItem> mData;
    @JsonField(name = "next")
    protected String mNext;
    @JsonField(name = "total")
    protected int mTotal;

    protected ProductListItemResult() {
    }

    public int getCount() {
        return mCount;
    }

    /**
     * Returns the stored list itself, not a copy. The wildcard type keeps callers from adding
     * items, though they can still remove them.
     */
    public java.util.ArrayList<? extends ProductListItem> getData() {
        return mData;
    }

    public int getTotal() {
        return mTotal;
    }

    public String getNext() {
        return mNext;
    }
}
