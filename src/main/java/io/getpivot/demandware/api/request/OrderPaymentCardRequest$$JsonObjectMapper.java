/*
 * Converts OrderPaymentCardRequest to and from JSON. parse walks the object, and parseField routes
 * each of eleven keys to the matching setter, while serialize writes the same keys from the fields
 * and skips nulls. Boolean and Integer values are checked for VALUE_NULL when read, so a JSON null
 * comes back as a Java null instead of a primitive default. Round-tripping therefore keeps null
 * and absent values out of the output.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderPaymentCardRequest$$JsonObjectMapper extends JsonMapper<OrderPaymentCardRequest> {
  @Override
  public OrderPaymentCardRequest parse(JsonParser jp) throws IOException {
    OrderPaymentCardRequest instance = new OrderPaymentCardRequest();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Non-object input such as a JSON null yields null rather than an empty card.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Discards the contents of any object or array value that parseField left unread, keeping
      // the parser on field boundaries.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderPaymentCardRequest instance, String fieldName, JsonParser jp) throws IOException {
    if ("card_type".equals(fieldName)) {
      instance.setCardType(jp.getValueAsString(null));
    } else if ("credit_card_expired".equals(fieldName)) {
      // Without the VALUE_NULL check, getValueAsBoolean would report false for null; here
      // "credit_card_expired": null stays null and true stays true.
      instance.setCreditCardExpired(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
    } else if ("credit_card_token".equals(fieldName)) {
      instance.setCreditCardToken(jp.getValueAsString(null));
    } else if ("expiration_month".equals(fieldName)) {
      // Integers use the same null handling: "expiration_month": 12 gives 12, while null gives
      // null rather than 0.
      instance.setExpirationMonth(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    } else if ("expiration_year".equals(fieldName)) {
      instance.setExpirationYear(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    } else if ("holder".equals(fieldName)) {
      instance.setHolder(jp.getValueAsString(null));
    } else if ("issue_number".equals(fieldName)) {
      instance.setIssueNumber(jp.getValueAsString(null));
    } else if ("number".equals(fieldName)) {
      instance.setNumber(jp.getValueAsString(null));
    } else if ("security_code".equals(fieldName)) {
      instance.setSecurityCode(jp.getValueAsString(null));
    } else if ("valid_from_month".equals(fieldName)) {
      instance.setValidFromMonth(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    } else if ("valid_from_year".equals(fieldName)) {
      instance.setValidFromYear(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    }
  }

  @Override
  public void serialize(OrderPaymentCardRequest object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.mCardType != null) {
      jgen.writeStringField("card_type", object.mCardType);
    }
    if (object.mCreditCardExpired != null) {
      // writeBooleanField takes a primitive, so the Boolean is unboxed here; the null check above
      // keeps that unboxing from throwing, and the Integer fields below rely on the same guard.
      jgen.writeBooleanField("credit_card_expired", object.mCreditCardExpired);
    }
    if (object.mCreditCardToken != null) {
      jgen.writeStringField("credit_card_token", object.mCreditCardToken);
    }
    if (object.mExpirationMonth != null) {
      jgen.writeNumberField("expiration_month", object.mExpirationMonth);
    }
    if (object.mExpirationYear != null) {
      jgen.writeNumberField("expiration_year", object.mExpirationYear);
    }
    if (object.mHolder != null) {
      jgen.writeStringField("holder", object.mHolder);
    }
    if (object.mIssueNumber != null) {
      jgen.writeStringField("issue_number", object.mIssueNumber);
    }
    // number is read through getNumber(), which returns mNumber, so the output matches the fields
    // that are read directly.
    if (object.getNumber() != null) {
      jgen.writeStringField("number", object.getNumber());
    }
    if (object.mSecurityCode != null) {
      jgen.writeStringField("security_code", object.mSecurityCode);
    }
    if (object.mValidFromMonth != null) {
      jgen.writeNumberField("valid_from_month", object.mValidFromMonth);
    }
    if (object.mValidFromYear != null) {
      jgen.writeNumberField("valid_from_year", object.mValidFromYear);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
