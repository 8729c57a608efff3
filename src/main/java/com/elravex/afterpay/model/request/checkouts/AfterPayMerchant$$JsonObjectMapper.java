/*
 * Reads and writes AfterPayMerchant as a flat JSON object holding the two redirect strings. parse
 * moves to the object, hands each value to parseField and skips any nested structure it did not
 * read. serialize emits redirectCancelUrl before redirectConfirmUrl, and writes each one only when
 * it is not null.
 */
package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AfterPayMerchant$$JsonObjectMapper extends JsonMapper<AfterPayMerchant> {

  @Override
  public AfterPayMerchant parse(JsonParser jsonParser) throws IOException {
    AfterPayMerchant object = new AfterPayMerchant();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Unknown keys are ignored, and if a key appears twice the later value wins.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(AfterPayMerchant object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("redirectCancelUrl".equals(fieldName)) {
      // A redirect given as an object or array is not text, so getValueAsString yields null for
      // it, and skipChildren then steps over its contents.
      object.setRedirectCancelUrl(jsonParser.getValueAsString(null));
    } else if ("redirectConfirmUrl".equals(fieldName)) {
      object.setRedirectConfirmUrl(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(AfterPayMerchant object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getRedirectCancelUrl() != null) {
      jsonGenerator.writeStringField("redirectCancelUrl", object.getRedirectCancelUrl());
    }
    if (object.getRedirectConfirmUrl() != null) {
      jsonGenerator.writeStringField("redirectConfirmUrl", object.getRedirectConfirmUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
