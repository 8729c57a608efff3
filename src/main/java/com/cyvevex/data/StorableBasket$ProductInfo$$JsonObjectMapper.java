/*
 * Converts one basket product entry to and from a JSON object with the keys "id" and "quantity",
 * using Jackson's streaming parser and generator. parse walks the object's fields and passes each
 * value to parseField, and serialize writes the fields back, wrapping them in braces only on
 * request.
 */
package com.cyvevex.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class StorableBasket$ProductInfo$$JsonObjectMapper extends JsonMapper<StorableBasket.ProductInfo> {
  @Override
  public StorableBasket.ProductInfo parse(JsonParser jsonParser) throws IOException {
    StorableBasket.ProductInfo instance = new StorableBasket.ProductInfo();
    // A fresh parser has no current token yet, so it is moved forward once. An enclosing mapper
    // calls this while already sitting on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null or an array, is skipped whole and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value the field handler left unread, so unknown keys are ignored.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(StorableBasket.ProductInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("quantity".equals(fieldName)) {
      // getValueAsDouble returns 0.0 when the value can't be read as a number.
      instance.quantity = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(StorableBasket.ProductInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null id is left out rather than written as JSON null, while quantity is always written.
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    jsonGenerator.writeNumberField("quantity", object.getQuantity());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
