/*
 * LoganSquare JSON mapper for LushDemandwareExceptions, which declares no fields. parse walks a
 * single JSON object, skips every field's value and returns an empty instance; input that is not
 * an object yields null. serialize writes at most an empty object.
 */
package com.cyvevex.api.exception;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LushDemandwareExceptions$$JsonObjectMapper extends JsonMapper<LushDemandwareExceptions> {
  @Override
  public LushDemandwareExceptions parse(JsonParser jsonParser) throws IOException {
    LushDemandwareExceptions instance = new LushDemandwareExceptions();
    // A parser that has not started yet has no current token, so it is moved onto the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped whole, along with any nested content, and parse returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField consumes nothing, so this moves past a nested object or array value before
      // reading the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(LushDemandwareExceptions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Left empty because the class has no fields; every field name is ignored.
   */
  @Override
  public void parseField(LushDemandwareExceptions object, String fieldName, JsonParser jsonParser) throws IOException {
  }
}
