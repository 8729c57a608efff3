/*
 * Reads a Topic from a JSON object and writes one back, matching only the keys featured and key
 * and passing over any other.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Topic$$JsonObjectMapper extends JsonMapper<Topic> {
  public Topic parse(JsonParser jsonParser) throws IOException {
    Topic instance = new Topic();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null or an array, is skipped whole and yields null
    // rather than a Topic.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past a nested object or array under an unknown key, so the loop resumes at the next
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(Topic instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("featured".equals(fieldName)) {
      // Coerces non-boolean tokens: a nonzero number or the string true gives true, and null gives
      // false.
      instance.mFeatured = jsonParser.getValueAsBoolean();
    } else if ("key".equals(fieldName)) {
      instance.mKey = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(Topic object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // featured is always written, even when false, while key is left out when null.
    jsonGenerator.writeBooleanField("featured", object.isFeatured());
    if (object.getKey() != null) {
      jsonGenerator.writeStringField("key", object.getKey());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
