/*
 * Converts the nested pivot JSON object to and from LushProduct.Pivot. parse steps through the
 * object's fields, and parseField keeps only default_variant_id and the variant_weights string
 * map. Any other field is skipped by the loop in parse, since there is no superclass mapper to
 * hand it to. serialize writes the two fields back.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class LushProduct$Pivot$$JsonObjectMapper extends JsonMapper<LushProduct.Pivot> {
  

  @Override
  public LushProduct.Pivot parse(JsonParser jsonParser) throws IOException {
    LushProduct.Pivot instance = new LushProduct.Pivot();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LushProduct.Pivot instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("default_variant_id".equals(fieldName)) {
      instance.mDefaultVariantId = jsonParser.getValueAsString(null);
    } else if ("variant_weights".equals(fieldName)) {
      // Only a JSON object fills the map; any other value sets it to null. Each key is read from
      // the FIELD_NAME token, and then the parser steps onto its value.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, String> map = new HashMap<String, String>();
        String key = null;
        String value = null;
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          key = jsonParser.getText();
          jsonParser.nextToken();
          // JSON null is kept as a null map value, so {"v1": null} gives one entry whose value is
          // null, and serialize writes it back as null.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            map.put(key, null);
            continue;
          }
          // Numeric values are stored as their text, so {"v1": 250} stores "250".
          value = jsonParser.getValueAsString(null);
          map.put(key, value);
        }
        instance.mVariantWeights = map;
      } else {
        instance.mVariantWeights = null;
      }
    }
  }

  @Override
  public void serialize(LushProduct.Pivot object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDefaultVariantId() != null) {
      jsonGenerator.writeStringField("default_variant_id", object.getDefaultVariantId());
    }
    HashMap<String, String> lVariantWeights = object.mVariantWeights;
    if (lVariantWeights != null) {
      jsonGenerator.writeFieldName("variant_weights");
      jsonGenerator.writeStartObject();
      // Entries come out in HashMap iteration order, which need not match the order of the input.
      for (Map.Entry<String, String> entry : lVariantWeights.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey().toString());
        if (entry.getValue() != null) {
          jsonGenerator.writeString(entry.getValue());
        } else {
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
