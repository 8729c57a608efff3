/*
 * Reads and writes a SortField JSON object with Jackson streaming. parse loops over the object's
 * fields, and parseField stores the two known keys directly in SortField's protected fields while
 * ignoring all others. serialize writes whichever of the two strings are non-null.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SortField$$JsonObjectMapper extends JsonMapper<SortField> {
  @Override
  public SortField parse(JsonParser jsonParser) throws IOException {
    SortField instance = new SortField();
    if (jsonParser.getCurrentToken() == null){
      jsonParser.nextToken();
    }
    // Non-object input, such as JSON null, yields null rather than an empty SortField.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Unknown keys and any nested values are skipped after parseField returns, so the next token
    // read is the next field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SortField instance, String fieldName, JsonParser jsonParser) throws IOException {
    // sort_order is kept as whatever text the JSON holds. No check against a fixed set of orders
    // is made.
    if ("field_name".equals(fieldName)) {
      instance.mFieldName = jsonParser.getValueAsString(null);
    } else if ("sort_order".equals(fieldName)) {
      instance.mSortOrder = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SortField object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both fields are optional, so a SortField with neither set writes {}, or writes nothing when
    // writeStartAndEnd is false.
    if (object.getFieldName() != null) {
      jsonGenerator.writeStringField("field_name", object.getFieldName());
    }
    if (object.getSortOrder() != null) {
      jsonGenerator.writeStringField("sort_order", object.getSortOrder());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
