/*
 * Converts LushBasketPaymentInstrumentRequest to and from JSON. It handles the three payment-token
 * fields itself and hands every other field to the mapper LoganSquare provides for
 * BasketPaymentInstrumentRequest. parse walks one JSON object field by field through parseField.
 * serialize writes the tokens and then lets the base mapper add its fields to the same object.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.api.request.BasketPaymentInstrumentRequest;

import java.io.IOException;

public final class LushBasketPaymentInstrumentRequest$$JsonObjectMapper extends JsonMapper<LushBasketPaymentInstrumentRequest> {
  /**
   * Shared by parseField and serialize for every field that is not one of the three tokens.
   */
  private static final JsonMapper<BasketPaymentInstrumentRequest> parentObjectMapper = LoganSquare.mapperFor(BasketPaymentInstrumentRequest.class);

  @Override
  public LushBasketPaymentInstrumentRequest parse(JsonParser jsonParser) throws IOException {
    LushBasketPaymentInstrumentRequest _instance = new LushBasketPaymentInstrumentRequest();
    // A fresh parser has no current token, so it is moved to the first one. A parser already
    // positioned inside a larger document is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or an array, is skipped whole and
    // yields null, not an empty request.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(_instance, fieldName, jsonParser);
      // Skips any nested object or array the handler left unread, so the next nextToken lands on
      // the following field name.
      jsonParser.skipChildren();
    }
    return _instance;
  }

  @Override
  public void parseField(LushBasketPaymentInstrumentRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_afterpayToken".equals(fieldName)) {
      instance.setAfterPayToken(jsonParser.getValueAsString(null));
    } else if ("c_paypalPayerID".equals(fieldName)) {
      instance.setPayPalPayerId(jsonParser.getValueAsString(null));
    } else if ("c_paypalToken".equals(fieldName)) {
      instance.setPayPalToken(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LushBasketPaymentInstrumentRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null tokens are left out rather than written as JSON null.
    if (object.mAfterPayToken != null) {
      jsonGenerator.writeStringField("c_afterpayToken", object.mAfterPayToken);
    }
    if (object.mPayPalPayerId != null) {
      jsonGenerator.writeStringField("c_paypalPayerID", object.mPayPalPayerId);
    }
    if (object.mPayPalToken != null) {
      jsonGenerator.writeStringField("c_paypalToken", object.mPayPalToken);
    }
    // Passing false keeps the base fields inside the object opened above instead of starting a
    // second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
