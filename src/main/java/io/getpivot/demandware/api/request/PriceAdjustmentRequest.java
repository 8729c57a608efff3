/*
 * Describes a price adjustment: an optional discount, the item it applies to, a level, item text,
 * a promotion id and a reason code.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PriceAdjustmentRequest {

    @JsonField(name = "discount")
    protected DiscountRequest mDiscountRequest;

    @JsonField(name = "item_id")
    protected String mItemId;

    @JsonField(name = "item_text")
    protected String mItemText;

    @JsonField(name = "level")
    protected String mLevel;

    @JsonField(name = "promotion_id")
    protected String mPromotionId;

    @JsonField(name = "reason_code")
    protected String mReasonCode;


    protected PriceAdjustmentRequest() {
    }

    /**
     * Only item text, reason code and promotion id have public setters, each returning this so
     * calls can be chained; the other fields are set by code in this package or by subclasses.
     */
    public PriceAdjustmentRequest setItemText(String itemText) {
        mItemText = itemText;
        return this;
    }

    public PriceAdjustmentRequest setReasonCode(String reasonCode) {
        mReasonCode = reasonCode;
        return this;
    }

    public PriceAdjustmentRequest setPromotionId(String promotionId) {
        mPromotionId = promotionId;
        return this;
    }
}
