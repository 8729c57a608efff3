/*
 * Converts CustomerOrderResult, a paged list of orders, to and from JSON with the Jackson
 * streaming API. parse moves onto the opening brace and then loops over the keys, and parseField
 * assigns each known key to its field. Each element of the "data" array goes through the Order
 * mapper. serialize writes the fields back in a fixed order and reuses that mapper for each order.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Order;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CustomerOrderResult$$JsonObjectMapper extends JsonMapper<CustomerOrderResult> {
  /**
   * Fetched once when the class loads and reused for every order element in both directions.
   */
  private static final JsonMapper<Order> IO_GETPIVOT_DEMANDWARE_MODEL_ORDER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Order.class);

  @Override
  public CustomerOrderResult parse(JsonParser jsonParser) throws IOException {
    CustomerOrderResult instance = new CustomerOrderResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as an array or null, yields null instead of an empty
    // result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This keeps the loop aligned after an unknown key whose value is an object or array, for
      // example "extra":[1,2].
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomerOrderResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      // A JSON null gives 0 here, and a numeric string is parsed, so "10" becomes 10.
      instance.mCount = jsonParser.getValueAsInt();
    } else if ("data".equals(fieldName)) {
      // A non-array value leaves mData null, so callers must tell a missing list apart from an
      // empty [] one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Order> collection1 = new ArrayList<Order>();
        // Each Order parse consumes one whole element, so the loop ends exactly on the array's
        // END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(IO_GETPIVOT_DEMANDWARE_MODEL_ORDER__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mData = (ArrayList<Order>) collection1;
      } else {
        instance.mData = null;
      }
    } else if ("next".equals(fieldName)) {
      instance.mNext = jsonParser.getValueAsString(null);
    } else if ("previous".equals(fieldName)) {
      instance.mPrevious = jsonParser.getValueAsString(null);
    } else if ("select".equals(fieldName)) {
      instance.mSelect = jsonParser.getValueAsString(null);
    } else if ("start".equals(fieldName)) {
      instance.mStart = jsonParser.getValueAsInt();
    } else if ("total".equals(fieldName)) {
      instance.mTotal = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(CustomerOrderResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // count, start and total are always written, while null strings and a null list are left out.
    jsonGenerator.writeNumberField("count", object.getCount());
    List<Order> lslist1 = object.mData;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (Order lslocalListElement1 : lslist1) {
        // Null orders are skipped, so a list [a, null] is written as a one-element array.
        if (lslocalListElement1 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_ORDER__JSONOBJECTMAPPER.serialize(lslocalListElement1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getNext() != null) {
      jsonGenerator.writeStringField("next", object.getNext());
    }
    if (object.getPrevious() != null) {
      jsonGenerator.writeStringField("previous", object.getPrevious());
    }
    if (object.getSelect() != null) {
      jsonGenerator.writeStringField("select", object.getSelect());
    }
    jsonGenerator.writeNumberField("start", object.getStart());
    jsonGenerator.writeNumberField("total", object.getTotal());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
