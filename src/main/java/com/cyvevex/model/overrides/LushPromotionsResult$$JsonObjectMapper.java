/*
 * Maps LushPromotionsResult to and from JSON. The "data" array is parsed into a list of
 * LushPromotion through that type's mapper, and every other field goes to the parent promotion
 * result mapper. Both mappers are fetched once when the class loads. serialize writes "data" first
 * and then the parent's fields, all inside a single object.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LushPromotionsResult$$JsonObjectMapper extends JsonMapper<LushPromotionsResult> {
  private static final JsonMapper<io.getpivot.demandware.api.result.PromotionResult> parentObjectMapper = LoganSquare.mapperFor(io.getpivot.demandware.api.result.PromotionResult.class);
  private static final JsonMapper<LushPromotion> LUSHPROMOTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(LushPromotion.class);

  @Override
  public LushPromotionsResult parse(JsonParser jp) throws IOException {
    LushPromotionsResult instance = new LushPromotionsResult();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // skipChildren after each field keeps the loop on field names even when a value is an unread
    // object or array.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LushPromotionsResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("data".equals(fieldName)) {
      // Only an array value is read element by element; any other value, including JSON null,
      // leaves the list null.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<LushPromotion> collection1 = new java.util.ArrayList<LushPromotion>();
        // Each step advances to one element, and the LushPromotion mapper reads that whole element
        // before the next step.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          LushPromotion mapped1 = LUSHPROMOTION__JSONOBJECTMAPPER.parse(jp);
          collection1.add(mapped1);
        }
        instance.mData = collection1;
      } else {
        instance.mData = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(LushPromotionsResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    java.util.List<LushPromotion> lists1 = object.getData();
    if (lists1 != null) {
      jgen.writeFieldName("data");
      jgen.writeStartArray();
      for (LushPromotion list1 : lists1) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (list1 != null) {
          LUSHPROMOTION__JSONOBJECTMAPPER.serialize(list1, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    // Written into the same object; false stops the parent from adding its own braces.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
