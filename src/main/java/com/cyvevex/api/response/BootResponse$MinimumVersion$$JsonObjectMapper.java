/*
 * Converts the minimum-version block, an Android version code plus an optional store URL and
 * message, between JSON and a MinimumVersion. BootResponse reads these fields to decide whether an
 * update is needed and what to show.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BootResponse$MinimumVersion$$JsonObjectMapper extends JsonMapper<BootResponse.MinimumVersion> {
  public BootResponse.MinimumVersion parse(JsonParser jsonParser) throws IOException {
    BootResponse.MinimumVersion instance = new BootResponse.MinimumVersion();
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

  public void parseField(BootResponse.MinimumVersion instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("android".equals(fieldName)) {
      // A missing, null or non-numeric value leaves the code at 0, which BootResponse treats as no
      // minimum set.
      instance.androidVersionCode = jsonParser.getValueAsInt();
    }
    else if ("google_play_url".equals(fieldName)) {
      instance.googlePlayUrl = (String) jsonParser.getValueAsString(null);
    }
    else if ("message".equals(fieldName)) {
      instance.message = (String) jsonParser.getValueAsString(null);
    }
  }

  public void serialize(BootResponse.MinimumVersion object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when 0, so a block parsed without android comes out as "android":0.
    jsonGenerator.writeNumberField("android", object.androidVersionCode);
    // The strings are written only when non-null; an empty string is still written.
    if (object.googlePlayUrl != null) {
      jsonGenerator.writeStringField("google_play_url", object.googlePlayUrl);
    }
    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
