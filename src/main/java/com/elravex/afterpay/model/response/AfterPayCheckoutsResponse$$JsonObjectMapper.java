/*
 * Reads an AfterPayCheckoutsResponse from JSON, keeping only redirectCheckoutUrl, and writes it
 * back with that single key.
 */
package com.elravex.afterpay.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AfterPayCheckoutsResponse$$JsonObjectMapper extends JsonMapper<AfterPayCheckoutsResponse> {

  @Override
  public AfterPayCheckoutsResponse parse(JsonParser jsonParser) throws IOException {
    AfterPayCheckoutsResponse object = new AfterPayCheckoutsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as null or an array makes parse return null, so callers get no
    // response object at all.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // The value under any other key, even a nested object or array, is skipped here so the loop
      // lands on the next key.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(AfterPayCheckoutsResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("redirectCheckoutUrl".equals(fieldName)) {
      // A missing or JSON null URL leaves the field null.
      object.mRedirectCheckoutUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AfterPayCheckoutsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Goes through the getter and drops the key when it returns null, so a response without a URL
    // writes {}.
    if (object.getRedirectCheckoutUrl() != null) {
      jsonGenerator.writeStringField("redirectCheckoutUrl", object.getRedirectCheckoutUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
