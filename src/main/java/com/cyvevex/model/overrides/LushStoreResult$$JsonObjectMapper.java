/*
 * Maps LushStoreResult to and from JSON. The data key becomes a list of LushStore built by the
 * LushStore mapper, and every other key goes to the StoreResult mapper. It reads with the same
 * per-key loop as the LushStore mapper, and on output it writes the list and then lets the parent
 * add its fields inside the same object.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.api.result.StoreResult;

import java.io.IOException;
import java.util.ArrayList;

public final class LushStoreResult$$JsonObjectMapper extends JsonMapper<LushStoreResult> {
  private static final JsonMapper<StoreResult> parentObjectMapper = LoganSquare.mapperFor(StoreResult.class);
  /**
   * A single shared LushStore mapper that parses and writes each element of the data array.
   */
  private static final JsonMapper<LushStore> COM_CYVEVEX_MODEL_OVERRIDES_LUSHSTORE__JSONOBJECTMAPPER = LoganSquare.mapperFor(LushStore.class);

  public LushStoreResult parse(JsonParser jsonParser) throws IOException {
    LushStoreResult instance = new LushStoreResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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

  public void parseField(LushStoreResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Only an array fills mData; JSON null or an object under data leaves it null, and the
      // skipChildren in parse then consumes an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LushStore> collection1 = new ArrayList<LushStore>();
        // Each nextToken lands on the first token of an element, and LushStore parse finishes on
        // that element's END_OBJECT. A non-object element adds a null entry, so [{...}, null]
        // gives a list of two with null second.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_CYVEVEX_MODEL_OVERRIDES_LUSHSTORE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mData = collection1;
      } else {
        instance.mData = null;
      }
    } else {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }

  }

  public void serialize(LushStoreResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    ArrayList<LushStore> lselection1 = object.getData();
    // A null list writes no data key at all, while an empty list writes an empty array.
    if (lselection1 != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (LushStore oselection1 : lselection1) {
        // Null elements are dropped on output, so a list parsed with a null entry is written back
        // one entry shorter.
        if(oselection1 != null){
          // true gives each element its own braces within the array.
          COM_CYVEVEX_MODEL_OVERRIDES_LUSHSTORE__JSONOBJECTMAPPER.serialize(oselection1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();

    }
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
