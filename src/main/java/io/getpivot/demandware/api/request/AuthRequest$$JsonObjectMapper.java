/*
 * Converts AuthRequest to and from JSON holding one "type" string, using Jackson's streaming
 * parser and generator; parse walks the object's fields and passes each to parseField, and
 * serialize leaves out a null type.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AuthRequest$$JsonObjectMapper extends JsonMapper<AuthRequest> {
  @Override
  public AuthRequest parse(JsonParser jsonParser) throws IOException {
    AuthRequest instance = new AuthRequest();
    // A fresh parser has no current token, so advance once before checking for the object start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input such as a JSON null yields null rather than an empty instance.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array left under an unknown field so the next token read is a
      // field name or the end.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AuthRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("type".equals(fieldName)) {
      instance.mType = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AuthRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.mType != null) {
      jsonGenerator.writeStringField("type", object.mType);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
