/*
 * Converts between JSON and OrderSearchHit, an order plus its relevance score. parse walks the
 * top-level object and hands "data" to the order mapper held in a static field and "relevance" to
 * getValueAsDouble. serialize writes the order only when present and always writes the relevance.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Order;

import java.io.IOException;

public final class OrderSearchHit$$JsonObjectMapper extends JsonMapper<OrderSearchHit> {
  private static final JsonMapper<Order> IO_GETPIVOT_DEMANDWARE_MODEL_ORDER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Order.class);

  @Override
  public OrderSearchHit parse(JsonParser jsonParser) throws IOException {
    OrderSearchHit instance = new OrderSearchHit();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object top-level value, such as null, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop on field boundaries by skipping any nested value left unread, as under an
      // unknown key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderSearchHit instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // The order mapper consumes the whole nested object and returns whatever it builds, which
      // becomes the hit's data.
      instance.mData = IO_GETPIVOT_DEMANDWARE_MODEL_ORDER__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("relevance".equals(fieldName)) {
      // getValueAsDouble gives 0.0 for null or non-numeric input, so "relevance": null reads as
      // 0.0.
      instance.mRelevance = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(OrderSearchHit object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      IO_GETPIVOT_DEMANDWARE_MODEL_ORDER__JSONOBJECTMAPPER.serialize(object.getData(),jsonGenerator,true);
    }
    // Written even when 0.0, because the primitive field cannot tell an unset value from a zero.
    jsonGenerator.writeNumberField("relevance", object.getRelevance());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
