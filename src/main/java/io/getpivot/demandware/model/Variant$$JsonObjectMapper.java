/*
 * Converts Variant objects to and from JSON through a streaming Jackson parser and generator.
 * parse walks one JSON object field by field and hands each value token to parseField, which fills
 * the matching Variant field and ignores unknown keys. serialize writes the same five keys back,
 * omitting link, price, product_id and variation_values when they are null. The parser must sit
 * on, or just before, the object's opening brace when parse is called.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Variant$$JsonObjectMapper extends JsonMapper< Variant > {

  @Override
  public Variant parse(JsonParser jsonParser) throws IOException {
    Variant instance = new Variant();
    // A fresh parser has no current token yet. Advancing once lets the same method serve top-level
    // input and a nested value that a caller has already positioned.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Non-object input is stepped over and yields null instead of an empty Variant.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren only acts on an opening token. It discards the nested value of an unknown
      // key, and it does nothing after a structure that parseField already consumed.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Variant instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("link".equals(fieldName)) {
      instance.mLink = jsonParser.getValueAsString(null);
    }
    else if ("orderable".equals(fieldName)) {
      instance.mOrderable = jsonParser.getValueAsBoolean();
    }
    else if ("price".equals(fieldName)) {
      // The explicit VALUE_NULL check keeps JSON null as a null Double, because getValueAsDouble
      // alone would give 0.0.
      instance.mPrice = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    }
    else if ("product_id".equals(fieldName)) {
      instance.mProductId = jsonParser.getValueAsString(null);
    }
    else if ("variation_values".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        java.util.HashMap<java.lang.String, java.lang.String> hashMapcollection41 = new java.util.HashMap<java.lang.String, java.lang.String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          // Each pass lands on a FIELD_NAME token, so getText is the key. JSON null is stored
          // under its key: {"color":"red","size":null} gives {color=red, size=null}.
          String key_variation_values41 = jsonParser.getText();
          String value_variation_values41 = null;
          jsonParser.nextToken();
          if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL) {
            hashMapcollection41.put(key_variation_values41, jsonParser.getValueAsString(null));
          } else {
            hashMapcollection41.put(key_variation_values41, value_variation_values41);
          }
        }
        instance.mVariationValues = hashMapcollection41;
      } else {
        // Any non-object value, JSON null included, leaves the map null.
        instance.mVariationValues = null;
      }
    }
  }

  @Override
  public void serialize(Variant object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLink() != null) {
      jsonGenerator.writeStringField("link", object.getLink());
    }
    // orderable is a primitive and is always written, as false when it was absent from the parsed
    // input.
    jsonGenerator.writeBooleanField("orderable", object.isOrderable());
    if (object.getPrice() != null) {
      jsonGenerator.writeNumberField("price", object.getPrice());
    }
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
          // Null entries are written as JSON null so the key survives a later parse.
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
