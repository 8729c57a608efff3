/*
 * Converts ContentSearchRefinementValue objects to and from JSON with Jackson streaming. A value
 * can carry a nested "values" list of the same type, so parseField and serialize recurse through a
 * mapper for this class taken from LoganSquare, giving a tree of any depth. String fields are
 * stored as they come and hit_count is read as an int. serialize writes only the non-null strings
 * and lists, but always writes hit_count.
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

public final class ContentSearchRefinementValue$$JsonObjectMapper extends JsonMapper<ContentSearchRefinementValue> {
  /**
   * A mapper for this same class, used to parse and write the nested child values recursively.
   */
  private static final JsonMapper<ContentSearchRefinementValue> contentSearchRefinementValueMapper = LoganSquare.mapperFor(ContentSearchRefinementValue.class);

  @Override
  public ContentSearchRefinementValue parse(JsonParser jsonParser) throws IOException {
    ContentSearchRefinementValue instance = new ContentSearchRefinementValue();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null, after skipping it so a parent array loop resumes at the next
    // element.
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
  public void parseField(ContentSearchRefinementValue instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.mDescription = jsonParser.getValueAsString(null);
    }
    else if ("hit_count".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null or for text that is not a number, and parses a
      // numeric string, so "12" becomes 12. A missing key leaves the field's default of 0.
      instance.mHitCount = jsonParser.getValueAsInt();
    }
    else if ("label".equals(fieldName)) {
      instance.mLabel = jsonParser.getValueAsString(null);
    }
    else if ("presentation_id".equals(fieldName)) {
      instance.mPresentationId = jsonParser.getValueAsString(null);
    }
    else if ("value".equals(fieldName)) {
      instance.mValue = jsonParser.getValueAsString(null);
    }
    else if ("values".equals(fieldName)) {
      // Only an array builds a child list. JSON null or a scalar sets mValues to null, while []
      // gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ContentSearchRefinementValue> collection1 = new ArrayList<ContentSearchRefinementValue>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Recurses into this mapper's own parse for each child. A non-object element is stored
          // as a null entry.
          collection1.add(contentSearchRefinementValueMapper.parse(jsonParser));
        }
        instance.mValues = collection1;
      } else {
        instance.mValues = null;
      }
    }
  }

  @Override
  public void serialize(ContentSearchRefinementValue object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    // An int cannot be null, so hit_count is always written. A value parsed without that key is
    // written back as "hit_count": 0.
    jsonGenerator.writeNumberField("hit_count", object.getHitCount());
    if (object.getLabel() != null) {
      jsonGenerator.writeStringField("label", object.getLabel());
    }
    if (object.getPresentationId() != null) {
      jsonGenerator.writeStringField("presentation_id", object.getPresentationId());
    }
    if (object.getValue() != null) {
      jsonGenerator.writeStringField("value", object.getValue());
    }
    List<ContentSearchRefinementValue> list1 = object.getValues();
    if (list1 != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeStartArray();
      // Null children are skipped, and each non-null child is written as a full object, including
      // its own nested list.
      for (ContentSearchRefinementValue element1 : list1) {
        if (element1 != null) {
          contentSearchRefinementValueMapper.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
