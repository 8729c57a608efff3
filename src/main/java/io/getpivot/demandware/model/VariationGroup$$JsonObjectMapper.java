/*
 * Converts VariationGroup objects to and from JSON using the same keys as the Variant mapper, but
 * reads price into a primitive double. parse walks one object and dispatches each value token to
 * parseField by key. serialize writes link, product_id and variation_values only when they are
 * non-null, and always writes orderable and price.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class VariationGroup$$JsonObjectMapper extends JsonMapper<VariationGroup> {

  @Override
  public VariationGroup parse(JsonParser jsonParser) throws IOException {
    VariationGroup instance = new VariationGroup();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input returns null after its contents are skipped.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards any nested object or array that parseField left unread, such as an unknown key's
      // value. On a scalar or an already consumed structure it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(VariationGroup instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("link".equals(fieldName)) {
      instance.mLink = jsonParser.getValueAsString(null);
    }
    else if ("orderable".equals(fieldName)) {
      instance.mOrderable = jsonParser.getValueAsBoolean();
    }
    else if ("price".equals(fieldName)) {
      // The target is a primitive, so JSON null or a non-numeric string reads as 0.0. A numeric
      // string such as "12.5" converts to 12.5.
      instance.mPrice = jsonParser.getValueAsDouble();
    }
    else if ("product_id".equals(fieldName)) {
      instance.mProductId = jsonParser.getValueAsString(null);
    }
    else if ("variation_values".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        java.util.HashMap<java.lang.String, java.lang.String> hashMapcollection36 = new java.util.HashMap<java.lang.String, java.lang.String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          // Keys come from FIELD_NAME tokens through getText, and null values are stored under
          // their key: {"size":null} gives {size=null}.
          String key_variation_values36 = jsonParser.getText();
          String value_variation_values36 = null;
          jsonParser.nextToken();
          if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL) {
            hashMapcollection36.put(key_variation_values36, jsonParser.getValueAsString(null));
          } else {
            hashMapcollection36.put(key_variation_values36, value_variation_values36);
          }
        }
        instance.mVariationValues = hashMapcollection36;
      } else {
        // Any non-object value, JSON null included, leaves the map null.
        instance.mVariationValues = null;
      }
    }
  }

  @Override
  public void serialize(VariationGroup object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLink() != null) {
      jsonGenerator.writeStringField("link", object.getLink());
    }
    jsonGenerator.writeBooleanField("orderable", object.isOrderable());
    // Written even when zero, so a price absent from the input is written back as 0.0.
    jsonGenerator.writeNumberField("price", object.getPrice());
    if (object.getProductId() != null) {
      jsonGenerator.writeStringField("product_id", object.getProductId());
    }
    java.util.Map<java.lang.String, java.lang.String> lslocalVariationValues = object.getVariationValues();
    if (lslocalVariationValues != null) {
      jsonGenerator.writeFieldName("variation_values");
      jsonGenerator.writeStartObject();
      for (java.util.Map.Entry<java.lang.String, java.lang.String> entry : lslocalVariationValues.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey().toString());
        if (entry.getValue() != null) {
          jsonGenerator.writeString(entry.getValue());
        } else {
          // A null value is written as JSON null so the key survives a later parse.
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
