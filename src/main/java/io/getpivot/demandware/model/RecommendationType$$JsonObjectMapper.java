/*
 * Converts between JSON objects with the keys "display_value" and "value" and RecommendationType
 * instances. It walks tokens the same way as the Recommendation mapper: it advances a fresh
 * parser, returns null for any value that is not an object, and skips the bodies of unknown
 * fields. On output, the display string is written only when non-null, while the int is always
 * written.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RecommendationType$$JsonObjectMapper extends JsonMapper<RecommendationType> {
  @Override
  public RecommendationType parse(JsonParser jsonParser) throws IOException {
    RecommendationType instance = new RecommendationType();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null yields null, so the owning Recommendation keeps a null
    // type.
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

  public void parseField(RecommendationType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("display_value".equals(fieldName)) {
      instance.mDisplayValue = jsonParser.getValueAsString(null);
    } else if ("value".equals(fieldName)) {
      // getValueAsInt returns 0 when the value cannot be read as a number (for example JSON null),
      // and parses numeric strings, so "3" becomes 3.
      instance.mValue = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(RecommendationType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDisplayValue() != null) {
      jsonGenerator.writeStringField("display_value", object.getDisplayValue());
    }
    // The value is a primitive with no null state, so it is always written. A type parsed without
    // a "value" key is written back with "value": 0.
    jsonGenerator.writeNumberField("value", object.getValue());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
