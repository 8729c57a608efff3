/*
 * Holds one page of content folders with "count" and "total" values, filled from JSON by its
 * generated mapper; both ints stay 0 when the JSON omits them.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.ContentFolder;

import java.util.ArrayList;

@JsonObject
public class ContentFolderResult {

    @JsonField(name = "count")
    protected int mCount;

    @JsonField(name = "data")
    protected ArrayList<ContentFolder> mData;

    @JsonField(name = "total")
    protected int mTotal;

    protected ContentFolderResult() {
    }

    public int getCount() {
        return mCount;
    }

    public int getTotal() {
        return mTotal;
    }
}
