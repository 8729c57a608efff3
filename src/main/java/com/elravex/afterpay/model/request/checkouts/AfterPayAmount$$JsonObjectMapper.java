/*
 * Converts AfterPayAmount to and from a JSON object with the string keys amount and currency,
 * reading and writing the fields directly.
 */
package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AfterPayAmount$$JsonObjectMapper extends JsonMapper<AfterPayAmount> {

  @Override
  public AfterPayAmount parse(JsonParser jsonParser) throws IOException {
    AfterPayAmount object = new AfterPayAmount();
    // A fresh parser has no current token yet, so it is advanced to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, JSON null included, is skipped and gives null instead of an amount, so a
    // null price read by AfterPayItem's mapper leaves that item's price null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(AfterPayAmount object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      // A numeric amount is kept as its text, e.g. 34.5 becomes "34.5"; JSON null gives null.
      object.mAmount = jsonParser.getValueAsString(null);
    } else if ("currency".equals(fieldName)) {
      object.mCurrency = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AfterPayAmount object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out, so an amount built with nulls writes an empty object.
    if (object.mAmount != null) {
      jsonGenerator.writeStringField("amount", object.mAmount);
    }
    if (object.mCurrency != null) {
      jsonGenerator.writeStringField("currency", object.mCurrency);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
