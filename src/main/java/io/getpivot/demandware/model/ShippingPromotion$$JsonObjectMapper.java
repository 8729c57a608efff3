/*
 * Converts between JSON and ShippingPromotion with Jackson's streaming API. parse checks that the
 * current token starts an object, then passes each field value to parseField, which copies four
 * known string keys and ignores any other key. serialize writes the same four keys, each only when
 * its value is non-null.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ShippingPromotion$$JsonObjectMapper extends JsonMapper<ShippingPromotion> {
  @Override
  public ShippingPromotion parse(JsonParser jp) throws IOException {
    ShippingPromotion instance = new ShippingPromotion();
    // A fresh parser is advanced once; a non-object token yields null after skipChildren steps
    // over any nested structure.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Steps past any object or array an unknown key held, so the next loop step reads a field
      // name.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ShippingPromotion instance, String fieldName, JsonParser jp) throws IOException {
    if ("callout_msg".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or a nested structure and the text form
      // for numbers or booleans.
      instance.mCalloutMsg = jp.getValueAsString(null);
    } else if ("link".equals(fieldName)) {
      instance.mLink = jp.getValueAsString(null);
    } else if ("promotion_id".equals(fieldName)) {
      instance.mPromotionId = jp.getValueAsString(null);
    } else if ("promotion_name".equals(fieldName)) {
      instance.mPromotionName = jp.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ShippingPromotion object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // A null field is left out entirely rather than written as a JSON null.
    if (object.getCalloutMsg() != null) {
      jgen.writeStringField("callout_msg", object.getCalloutMsg());
    }
    if (object.getLink() != null) {
      jgen.writeStringField("link", object.getLink());
    }
    if (object.getPromotionId() != null) {
      jgen.writeStringField("promotion_id", object.getPromotionId());
    }
    if (object.getPromotionName() != null) {
      jgen.writeStringField("promotion_name", object.getPromotionName());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
