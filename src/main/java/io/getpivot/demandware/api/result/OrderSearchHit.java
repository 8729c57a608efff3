/*
 * Pairs an order with its relevance score read from JSON; if the JSON omits them, the order stays
 * null and the relevance stays 0.0.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Order;

/**
 * Order Search hit result object
 */
@JsonObject
public class OrderSearchHit {

    @JsonField(name = "data")
    protected Order mData;
    @JsonField(name = "relevance")
    protected double mRelevance;

    protected OrderSearchHit() {
    }

    public Order getData() {
        return mData;
    }

    public double getRelevance() {
        return mRelevance;
    }

}
