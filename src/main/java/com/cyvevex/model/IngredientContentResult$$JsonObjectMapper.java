/*
 * Converts IngredientContentResult to and from JSON. parse walks one object, and parseField turns
 * the "data" array into a list of IngredientContent using that type's mapper and passes every
 * other key to the ContentResult mapper. serialize writes "data" as an array, then lets the parent
 * add its fields inside the same object.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.api.result.ContentResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class IngredientContentResult$$JsonObjectMapper extends JsonMapper<IngredientContentResult> {
  private static final JsonMapper<ContentResult> parentObjectMapper = LoganSquare.mapperFor(ContentResult.class);
  /**
   * Element mapper for the "data" list, shared by parsing and serializing.
   */
  private static final JsonMapper<IngredientContent> COM_CYVEVEX_MODEL_INGREDIENTCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(IngredientContent.class);

  @Override
  public IngredientContentResult parse(JsonParser jsonParser) throws IOException {
    IngredientContentResult instance = new IngredientContentResult();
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

  @Override
  public void parseField(IngredientContentResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Only a JSON array builds a list; any other value, including JSON null, leaves mData null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<IngredientContent> collection1 = new ArrayList<IngredientContent>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          IngredientContent item1;
          // The parser already sits on the element's first token, so the element mapper uses it
          // directly; a non-object element comes back as null and is still added, so ["x", {...}]
          // yields [null, item].
          item1 = COM_CYVEVEX_MODEL_INGREDIENTCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        
        instance.mData = collection1;
      } else {
        instance.mData = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IngredientContentResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // When the list is null the "data" key is left out entirely rather than written as null.
    List<IngredientContent> lista = object.getData();
    if (lista != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      
      for (IngredientContent ingredientContent : lista) {
        // Null elements are skipped, so a list read as [null, item] is written back with one
        // element.
        if (ingredientContent != null) {
          COM_CYVEVEX_MODEL_INGREDIENTCONTENT__JSONOBJECTMAPPER.serialize(ingredientContent, jsonGenerator, true);
        }
      }
      
      jsonGenerator.writeEndArray();
    }
    // Written after "data" and inside the same object, since false stops the parent from opening
    // its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
