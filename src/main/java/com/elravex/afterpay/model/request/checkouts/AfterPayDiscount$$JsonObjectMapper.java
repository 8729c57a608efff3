/*
 * Converts AfterPayDiscount objects to and from JSON with the same token walk as the checkout
 * request mapper. parse checks for an opening object and feeds each key to parseField. serialize
 * writes the nested amount and displayName when they are set. The amount part is delegated to the
 * AfterPayAmount mapper held in the static field.
 */
package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AfterPayDiscount$$JsonObjectMapper extends JsonMapper<AfterPayDiscount> {
  private static final JsonMapper<AfterPayAmount> COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYAMOUNT__JSONOBJECTMAPPER = LoganSquare.mapperFor(AfterPayAmount.class);

  @Override
  public AfterPayDiscount parse(JsonParser jsonParser) throws IOException {
    // Uses the package-private constructor, which is reachable because this mapper is in the same
    // package as the model.
    AfterPayDiscount object = new AfterPayDiscount();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a null entry inside a discounts array, returns null here.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(AfterPayDiscount object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      object.setAmount(COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYAMOUNT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("displayName".equals(fieldName)) {
      // Scalars become text, so a numeric displayName of 5 is stored as "5", and JSON null stores
      // null.
      object.setDisplayName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(AfterPayDiscount object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAmount() != null) {
      jsonGenerator.writeFieldName("amount");
      COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYAMOUNT__JSONOBJECTMAPPER.serialize(object.getAmount(), jsonGenerator, true);
    }
    if (object.getDisplayName() != null) {
      jsonGenerator.writeStringField("displayName", object.getDisplayName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
