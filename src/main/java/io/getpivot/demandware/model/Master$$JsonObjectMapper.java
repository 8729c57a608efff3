/*
 * Reads and writes Master as JSON: parse advances through the object and routes each field to
 * parseField, which assigns the link, id and orderable strings and the two prices, while serialize
 * writes the strings only when non-null and the prices always.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Master$$JsonObjectMapper extends JsonMapper<Master> {
  public Master parse(JsonParser jsonParser) throws IOException {
    Master instance = new Master();
    // Starts a parser that has no current token yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, e.g. null, yields null instead of a Master.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over nested objects or arrays that parseField did not consume.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(Master instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("link".equals(fieldName)) {
      instance.mLink = jsonParser.getValueAsString(null);
    } else if ("master_id".equals(fieldName)) {
      instance.mMasterId = jsonParser.getValueAsString(null);
    } else if ("orderable".equals(fieldName)) {
      // "orderable" is stored as a string; a JSON true reads as "true" through getValueAsString.
      instance.mOrderable = jsonParser.getValueAsString(null);
    } else if ("price".equals(fieldName)) {
      // Prices that are null or non-numeric become 0.0.
      instance.mPrice = jsonParser.getValueAsDouble();
    } else if ("price_max".equals(fieldName)) {
      instance.mPriceMax = jsonParser.getValueAsDouble();
    }
  }

  public void serialize(Master object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLink() != null) {
      jsonGenerator.writeStringField("link", object.getLink());
    }
    if (object.getMasterId() != null) {
      jsonGenerator.writeStringField("master_id", object.getMasterId());
    }
    if (object.getOrderable() != null) {
      jsonGenerator.writeStringField("orderable", object.getOrderable());
    }
    // Both prices are written unconditionally, so a Master parsed without prices is written with
    // 0.0 for each.
    jsonGenerator.writeNumberField("price", object.getPrice());
    jsonGenerator.writeNumberField("price_max", object.getPriceMax());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
