/*
 * Converts one system message, a message text and a type string, between JSON and a SystemMessage.
 * The BootResponse mapper calls it for each element of system_messages.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BootResponse$SystemMessage$$JsonObjectMapper extends JsonMapper<BootResponse.SystemMessage> {
  public BootResponse.SystemMessage parse(JsonParser jsonParser) throws IOException {
    BootResponse.SystemMessage instance = new BootResponse.SystemMessage();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null element in system_messages reaches this branch and becomes a null list entry.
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

  public void parseField(BootResponse.SystemMessage instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Both keys are read as strings, so a number such as 2 under type is stored as "2".
    if ("message".equals(fieldName)) {
      instance.mMessage = (String) jsonParser.getValueAsString(null);
    }
    else if ("type".equals(fieldName)) {
      instance.mType = (String) jsonParser.getValueAsString(null);
    }
  }

  public void serialize(BootResponse.SystemMessage object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Unset values are omitted, in line with parseField leaving a missing key null.
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("message", object.getMessage());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
