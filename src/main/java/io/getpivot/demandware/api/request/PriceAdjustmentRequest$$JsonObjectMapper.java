/*
 * Converts PriceAdjustmentRequest objects to and from JSON for LoganSquare. parse dispatches each
 * field name to parseField, which sets discount, item_id and level directly on the protected
 * fields and sets the other three through setters. The nested discount object goes through the
 * DiscountRequest mapper in both directions. serialize writes only fields that are non-null.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PriceAdjustmentRequest$$JsonObjectMapper extends JsonMapper<PriceAdjustmentRequest> {
  /**
   * Resolved once at class load and shared by parse and serialize for the nested discount object.
   */
  private static final JsonMapper<DiscountRequest> io_getpivot_demandware_api_request_DiscountRequest__JSONOBJECTMAPPER = LoganSquare.mapperFor(DiscountRequest.class);
  public PriceAdjustmentRequest parse(JsonParser jsonParser) throws IOException {
    PriceAdjustmentRequest instance = new PriceAdjustmentRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null, is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array that parseField left unread, such as one under an unknown field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(PriceAdjustmentRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("discount".equals(fieldName)) {
      // Hands the parser, already on the discount value, to the nested mapper and stores whatever
      // it returns.
      instance.mDiscountRequest = io_getpivot_demandware_api_request_DiscountRequest__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("item_id".equals(fieldName)) {
      instance.mItemId = jsonParser.getValueAsString(null);
    } else if ("item_text".equals(fieldName)) {
      // The setters return this for chaining; the returned value is not needed here.
      instance.setItemText(jsonParser.getValueAsString(null));
    } else if ("level".equals(fieldName)) {
      instance.mLevel = jsonParser.getValueAsString(null);
    } else if ("promotion_id".equals(fieldName)) {
      instance.setPromotionId(jsonParser.getValueAsString(null));
    } else if ("reason_code".equals(fieldName)) {
      instance.setReasonCode(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(PriceAdjustmentRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.mDiscountRequest != null) {
      // The field name is written first, and the nested mapper, called with true, then writes the
      // discount's own braces as its value.
      jsonGenerator.writeFieldName("discount");
      io_getpivot_demandware_api_request_DiscountRequest__JSONOBJECTMAPPER.serialize(object.mDiscountRequest, jsonGenerator, true);
    }
    if (object.mItemId != null) {
      jsonGenerator.writeStringField("item_id", object.mItemId);
    }
    if (object.mItemText != null) {
      jsonGenerator.writeStringField("item_text", object.mItemText);
    }
    if (object.mLevel != null) {
      jsonGenerator.writeStringField("level", object.mLevel);
    }
    if (object.mPromotionId != null) {
      jsonGenerator.writeStringField("promotion_id", object.mPromotionId);
    }
    if (object.mReasonCode != null) {
      jsonGenerator.writeStringField("reason_code", object.mReasonCode);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
