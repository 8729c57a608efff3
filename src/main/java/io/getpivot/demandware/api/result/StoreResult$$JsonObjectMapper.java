/*
 * Converts between JSON objects and StoreResult, mapping count, data, next, previous, start and
 * total to the matching fields. Each "data" element goes through the shared Store mapper, and the
 * other values are read as plain ints or strings. Parsing walks the keys one at a time through
 * parseField, and serializing writes the fields back in a fixed order.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Store;

import java.io.IOException;
import java.util.ArrayList;

public final class StoreResult$$JsonObjectMapper extends JsonMapper<StoreResult> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize of the data array.
   */
  private static final JsonMapper<Store> IO_GETPIVOT_DEMANDWARE_MODEL_STORE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Store.class);

  @Override
  public StoreResult parse(JsonParser jsonParser) throws IOException {
    StoreResult instance = new StoreResult();
    // A fresh parser has no current token yet, so it is advanced onto the first token before the
    // object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value is skipped whole and null is returned, so callers must expect null
      // rather than an empty result.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an unknown key's object or array value so that the next loop step lands on the next
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(StoreResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      // getValueAsInt yields 0 when the value cannot be converted, such as a JSON null or
      // non-numeric text, so an unusable count looks the same as a count of 0.
      instance.mCount = jsonParser.getValueAsInt();
    } else if ("data".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Store> collection1 = new ArrayList<Store>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(IO_GETPIVOT_DEMANDWARE_MODEL_STORE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mData = collection1;
      } else {
        // Any non-array value, including a JSON null, leaves the list null.
        instance.mData = null;
      }
    } else if ("next".equals(fieldName)) {
      // A JSON null gives null, while a number or boolean comes back as its text.
      instance.mNext = jsonParser.getValueAsString(null);
    } else if ("previous".equals(fieldName)) {
      instance.mPrevious = jsonParser.getValueAsString(null);
    } else if ("start".equals(fieldName)) {
      instance.mStart = jsonParser.getValueAsInt();
    } else if ("total".equals(fieldName)) {
      instance.mTotal = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(StoreResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The three int fields are always written, so {"data":[]} is written back as
    // {"count":0,"data":[],"start":0,"total":0}, with next and previous left out while they are
    // null.
    jsonGenerator.writeNumberField("count", object.getCount());
    java.util.List<Store> lslocal = object.mData;
    if (lslocal != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (Store element1 : lslocal) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (element1 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_STORE__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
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
    jsonGenerator.writeNumberField("start", object.getStart());
    jsonGenerator.writeNumberField("total", object.getTotal());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
