/*
 * Reads and writes the single success flag of a ReserveInventoryResponse as JSON through the
 * Jackson streaming API. parse checks that the stream is on an object, passes each field value to
 * parseField, and skips whatever that leaves unread. serialize writes the flag back only when it
 * is set.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ReserveInventoryResponse$$JsonObjectMapper extends JsonMapper<ReserveInventoryResponse> {
  @Override
  public ReserveInventoryResponse parse(JsonParser jsonParser) throws IOException {
    ReserveInventoryResponse instance = new ReserveInventoryResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name and steps to its value; skipChildren then jumps past any nested
    // object or array that parseField ignored.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ReserveInventoryResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("success".equals(fieldName)) {
      // A JSON null keeps mIsSuccess null, so "not reported" stays distinct from false; any other
      // value goes through getValueAsBoolean.
      instance.mIsSuccess = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(ReserveInventoryResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null flag leaves the success key out, so a response with no flag serializes to an empty
    // object.
    if (object.mIsSuccess != null) {
      jsonGenerator.writeBooleanField("success", object.mIsSuccess);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
