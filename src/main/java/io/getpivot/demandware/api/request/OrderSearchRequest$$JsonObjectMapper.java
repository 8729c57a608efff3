/*
 * Converts OrderSearchRequest objects to and from JSON for LoganSquare, using a streaming Jackson
 * parser and generator. parse walks the object's fields and hands each name to parseField, which
 * fills the instance through its setters and ignores unknown names. serialize reads the protected
 * fields directly from within the same package and writes only values that are non-null. In both
 * directions, sort fields are passed to the SortField mapper.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.SortField;

import java.io.IOException;
import java.util.ArrayList;

public final class OrderSearchRequest$$JsonObjectMapper extends JsonMapper<OrderSearchRequest> {
  /**
   * Looked up once when the class loads and shared by parse and serialize for every sort_fields
   * element.
   */
  private static final JsonMapper<SortField> io_getpivot_demandware_model_SortField__JSONOBJECTMAPPER = LoganSquare.mapperFor(SortField.class);
  public OrderSearchRequest parse(JsonParser jsonParser) throws IOException {
    OrderSearchRequest instance = new OrderSearchRequest();
    // A fresh parser has no current token yet, so it is moved to the first one; a parser handed
    // over by an enclosing mapper already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty request.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a value that parseField left unread, such as an object under an unknown name; on a
      // scalar or END_ARRAY this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(OrderSearchRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      // A JSON null keeps the field null; getValueAsInt converts other tokens, so a string like
      // "25" becomes 25.
      instance.setCount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("query".equals(fieldName)) {
      instance.setQuery(jsonParser.getValueAsString(null));
    } else if ("query_args".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null array entry is kept as a null string, so ["a", null] parses to a two-element
          // list.
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.setQueryArgs(collection);
      } else {
        // A JSON null or any non-array value clears the list instead of failing.
        instance.setQueryArgs(null);
      }
    } else if ("search_fields".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.setSearchFields(collection);
      } else {
        instance.setSearchFields(null);
      }
    } else if ("search_phrase".equals(fieldName)) {
      instance.setSearchPhrase(jsonParser.getValueAsString(null));
    } else if ("select".equals(fieldName)) {
      instance.setSelect(jsonParser.getValueAsString(null));
    } else if ("sort_fields".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SortField> collection = new ArrayList<SortField>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested mapper stops on the element's END_OBJECT, so the next nextToken moves to
          // the following element.
          collection.add(io_getpivot_demandware_model_SortField__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setSortFields(collection);
      } else {
        instance.setSortFields(null);
      }
    } else if ("start".equals(fieldName)) {
      instance.setStart(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    }
  }

  /**
   * With writeStartAndEnd false the caller supplies the braces, so these fields can go into an
   * object it already opened; fields always come out in this fixed order.
   */
  public void serialize(OrderSearchRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted rather than written as JSON null, while a count of 0 is still
    // written.
    if (object.mCount != null) {
      jsonGenerator.writeNumberField("count", object.mCount);
    }
    if (object.mQuery != null) {
      jsonGenerator.writeStringField("query", object.mQuery);
    }
    java.util.List<String> lsitQueryArgs = object.mQueryArgs;
    if (lsitQueryArgs != null) {
    jsonGenerator.writeFieldName("query_args");
    jsonGenerator.writeStartArray();
    // Null entries are dropped, so a list parsed from ["a", null] is written back as ["a"].
    for (String element : lsitQueryArgs) {
      if (element != null) {
      jsonGenerator.writeString(element);
    }
    }
    jsonGenerator.writeEndArray();
  }
    java.util.List<String> listSearchFields = object.mSearchFields;
    if (listSearchFields != null) {
    jsonGenerator.writeFieldName("search_fields");
    jsonGenerator.writeStartArray();
    for (String element : listSearchFields) {
      if (element != null) {
      jsonGenerator.writeString(element);
    }
    }
    jsonGenerator.writeEndArray();
  }
    if (object.mSearchPhrase != null) {
      jsonGenerator.writeStringField("search_phrase", object.mSearchPhrase);
    }
    if (object.mSelect != null) {
      jsonGenerator.writeStringField("select", object.mSelect);
    }
    java.util.List<SortField> listSortFields = object.mSortFields;
    if (listSortFields != null) {
    jsonGenerator.writeFieldName("sort_fields");
    jsonGenerator.writeStartArray();
    for (SortField element : listSortFields) {
      if (element != null) {
      io_getpivot_demandware_model_SortField__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
    }
    }
    jsonGenerator.writeEndArray();
  }
    if (object.mStart != null) {
      jsonGenerator.writeNumberField("start", object.mStart);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
