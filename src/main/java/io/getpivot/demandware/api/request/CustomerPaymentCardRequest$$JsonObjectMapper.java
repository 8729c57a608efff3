/*
 * Converts CustomerPaymentCardRequest to and from JSON with Jackson's streaming parser and
 * generator. parse walks one object's fields and dispatches each by name in parseField, which
 * fills the instance through its setters; serialize writes each non-null field, so the JSON holds
 * only what was set. Unknown field names are passed over.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomerPaymentCardRequest$$JsonObjectMapper extends JsonMapper<CustomerPaymentCardRequest> {
  @Override
  public CustomerPaymentCardRequest parse(JsonParser jsonParser) throws IOException {
    CustomerPaymentCardRequest instance = new CustomerPaymentCardRequest();
    // A parser that has not been advanced yet has no current token; step onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any value that is not an object, JSON null included, is skipped and gives null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past a nested object or array under an unrecognised field so the loop's next token
      // is a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomerPaymentCardRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("card_type".equals(fieldName)) {
      instance.setCardType(jsonParser.getValueAsString(null));
    } else if ("credit_card_expired".equals(fieldName)) {
      // JSON null is tested first so the boxed field stays null; otherwise getValueAsBoolean would
      // turn it into false.
      instance.setCreditCardExpired(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("credit_card_token".equals(fieldName)) {
      instance.setCreditCardToken(jsonParser.getValueAsString(null));
    } else if ("expiration_month".equals(fieldName)) {
      // Same null guard for the integer fields; getValueAsInt also coerces, so a quoted "7" reads
      // as 7.
      instance.setExpirationMonth(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expiration_year".equals(fieldName)) {
      instance.setExpirationYear(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("holder".equals(fieldName)) {
      instance.setHolder(jsonParser.getValueAsString(null));
    } else if ("issue_number".equals(fieldName)) {
      instance.setIssueNumber(jsonParser.getValueAsString(null));
    } else if ("number".equals(fieldName)) {
      instance.setNumber(jsonParser.getValueAsString(null));
    } else if ("valid_from_month".equals(fieldName)) {
      instance.setValidFromMonth(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("valid_from_year".equals(fieldName)) {
      instance.setValidFromYear(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
  }

  @Override
  public void serialize(CustomerPaymentCardRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false the fields are written into an object the caller has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.mCardType != null) {
      jsonGenerator.writeStringField("card_type", object.mCardType);
    }
    if (object.mCreditCardExpired != null) {
      jsonGenerator.writeBooleanField("credit_card_expired", object.mCreditCardExpired);
    }
    if (object.mCreditCardToken != null) {
      jsonGenerator.writeStringField("credit_card_token", object.mCreditCardToken);
    }
    if (object.mExpirationMonth != null) {
      jsonGenerator.writeNumberField("expiration_month", object.mExpirationMonth);
    }
    if (object.mExpirationYear != null) {
      jsonGenerator.writeNumberField("expiration_year", object.mExpirationYear);
    }
    if (object.mHolder != null) {
      jsonGenerator.writeStringField("holder", object.mHolder);
    }
    if (object.mIssueNumber != null) {
      jsonGenerator.writeStringField("issue_number", object.mIssueNumber);
    }
    // The number is read through its getter while the other fields are read directly.
    if (object.getNumber() != null) {
      jsonGenerator.writeStringField("number", object.getNumber());
    }
    if (object.mValidFromMonth != null) {
      jsonGenerator.writeNumberField("valid_from_month", object.mValidFromMonth);
    }
    if (object.mValidFromYear != null) {
      jsonGenerator.writeNumberField("valid_from_year", object.mValidFromYear);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
