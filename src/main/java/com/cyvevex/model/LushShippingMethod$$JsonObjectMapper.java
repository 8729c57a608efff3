/*
 * Converts LushShippingMethod objects to and from JSON. It handles only the c_storePickupEnabled
 * key itself and passes every other key, on both read and write, to the mapper registered for
 * ShippingMethod. parse accepts one JSON object, walks its keys and feeds each value to
 * parseField. The LushShipment mapper also calls it for a nested shipping_method value.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.ShippingMethod;

import java.io.IOException;

public final class LushShippingMethod$$JsonObjectMapper extends JsonMapper<LushShippingMethod> {
  private static final JsonMapper<ShippingMethod> parentObjectMapper = LoganSquare.mapperFor(ShippingMethod.class);

  public LushShippingMethod parse(JsonParser jsonParser) throws IOException {
    LushShippingMethod instance = new LushShippingMethod();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, JSON null included, returns null after skipping any array, so the
    // enclosing parse keeps its position.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value that parseField left unread, so the loop resumes at the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(LushShippingMethod instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_storePickupEnabled".equals(fieldName)) {
      // JSON null keeps the flag null rather than false. Other values go through Jackson's boolean
      // coercion, so for example 1 reads as true and 0 as false.
      instance.setStorePickupEnabled(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(LushShippingMethod object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getStorePickupEnabled() != null) {
      jsonGenerator.writeBooleanField("c_storePickupEnabled", object.getStorePickupEnabled());
    }
    // Called with false so the inherited keys go inside the object opened above instead of a new
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
