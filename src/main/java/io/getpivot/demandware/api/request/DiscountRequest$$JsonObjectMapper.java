/*
 * Converts DiscountRequest to and from JSON, reading type and value in parseField and writing them
 * back in serialize. It assigns the protected fields directly because it shares the request's
 * package.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DiscountRequest$$JsonObjectMapper extends JsonMapper<DiscountRequest> {
  @Override
  public DiscountRequest parse(JsonParser jp) throws IOException {
    DiscountRequest instance = new DiscountRequest();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object input such as a JSON null returns null rather than an empty discount.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DiscountRequest instance, String fieldName, JsonParser jp) throws IOException {
    if ("type".equals(fieldName)) {
      instance.mType = jp.getValueAsString(null);
    } else if ("value".equals(fieldName)) {
      // getValueAsDouble turns a JSON number into a double, so "value": 10 becomes 10.0; a missing
      // key leaves the field at 0.0.
      instance.mValue = (double) jp.getValueAsDouble();
    }
  }

  @Override
  public void serialize(DiscountRequest object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.mType != null) {
      jgen.writeStringField("type", object.mType);
    }
    // value is a primitive with no null state, so it is always written; a discount parsed from
    // {"type":"x"} serializes back with "value": 0.0.
    jgen.writeNumberField("value", object.mValue);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
