/*
 * Maps LushOrderPaymentInstrumentRequest to and from JSON using Jackson's streaming parser and
 * generator under the LoganSquare JsonMapper contract. parse walks one JSON object field by field
 * and passes each name to parseField. parseField fills the six custom "c_" string fields itself
 * and hands any other name to the mapper for the parent request type. serialize writes the custom
 * fields first, then lets the parent mapper add its own fields to the same open object.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LushOrderPaymentInstrumentRequest$$JsonObjectMapper extends JsonMapper<LushOrderPaymentInstrumentRequest> {
  /**
   * Looked up once when the class loads and shared by every call; it handles each field name this
   * mapper does not match.
   */
  private static final JsonMapper<io.getpivot.demandware.api.result.OrderPaymentInstrumentRequest> parentObjectMapper = LoganSquare.mapperFor(io.getpivot.demandware.api.result.OrderPaymentInstrumentRequest.class);

  @Override
  public LushOrderPaymentInstrumentRequest parse(JsonParser jp) throws IOException {
    LushOrderPaymentInstrumentRequest instance = new LushOrderPaymentInstrumentRequest();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // Each turn reads a field name and moves to its value. It then skips any nested object or
    // array the field handler left unread, so the next nextToken lands on the following field
    // name.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LushOrderPaymentInstrumentRequest instance, String fieldName, JsonParser jp) throws IOException {
    if ("c_afterpayToken".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or for an object or array value, and
      // gives the text of numbers and booleans.
      instance.mAfterPayToken = jp.getValueAsString(null);
    } else if ("c_paypalOrigination".equals(fieldName)) {
      instance.mPayPalOrigination = jp.getValueAsString(null);
    } else if ("c_paypalPayerID".equals(fieldName)) {
      instance.mPayPalPayerId = jp.getValueAsString(null);
    } else if ("c_paypalPayerStatus".equals(fieldName)) {
      instance.mPayPalPayerStatus = jp.getValueAsString(null);
    } else if ("c_paypalPaymentAction".equals(fieldName)) {
      instance.mPayPalPaymentAction = jp.getValueAsString(null);
    } else if ("c_paypalToken".equals(fieldName)) {
      instance.mPayPalToken = jp.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(LushOrderPaymentInstrumentRequest object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller that already opened an object, here this mapper calling its
    // parent, add fields into it.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null, so a parse-then-serialize round
    // trip drops explicit nulls.
    if (object.mAfterPayToken != null) {
      jgen.writeStringField("c_afterpayToken", object.mAfterPayToken);
    }
    if (object.mPayPalOrigination != null) {
      jgen.writeStringField("c_paypalOrigination", object.mPayPalOrigination);
    }
    if (object.mPayPalPayerId != null) {
      jgen.writeStringField("c_paypalPayerID", object.mPayPalPayerId);
    }
    if (object.mPayPalPayerStatus != null) {
      jgen.writeStringField("c_paypalPayerStatus", object.mPayPalPayerStatus);
    }
    if (object.mPayPalPaymentAction != null) {
      jgen.writeStringField("c_paypalPaymentAction", object.mPayPalPaymentAction);
    }
    if (object.mPayPalToken != null) {
      jgen.writeStringField("c_paypalToken", object.mPayPalToken);
    }
    // Parent fields follow the custom ones inside the same object; false stops the parent from
    // opening a second object.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
