/*
 * Converts ProfileLink objects to and from JSON using the two string keys link and name. parse
 * reads one JSON object key by key. Other keys are dropped, and the skipChildren call after each
 * value steps over any nested object or array they hold. serialize writes only non-null values.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProfileLink$$JsonObjectMapper extends JsonMapper<ProfileLink> {
  public ProfileLink parse(JsonParser jsonParser) throws IOException {
    ProfileLink instance = new ProfileLink();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, JSON null included, gives null.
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

  public void parseField(ProfileLink instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("link".equals(fieldName)) {
      // Sets the fields directly because ProfileLink has no setters. A JSON null, object or array
      // value stores null.
      instance.mLink = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    }
  }

  /**
   * With writeStartAndEnd false, a caller can embed these keys into an object it has already
   * opened.
   */
  public void serialize(ProfileLink object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLink() != null) {
      jsonGenerator.writeStringField("link", object.getLink());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
