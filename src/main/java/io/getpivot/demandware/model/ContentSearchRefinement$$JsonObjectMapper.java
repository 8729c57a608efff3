/*
 * Converts ContentSearchRefinement objects to and from JSON with Jackson streaming. parse reads
 * one object field by field. parseField stores the attribute id and label as strings, and builds
 * the "values" list by delegating each array element to the ContentSearchRefinementValue mapper
 * from LoganSquare. serialize writes the non-null fields back and nests each value as its own
 * object.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ContentSearchRefinement$$JsonObjectMapper extends JsonMapper<ContentSearchRefinement> {
  /**
   * Looked up once from LoganSquare and shared by every parse and serialize call on this mapper.
   */
  private static final JsonMapper<ContentSearchRefinementValue> contentSearchRefinementValueMapper = LoganSquare.mapperFor(ContentSearchRefinementValue.class);

  @Override
  public ContentSearchRefinement parse(JsonParser jsonParser) throws IOException {
    ContentSearchRefinement instance = new ContentSearchRefinement();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null, after skipping it so the enclosing structure stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ContentSearchRefinement instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attribute_id".equals(fieldName)) {
      instance.mAttributeId = jsonParser.getValueAsString(null);
    }
    else if ("label".equals(fieldName)) {
      instance.mLabel = jsonParser.getValueAsString(null);
    }
    else if ("values".equals(fieldName)) {
      // Only an array builds a list. JSON null or a scalar leaves mValues null, while [] yields an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ContentSearchRefinementValue> collection1 = new ArrayList<ContentSearchRefinementValue>();
        // Each element is parsed by the value mapper, which consumes one whole object. A
        // non-object element becomes a null entry in the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(contentSearchRefinementValueMapper.parse(jsonParser));
        }
        instance.mValues = collection1;
      } else {
        instance.mValues = null;
      }
    }
  }

  @Override
  public void serialize(ContentSearchRefinement object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAttributeId() != null) {
      jsonGenerator.writeStringField("attribute_id", object.getAttributeId());
    }
    if (object.getLabel() != null) {
      jsonGenerator.writeStringField("label", object.getLabel());
    }
    // A null list leaves the "values" key out entirely; null entries inside a list are skipped, so
    // the written array can be shorter than the list.
    List<ContentSearchRefinementValue> list = object.getValues();
    if (list != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeStartArray();
      for (ContentSearchRefinementValue element : list) {
        if (element != null) {
          contentSearchRefinementValueMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
