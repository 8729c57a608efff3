/*
 * Maps LushOrderPaymentInstrument to and from JSON. It reads and writes seven custom string keys
 * itself: c_afterpayToken, c_giftCardBalance and five c_paypal keys. Every other key goes to the
 * OrderPaymentInstrument mapper. parse loops over one object's keys, parseField matches the key
 * and assigns the field directly, and serialize writes the non-null custom keys before the
 * parent's keys in the same object. The LushOrder mapper calls parse once per payment_instruments
 * element.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.OrderPaymentInstrument;

import java.io.IOException;

public final class LushOrderPaymentInstrument$$JsonObjectMapper extends JsonMapper<LushOrderPaymentInstrument> {
  /**
   * This is static, so the parent mapper is looked up once and shared by every call.
   */
  private static final JsonMapper<OrderPaymentInstrument> parentObjectMapper = LoganSquare.mapperFor(OrderPaymentInstrument.class);
  
  public LushOrderPaymentInstrument parse(JsonParser jsonParser) throws IOException {
    LushOrderPaymentInstrument instance = new LushOrderPaymentInstrument();
    // When called from the LushOrder mapper, the parser already sits on the element's
    // START_OBJECT, so this advance only happens for a fresh parser.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped whole and returns null, which the LushOrder list parsing
    // stores as a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any object or array value that parseField left unread, so the next nextToken
      // finds the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(LushOrderPaymentInstrument instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_afterpayToken".equals(fieldName)) {
      instance.mAfterPayToken = jsonParser.getValueAsString(null);
    }
    else if ("c_giftCardBalance".equals(fieldName)) {
      // The balance is kept as text, so a JSON number such as 12.5 is stored as the string "12.5".
      instance.mGiftCardBalance = jsonParser.getValueAsString(null);
    }
    else if ("c_paypalOrigination".equals(fieldName)) {
      instance.mPayPalOrigination = jsonParser.getValueAsString(null);
    }
    else if ("c_paypalPayerID".equals(fieldName)) {
      // Key matching is exact and case-sensitive: only "c_paypalPayerID", with a capital ID, sets
      // this field.
      instance.mPayPalPayerId = jsonParser.getValueAsString(null);
    }
    else if ("c_paypalPayerStatus".equals(fieldName)) {
      instance.mPayPalPayerStatus = jsonParser.getValueAsString(null);
    }
    else if ("c_paypalPaymentAction".equals(fieldName)) {
      instance.mPayPalPaymentAction = jsonParser.getValueAsString(null);
    }
    else if ("c_paypalToken".equals(fieldName)) {
      instance.mPayPalToken = jsonParser.getValueAsString(null);
    }
    else {parentObjectMapper.parseField(instance, fieldName, jsonParser);}
  }

  public void serialize(LushOrderPaymentInstrument object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each custom key is written only when its field is non-null, so absent keys stay absent when
    // the data is written and read again.
    if (object.getAfterPayToken() != null) {
      jsonGenerator.writeStringField("c_afterpayToken", object.getAfterPayToken());
    }
    if (object.getGiftCardBalance() != null) {
      // The balance is written as a JSON string, so a balance first read from the number 12.5 is
      // written back as "12.5".
      jsonGenerator.writeStringField("c_giftCardBalance", object.getGiftCardBalance());
    }
    if (object.getPayPalOrigination() != null) {
      jsonGenerator.writeStringField("c_paypalOrigination", object.getPayPalOrigination());
    }
    if (object.getPayPalPayerId() != null) {
      jsonGenerator.writeStringField("c_paypalPayerID", object.getPayPalPayerId());
    }
    if (object.getPayPalPayerStatus() != null) {
      jsonGenerator.writeStringField("c_paypalPayerStatus", object.getPayPalPayerStatus());
    }
    if (object.getPayPalPaymentAction() != null) {
      jsonGenerator.writeStringField("c_paypalPaymentAction", object.getPayPalPaymentAction());
    }
    if (object.getPayPalToken() != null) {
      jsonGenerator.writeStringField("c_paypalToken", object.getPayPalToken());
    }
    // Passing false puts the parent's keys after the custom keys, inside this same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
