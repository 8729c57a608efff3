/*
 * Converts LushCustomerPaymentInstrument to and from JSON using LoganSquare's streaming Jackson
 * parser and generator. parse walks one JSON object key by key and hands each value to parseField.
 * parseField fills the three c_gift keys itself and forwards every other key to the
 * CustomerPaymentInstrument mapper, so inherited fields are filled on the same instance. serialize
 * writes the subclass keys first. It then lets the parent mapper add its keys inside the same
 * object by passing false for writeStartAndEnd.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.CustomerPaymentInstrument;

import java.io.IOException;

public final class LushCustomerPaymentInstrument$$JsonObjectMapper extends JsonMapper<LushCustomerPaymentInstrument> {
  /**
   * This mapper is looked up once, when the class initialises. Both parseField and serialize use
   * it for every key this class does not declare.
   */
  private static final JsonMapper<CustomerPaymentInstrument> parentObjectMapper = LoganSquare.mapperFor(CustomerPaymentInstrument.class);
  
  public LushCustomerPaymentInstrument parse(JsonParser jsonParser) throws IOException {
    LushCustomerPaymentInstrument instance = new LushCustomerPaymentInstrument();
    // A fresh parser has no current token yet, so it is advanced once. When this is called on a
    // nested value, the parser already sits on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, including a JSON null, is skipped whole and gives null rather
    // than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the FIELD_NAME token onto its value, so parseField always starts on the value
      // token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left an object or array value unread, this jumps to its end so the next
      // nextToken lands on the following key. On scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(LushCustomerPaymentInstrument instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_giftCertificateBalance".equals(fieldName)) {
      // A JSON null gives a null Double. Any other token goes through getValueAsDouble, so the
      // string "12.5" becomes 12.5 and a value it cannot convert, such as "abc", becomes 0.0.
      instance.mGiftCardBalance = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null;
    }
    else if ("c_giftCardNumber".equals(fieldName)) {
      // The null default means a JSON null, object or array leaves the number null, while numbers
      // are kept as their text.
      instance.setGiftCardNumber(jsonParser.getValueAsString(null));
    }
    else if ("c_giftCardPin".equals(fieldName)) {
      instance.setGiftCardPin(jsonParser.getValueAsString(null));
    }
    else {parentObjectMapper.parseField(instance, fieldName, jsonParser);}
  }

  public void serialize(LushCustomerPaymentInstrument object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out instead of written as JSON null, so they read back as null.
    if (object.getGiftCardBalance() != null) {
      jsonGenerator.writeNumberField("c_giftCertificateBalance", object.getGiftCardBalance().doubleValue());
    }
    if (object.getGiftCardNumber() != null) {
      jsonGenerator.writeStringField("c_giftCardNumber", object.getGiftCardNumber());
    }
    if (object.getGiftCardPin() != null) {
      jsonGenerator.writeStringField("c_giftCardPin", object.getGiftCardPin());
    }
    // Passing false stops the parent from opening a second object, so its fields land in the one
    // opened here or by the caller.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
