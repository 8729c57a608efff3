/*
 * Converts IngredientContentSearchResult to and from JSON. parse walks one object, and parseField
 * turns the "hits" array into IngredientContent items with that type's mapper and passes every
 * other key to the ContentSearchResult mapper. serialize writes "hits" as an array, then lets the
 * parent add its fields inside the same object.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.api.result.ContentSearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class IngredientContentSearchResult$$JsonObjectMapper extends JsonMapper<IngredientContentSearchResult> {
  private static final JsonMapper<ContentSearchResult> parentObjectMapper = LoganSquare.mapperFor(ContentSearchResult.class);
  /**
   * Element mapper for the "hits" list, used both when reading and when writing.
   */
  private static final JsonMapper<IngredientContent> COM_CYVEVEX_MODEL_INGREDIENTCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(IngredientContent.class);

  @Override
  public IngredientContentSearchResult parse(JsonParser jsonParser) throws IOException {
    IngredientContentSearchResult instance = new IngredientContentSearchResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value yields null after its children are skipped, keeping the parser aligned
    // for the caller.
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
  public void parseField(IngredientContentSearchResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("hits".equals(fieldName)) {
      // Only a JSON array builds a list; a JSON null or any other value leaves mHits null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<IngredientContent> collection1 = new ArrayList<IngredientContent>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          IngredientContent item1;
          // Each element starts at the token the loop just advanced to; a non-object entry parses
          // to null and is still added to the list.
          item1 = COM_CYVEVEX_MODEL_INGREDIENTCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        
        instance.mHits = collection1;
      } else {
        instance.mHits = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IngredientContentSearchResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // A null list omits the "hits" key entirely instead of writing null.
    List<IngredientContent> lista = object.getHits();
    if (lista != null) {
      jsonGenerator.writeFieldName("hits");
      jsonGenerator.writeStartArray();
      
      for (IngredientContent ingredientContent : lista) {
        // Null elements are dropped, so the written array can be shorter than the list.
        if (ingredientContent != null) {
          COM_CYVEVEX_MODEL_INGREDIENTCONTENT__JSONOBJECTMAPPER.serialize(ingredientContent, jsonGenerator, true);
        }
      }
      
      jsonGenerator.writeEndArray();
    }
    // false makes the parent write its fields into the object opened above rather than a nested
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
