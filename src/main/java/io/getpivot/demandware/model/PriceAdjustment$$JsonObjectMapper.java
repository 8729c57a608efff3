/*
 * Converts PriceAdjustment to and from JSON with the streaming API. The parse method loops over
 * fields and dispatches to parseField, and serialize writes the fields back out. Nested discounts
 * go to the Discount mapper. Dates go through a Date type converter that is fetched on first use
 * and then kept in a static field. Boolean and double fields have no null state, so serialize
 * always writes them. Object and string fields are written only when they are not null.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.Date;

public final class PriceAdjustment$$JsonObjectMapper extends JsonMapper<PriceAdjustment> {
  private static final JsonMapper<Discount> IO_GETPIVOT_DEMANDWARE_MODEL_DISCOUNT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Discount.class);
  /**
   * Stays null until the accessor near the end of the class first fetches it. Code should go
   * through that accessor, not read this field directly.
   */
  private static TypeConverter<Date> java_util_Date_type_converter;

  @Override
  public PriceAdjustment parse(JsonParser jsonParser) throws IOException {
    PriceAdjustment instance = new PriceAdjustment();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and the method returns null, so the caller gets no partly
    // filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any object or array value that parseField did not consume, so an unknown
      // nested value cannot throw the loop off.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PriceAdjustment instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("applied_discount".equals(fieldName)) {
      // A nested value that is not an object makes the Discount mapper return null, which leaves
      // no applied discount.
      instance.mAppliedDiscount = IO_GETPIVOT_DEMANDWARE_MODEL_DISCOUNT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("coupon_code".equals(fieldName)) {
      instance.mCouponCode = jsonParser.getValueAsString(null);
    } else if ("created_by".equals(fieldName)) {
      instance.mCreatedBy = jsonParser.getValueAsString(null);
    } else if ("creation_date".equals(fieldName)) {
      // The parse rules for the date string, such as its accepted format, belong to whichever
      // converter LoganSquare has registered for Date.
      instance.mCreationDate = getjava_util_Date_type_converter().parse(jsonParser);
    } else if ("custom".equals(fieldName)) {
      // Jackson returns false for a value it cannot turn into a boolean, such as null or an
      // object, so a bad value reads the same as a false one.
      instance.mCustom = jsonParser.getValueAsBoolean();
    } else if ("item_text".equals(fieldName)) {
      instance.mItemText = jsonParser.getValueAsString(null);
    } else if ("manual".equals(fieldName)) {
      instance.mManual = jsonParser.getValueAsBoolean();
    } else if ("price".equals(fieldName)) {
      // A value that cannot be read as a number gives 0.0, with no error.
      instance.mPrice = (double) jsonParser.getValueAsDouble();
    } else if ("price_adjustment_id".equals(fieldName)) {
      instance.mPriceAdjustmentId = jsonParser.getValueAsString(null);
    } else if ("promotion_id".equals(fieldName)) {
      instance.mPromotionId = jsonParser.getValueAsString(null);
    } else if ("promotion_link".equals(fieldName)) {
      instance.mPromotionLink = jsonParser.getValueAsString(null);
    } else if ("reason_code".equals(fieldName)) {
      instance.mReasonCode = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(PriceAdjustment object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAppliedDiscount() != null) {
      jsonGenerator.writeFieldName("applied_discount");
      IO_GETPIVOT_DEMANDWARE_MODEL_DISCOUNT__JSONOBJECTMAPPER.serialize(object.getAppliedDiscount(), jsonGenerator, true);
    }
    if (object.getCouponCode() != null) {
      jsonGenerator.writeStringField("coupon_code", object.getCouponCode());
    }
    if (object.getCreatedBy() != null) {
      jsonGenerator.writeStringField("created_by", object.getCreatedBy());
    }
    if (object.getCreationDate() != null) {
      // The converter is given the field name and writes both the name and the value itself.
      getjava_util_Date_type_converter().serialize(object.getCreationDate(), "creation_date", true, jsonGenerator);
    }
    // Primitive fields are always written, so a missing JSON key comes back out as false or 0.0
    // after parse and serialize.
    jsonGenerator.writeBooleanField("custom", object.isCustom());
    if (object.getItemText() != null) {
      jsonGenerator.writeStringField("item_text", object.getItemText());
    }
    jsonGenerator.writeBooleanField("manual", object.isManual());
    // The price is written as a JSON number. A mix of numbers and strings in the input still comes
    // out as a number.
    jsonGenerator.writeNumberField("price", object.getPrice());
    if (object.getPriceAdjustmentId() != null) {
      jsonGenerator.writeStringField("price_adjustment_id", object.getPriceAdjustmentId());
    }
    if (object.getPromotionId() != null) {
      jsonGenerator.writeStringField("promotion_id", object.getPromotionId());
    }
    if (object.getPromotionLink() != null) {
      jsonGenerator.writeStringField("promotion_link", object.getPromotionLink());
    }
    if (object.getReasonCode() != null) {
      jsonGenerator.writeStringField("reason_code", object.getReasonCode());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Fetches the converter on the first call and caches it, so later calls return the same instance
   * without another lookup.
   */
  private static final TypeConverter<Date> getjava_util_Date_type_converter() {
    if (java_util_Date_type_converter == null) {
      java_util_Date_type_converter = LoganSquare.typeConverterFor(Date.class);
    }
    return java_util_Date_type_converter;
  }
}
