/*
 * Reads and writes OptionValue JSON objects with four keys. parse loops over the fields and passes
 * each one to parseField. serialize always emits "default" and "price" but leaves out a null "id"
 * or "name".
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OptionValue$$JsonObjectMapper extends JsonMapper<OptionValue> {
  @Override
  public OptionValue parse(JsonParser jsonParser) throws IOException {
    OptionValue instance = new OptionValue();
    // Advance once if the parser has not read its first token yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object token, such as a null inside an Option's values array, is skipped and returned
    // as null.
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
  public void parseField(OptionValue instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("default".equals(fieldName)) {
      // Anything Jackson cannot read as a boolean, such as a JSON null, yields false.
      instance.mDefault = jsonParser.getValueAsBoolean();
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    } else if ("price".equals(fieldName)) {
      // A value that is not numeric yields 0.0 rather than an error.
      instance.mPrice = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(OptionValue object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, so a value parsed from {} is written back as "default": false and "price":
    // 0.0.
    jsonGenerator.writeBooleanField("default", object.isDefault());
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("price", object.getPrice());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
