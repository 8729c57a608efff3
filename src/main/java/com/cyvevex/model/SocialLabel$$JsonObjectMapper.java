/*
 * Converts SocialLabel objects to and from JSON with the keys label and title, going through the
 * class's setters and getters. parse reads one JSON object, ignores unknown keys and skips their
 * nested contents. serialize leaves out any null value, so a label with both fields null writes an
 * empty object when writeStartAndEnd is true.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SocialLabel$$JsonObjectMapper extends JsonMapper<SocialLabel> {
  public SocialLabel parse(JsonParser jsonParser) throws IOException {
    SocialLabel instance = new SocialLabel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, JSON null included, returns null.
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

  public void parseField(SocialLabel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("label".equals(fieldName)) {
      // A JSON null, object or array value sets the label to null.
      instance.setLabel(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  /**
   * When writeStartAndEnd is false, only the key-value pairs are written, into whatever object the
   * caller has open.
   */
  public void serialize(SocialLabel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLabel() != null) {
      jsonGenerator.writeStringField("label", object.getLabel());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
