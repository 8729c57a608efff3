/*
 * Maps LushCustomerPaymentInstrumentRequest to and from JSON by passing every key to the
 * CustomerPaymentInstrumentRequest mapper, as the subclass declares no fields of its own. parse
 * still creates the subclass instance itself, so callers get the subclass type back. serialize
 * adds the enclosing braces only when writeStartAndEnd is true.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.api.request.CustomerPaymentInstrumentRequest;

import java.io.IOException;

public final class LushCustomerPaymentInstrumentRequest$$JsonObjectMapper extends JsonMapper<LushCustomerPaymentInstrumentRequest> {
  private static final JsonMapper<CustomerPaymentInstrumentRequest> parentObjectMapper = LoganSquare.mapperFor(CustomerPaymentInstrumentRequest.class);
  
  public LushCustomerPaymentInstrumentRequest parse(JsonParser jsonParser) throws IOException {
    // The protected constructor is reachable here because the mapper and the model share a
    // package.
    LushCustomerPaymentInstrumentRequest instance = new LushCustomerPaymentInstrumentRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as JSON null or an array, is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop on key boundaries when the parent leaves a nested object or array unread.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(LushCustomerPaymentInstrumentRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  public void serialize(LushCustomerPaymentInstrumentRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Passing false makes the parent write only its fields, inside braces opened above or by an
    // enclosing writer.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
