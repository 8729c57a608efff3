/*
 * LoganSquare mapper for GiftCardBalanceResponse, whose only field, "giftCardBalance", is an
 * object handed to the GiftCardBalance mapper. Input that is not an object parses to null, and
 * values of unknown fields are skipped. A null balance object is left out when writing.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GiftCardBalanceResponse$$JsonObjectMapper extends JsonMapper<GiftCardBalanceResponse> {
  private static final JsonMapper<GiftCardBalanceResponse.GiftCardBalance> COM_CYVEVEX_API_RESPONSE_GIFTCARDBALANCERESPONSE_GIFTCARDBALANCE__JSONOBJECTMAPPER = LoganSquare.mapperFor(GiftCardBalanceResponse.GiftCardBalance.class);

  @Override
  public GiftCardBalanceResponse parse(JsonParser jsonParser) throws IOException {
    GiftCardBalanceResponse instance = new GiftCardBalanceResponse();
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
      // After each field, the remaining value is skipped, so unknown nested objects do not throw
      // off the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GiftCardBalanceResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("giftCardBalance".equals(fieldName)) {
      instance.mGiftCardBalance = COM_CYVEVEX_API_RESPONSE_GIFTCARDBALANCERESPONSE_GIFTCARDBALANCE__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GiftCardBalanceResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Without a balance object, serialize writes an empty object when writeStartAndEnd is true.
    if (object.getGiftCardBalance() != null) {
      jsonGenerator.writeFieldName("giftCardBalance");
      COM_CYVEVEX_API_RESPONSE_GIFTCARDBALANCERESPONSE_GIFTCARDBALANCE__JSONOBJECTMAPPER.serialize(object.getGiftCardBalance(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
