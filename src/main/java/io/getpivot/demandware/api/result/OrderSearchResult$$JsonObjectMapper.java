/*
 * Converts OrderSearchResult objects to and from JSON with Jackson's streaming parser and
 * generator, under LoganSquare's JsonMapper contract. parse walks one JSON object key by key and
 * hands each value to parseField. parseField fills the matching field and gives each element of
 * "hits" to the OrderSearchHit mapper held in a static field. serialize writes the fields back
 * under the same keys, in a fixed order, through the model's getters. Keys that parseField does
 * not list are skipped, so extra fields from the server do not break parsing.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderSearchResult$$JsonObjectMapper extends JsonMapper<OrderSearchResult> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call; each hits
   * element goes through it in both directions.
   */
  private static final JsonMapper<OrderSearchHit> IO_GETPIVOT_DEMANDWARE_API_RESULT_ORDERSEARCHHIT__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderSearchHit.class);

  @Override
  public OrderSearchResult parse(JsonParser jsonParser) throws IOException {
    OrderSearchResult instance = new OrderSearchResult();
    // A fresh parser has no current token yet, so it is advanced once. A parser already placed on
    // an object, as when this is called for an array element, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or a number, is skipped whole and yields
    // null instead of an empty result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. The name is read, the parser moves onto the value,
    // and after parseField the skipChildren call steps over any object or array value it did not
    // consume. The next nextToken therefore lands on the following key or the closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderSearchResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsInt gives 0 for JSON null or non-numeric values, so an unreadable count looks the
    // same as a real zero.
    if ("count".equals(fieldName)) {
      instance.mCount = jsonParser.getValueAsInt();
    } else if ("hits".equals(fieldName)) {
      // Only an array fills hits; JSON null or any other value sets it to null. An element that is
      // not an object is added as null, because the nested parse returns null for it.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<OrderSearchHit> collection1 = new java.util.ArrayList<OrderSearchHit>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(IO_GETPIVOT_DEMANDWARE_API_RESULT_ORDERSEARCHHIT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mHits = collection1;
      } else {
        instance.mHits = null;
      }
    } else if ("next".equals(fieldName)) {
      // getValueAsString(null) turns JSON null into a Java null rather than the text "null".
      instance.mNext = jsonParser.getValueAsString(null);
    } else if ("previous".equals(fieldName)) {
      instance.mPrevious = jsonParser.getValueAsString(null);
    } else if ("query".equals(fieldName)) {
      instance.mQuery = jsonParser.getValueAsString(null);
    } else if ("query_args".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<String> collection1 = new java.util.ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.mQueryArgs = collection1;
      } else {
        instance.mQueryArgs = null;
      }
    } else if ("select".equals(fieldName)) {
      instance.mSelect = jsonParser.getValueAsString(null);
    } else if ("sort_string".equals(fieldName)) {
      instance.mSortString = jsonParser.getValueAsString(null);
    } else if ("start".equals(fieldName)) {
      instance.mStart = jsonParser.getValueAsInt();
    } else if ("total".equals(fieldName)) {
      instance.mTotal = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(OrderSearchResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false the caller owns the enclosing braces, and these fields are
    // added to an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // count, start and total are always written, even when 0, while the string and list fields are
    // left out when null.
    jsonGenerator.writeNumberField("count", object.getCount());
    java.util.List<OrderSearchHit> lslocalmHits = object.getHits();
    if (lslocalmHits != null) {
      jsonGenerator.writeFieldName("hits");
      jsonGenerator.writeStartArray();
      for (OrderSearchHit element : lslocalmHits) {
        // Null entries are dropped, so a list of [a, null, b] is written as a two-element array
        // and reads back with two entries.
        if (element != null) {
          IO_GETPIVOT_DEMANDWARE_API_RESULT_ORDERSEARCHHIT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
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
    if (object.getQuery() != null) {
      jsonGenerator.writeStringField("query", object.getQuery());
    }
    java.util.List<String> lslocalmQueryArgs = object.getQueryArgs();
    if (lslocalmQueryArgs != null) {
      jsonGenerator.writeFieldName("query_args");
      jsonGenerator.writeStartArray();
      for (String element : lslocalmQueryArgs) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSelect() != null) {
      jsonGenerator.writeStringField("select", object.getSelect());
    }
    if (object.getSortString() != null) {
      jsonGenerator.writeStringField("sort_string", object.getSortString());
    }
    jsonGenerator.writeNumberField("start", object.getStart());
    jsonGenerator.writeNumberField("total", object.getTotal());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
