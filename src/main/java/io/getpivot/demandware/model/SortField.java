/*
 * A pair made of a field name and a sort order, filled from JSON through its annotated fields and
 * read through getters. Unlike Site and Store, it is not Parcelable.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SortField {

    @JsonField(name = "field_name")
    protected String mFieldName;

    @JsonField(name = "sort_order")
    protected String mSortOrder;

    protected SortField() {
    }

    public String getFieldName() {
        return mFieldName;
    }

    public String getSortOrder() {
        return mSortOrder;
    }
}
