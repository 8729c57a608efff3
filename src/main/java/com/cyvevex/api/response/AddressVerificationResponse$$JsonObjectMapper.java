/*
 * LoganSquare mapper for AddressVerificationResponse. parse returns null, after skipping the
 * value, when the input is not a JSON object. Otherwise it hands each field to parseField, which
 * fills the original address and the list of recommended addresses through the OrderAddress
 * mapper. serialize writes only non-null fields.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.OrderAddress;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AddressVerificationResponse$$JsonObjectMapper extends JsonMapper<AddressVerificationResponse> {
  private static final JsonMapper<OrderAddress> IO_GETPIVOT_DEMANDWARE_MODEL_ORDERADDRESS__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderAddress.class);

  @Override
  public AddressVerificationResponse parse(JsonParser jsonParser) throws IOException {
    AddressVerificationResponse instance = new AddressVerificationResponse();
    // A parser that has not started yet has no current token, so it is advanced once.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored an unknown field whose value is an object or array, this skips its
      // whole subtree. For scalars and for values already read, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddressVerificationResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("originalAddress".equals(fieldName)) {
      instance.mOriginalAddress = IO_GETPIVOT_DEMANDWARE_MODEL_ORDERADDRESS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("recommendations".equals(fieldName)) {
      // Any non-array value, JSON null for example, sets the recommendations to null instead of
      // failing.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<OrderAddress> collection1 = new ArrayList<OrderAddress>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An item that is not an object comes back from the nested parse as null and is added as
          // a null entry.
          collection1.add(IO_GETPIVOT_DEMANDWARE_MODEL_ORDERADDRESS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mRecommendations = collection1;
      } else {
        instance.mRecommendations = null;
      }
    }
  }

  @Override
  public void serialize(AddressVerificationResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getOriginalAddress() != null) {
      jsonGenerator.writeFieldName("originalAddress");
      IO_GETPIVOT_DEMANDWARE_MODEL_ORDERADDRESS__JSONOBJECTMAPPER.serialize(object.getOriginalAddress(), jsonGenerator, true);
    }
    List<OrderAddress> lslist1 = object.getRecommendations();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("recommendations");
      jsonGenerator.writeStartArray();
      for (OrderAddress lslistitem1 : lslist1) {
        // Null entries are dropped on output, so a list of a, null, b is written with two items.
        if (lslistitem1 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_ORDERADDRESS__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
