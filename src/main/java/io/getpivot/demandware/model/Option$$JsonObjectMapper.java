/*
 * Converts Option to and from JSON using Jackson streaming calls. parse walks the object's fields
 * and hands each one to parseField, which fills the matching protected field. Elements of the
 * "values" array go to the OptionValue mapper held in a static field. serialize writes the fields
 * back under the same keys, but only when they are non-null, so keys absent on input stay absent
 * on output.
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

public final class Option$$JsonObjectMapper extends JsonMapper<Option> {
  /**
   * Looked up once when the class loads and shared by every call; it reads and writes each element
   * of the "values" array.
   */
  private static final JsonMapper<OptionValue> OPTION_VALUE__JSONOBJECTMAPPER = LoganSquare.mapperFor(OptionValue.class);

  @Override
  public Option parse(JsonParser jsonParser) throws IOException {
    Option instance = new Option();
    // On a freshly created parser no token has been read yet, so advance once to reach the opening
    // brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, is skipped whole and reported as a null
    // Option rather than an empty one.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any object or array that parseField left unread, such as an unknown key
      // holding a nested object, so the next loop step lands on a field name. After a consumed
      // array the current token is END_ARRAY and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Option instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.mDescription = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.mImage = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    } else if ("values".equals(fieldName)) {
      // A JSON null or any non-array value clears the list instead of throwing. Elements that are
      // not objects come back from the element mapper as null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<OptionValue> collection1 = new ArrayList<OptionValue>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(OPTION_VALUE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mValues = collection1;
      } else {
        instance.mValues = null;
      }
    }
  }

  @Override
  public void serialize(Option object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getImage() != null) {
      jsonGenerator.writeStringField("image", object.getImage());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    List<OptionValue> lslist = object.getValues();
    if (lslist != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeStartArray();
      for (OptionValue lslistElement : lslist) {
        // Null entries are dropped, so a list parsed from [null, {...}] is written back with one
        // element.
        if (lslistElement != null) {
          OPTION_VALUE__JSONOBJECTMAPPER.serialize(lslistElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
