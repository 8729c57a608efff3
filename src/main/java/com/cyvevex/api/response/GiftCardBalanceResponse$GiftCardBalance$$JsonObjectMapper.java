/*
 * LoganSquare mapper for the nested gift card balance, with a numeric "balance" and a text
 * "currency". Input that is not an object parses to null, and unknown fields are skipped.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GiftCardBalanceResponse$GiftCardBalance$$JsonObjectMapper extends JsonMapper<GiftCardBalanceResponse.GiftCardBalance> {
  @Override
  public GiftCardBalanceResponse.GiftCardBalance parse(JsonParser jsonParser) throws IOException {
    GiftCardBalanceResponse.GiftCardBalance instance = new GiftCardBalanceResponse.GiftCardBalance();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GiftCardBalanceResponse.GiftCardBalance instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("balance".equals(fieldName)) {
      // getValueAsDouble converts where it can: the string "12.50" gives 12.5, while JSON null or
      // unparseable text gives 0.0.
      instance.mBalance = jsonParser.getValueAsDouble();
    } else if ("currency".equals(fieldName)) {
      // A non-string scalar is kept as text; JSON null gives null.
      instance.mCurrency = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GiftCardBalanceResponse.GiftCardBalance object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The balance is written with no null check; only the currency is left out when it is null.
    jsonGenerator.writeNumberField("balance", object.getBalance());
    if (object.getCurrency() != null) {
      jsonGenerator.writeStringField("currency", object.getCurrency());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
