/*
 * Converts between JSON objects and Property instances using a streaming Jackson parser and
 * generator. parse moves to the object's opening brace and walks each name/value pair, handing the
 * value token to parseField. parseField fills the matching field and ignores unknown names.
 * serialize writes only non-null fields, so a null field is left out rather than written as JSON
 * null.
 */
package io.getpivot.powerreviews.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Property$$JsonObjectMapper extends JsonMapper<Property> {
  @Override
  public Property parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check and is simply dropped when the input is not
    // an object.
    Property instance = new Property();
    // A fresh parser has no current token yet, so advancing once lets callers pass either a new
    // parser or one already on the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other token, such as JSON null or a string, gives null; skipChildren steps past the
    // whole value when it is an array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField leaves the parser on the value; for an unknown name holding an object or array
      // this jumps to its end, so the next loop token is a field name or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Property instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("key".equals(fieldName)) {
      instance.mKey = jsonParser.getValueAsString(null);
    } else if ("label".equals(fieldName)) {
      instance.mLabel = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.mType = jsonParser.getValueAsString(null);
    } else if ("value".equals(fieldName)) {
      // A non-array "value", including null or a bare string, sets mValue to null rather than
      // wrapping it in a list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // getValueAsString(null) gives null for a JSON null element, so ["a", null] becomes a
          // two-entry list with a null second entry.
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.mValue = collection1;
      } else {
        instance.mValue = null;
      }
    }
  }

  @Override
  public void serialize(Property object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getKey() != null) {
      jsonGenerator.writeStringField("key", object.getKey());
    }
    if (object.getLabel() != null) {
      jsonGenerator.writeStringField("label", object.getLabel());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    List<String> lslist1 = object.getValue();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("value");
      jsonGenerator.writeStartArray();
      for (String lslist1Item : lslist1) {
        // Null entries are dropped, so a list of "a" and null is written as ["a"].
        if (lslist1Item != null) {
          jsonGenerator.writeString(lslist1Item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
