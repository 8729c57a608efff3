/*
 * Converts VariationAttribute objects to and from JSON and delegates each entry of the "values"
 * array to the VariationAttributeValue mapper. parse reads one object field by field through
 * parseField. serialize writes id and name when set, and writes the values list as an array of
 * nested objects. The nested mapper is looked up once and shared by every parse and serialize
 * call.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class VariationAttribute$$JsonObjectMapper extends JsonMapper< VariationAttribute > {

  /**
   * Resolved once from LoganSquare's registry when the class loads, then reused for every element.
   */
  private static final JsonMapper<VariationAttributeValue> mapper_values41 = LoganSquare.mapperFor(VariationAttributeValue.class);

  @Override
  public VariationAttribute parse(JsonParser jsonParser) throws IOException {
    VariationAttribute instance = new VariationAttribute();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Non-object input yields null, and skipChildren steps past an array's contents so the
      // caller's parser stays aligned.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards the nested value of an unknown key. After a values array that parseField already
      // consumed, the parser sits on END_ARRAY and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(VariationAttribute instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    }
    else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    }
    else if ("values".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<io.getpivot.demandware.model.VariationAttributeValue> arraylistcollection52 = new java.util.ArrayList<io.getpivot.demandware.model.VariationAttributeValue>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each pass advances onto one element, and the nested parse reads it to its end. A
          // non-object element such as null makes that parse return null, and the null is kept in
          // the list.
          io.getpivot.demandware.model.VariationAttributeValue item52 = mapper_values41.parse(jsonParser);
          arraylistcollection52.add(item52);
        }
        instance.mValues = arraylistcollection52;
      } else {
        // A non-array value, JSON null included, leaves the list null rather than empty.
        instance.mValues = null;
      }
    }
  }

  @Override
  public void serialize(VariationAttribute object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    java.util.List<io.getpivot.demandware.model.VariationAttributeValue> lslocalValues = object.getValues();
    if (lslocalValues != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeStartArray();
      for (io.getpivot.demandware.model.VariationAttributeValue objectlocalValues : lslocalValues) {
        // Null elements are left out, so a parsed list that holds nulls is written back with fewer
        // entries.
        if (objectlocalValues != null) {
          mapper_values41.serialize(objectlocalValues, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
