/*
 * Reads and writes a Discount as a JSON object with the keys amount, percentage, price_book_id and
 * type, following the same parse, parseField and serialize pattern as the other model mappers.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Discount$$JsonObjectMapper extends JsonMapper<Discount> {

  public Discount parse(JsonParser jp) throws IOException {
    Discount instance = new Discount();
    if (jp.getCurrentToken() == null) jp.nextToken();
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) { jp.skipChildren(); return null;}
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips the rest of any object or array value that parseField did not consume, such as one
      // under an unknown key, so the next loop step lands on a field name.
      jp.skipChildren();
    }
    return instance;
  }

  public void parseField(Discount instance, String fieldName, JsonParser jp) throws IOException {
    if ("amount".equals(fieldName)) {
      // getValueAsDouble yields 0.0 for a JSON null or a value that cannot be read as a number.
      instance.mAmount = jp.getValueAsDouble();
    } else if ("percentage".equals(fieldName)) {
      instance.mPercentage = jp.getValueAsDouble();
    } else if ("price_book_id".equals(fieldName)) {
      instance.mPriceBookId = jp.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.mType = jp.getValueAsString(null);
    }
  }

  public void serialize(Discount object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Both doubles are always written, so a discount parsed without an amount is written back with
    // 0.0.
    jgen.writeNumberField("amount", object.getAmount());
    jgen.writeNumberField("percentage", object.getPercentage());
    if (object.getPriceBookId() != null) {
      jgen.writeStringField("price_book_id", object.getPriceBookId());
    }
    if (object.getType() != null) {
      jgen.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
