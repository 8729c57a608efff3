/*
 * Carries a discount as a type string and a numeric value, bound to the JSON keys type and value.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class DiscountRequest {
    @JsonField(name = "type")
    protected String mType;

    @JsonField(name = "value")
    protected double mValue;

    protected DiscountRequest() {

    }

}
