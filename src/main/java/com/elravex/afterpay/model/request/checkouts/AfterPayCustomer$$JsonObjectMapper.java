/*
 * Maps AfterPayCustomer to and from JSON with four string keys, customerNumber, email, givenNames
 * and surname, touching the fields directly.
 */
package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AfterPayCustomer$$JsonObjectMapper extends JsonMapper<AfterPayCustomer> {

  @Override
  public AfterPayCustomer parse(JsonParser jsonParser) throws IOException {
    AfterPayCustomer object = new AfterPayCustomer();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value, stores it if the key is known, then skips any
    // nested structure under an unknown key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(AfterPayCustomer object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("customerNumber".equals(fieldName)) {
      // A non-string scalar is kept as its text, e.g. the number 1042 becomes "1042"; null,
      // objects and arrays give null.
      object.mCustomerNumber = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      object.mEmail = jsonParser.getValueAsString(null);
    } else if ("givenNames".equals(fieldName)) {
      object.mGivenNames = jsonParser.getValueAsString(null);
    } else if ("surname".equals(fieldName)) {
      object.mSurname = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AfterPayCustomer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Output key order is fixed as customerNumber, email, givenNames, surname, whatever order the
    // class declares its fields in.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Only null drops a key, so the empty strings of a guest customer are written as "".
    if (object.mCustomerNumber != null) {
      jsonGenerator.writeStringField("customerNumber", object.mCustomerNumber);
    }
    if (object.mEmail != null) {
      jsonGenerator.writeStringField("email", object.mEmail);
    }
    if (object.mGivenNames != null) {
      jsonGenerator.writeStringField("givenNames", object.mGivenNames);
    }
    if (object.mSurname != null) {
      jsonGenerator.writeStringField("surname", object.mSurname);
    }
    // With writeStartAndEnd false only the fields are written, for embedding in an object the
    // caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
