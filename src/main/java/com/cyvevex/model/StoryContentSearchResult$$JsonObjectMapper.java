/*
 * Reads and writes a story content search result as JSON through LoganSquare's streaming Jackson
 * mapper. parse walks one object and hands each field to parseField, which handles only "hits" and
 * passes every other name to the parent search result mapper. serialize writes the hits array,
 * then lets the parent mapper add its fields inside the same object.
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

public final class StoryContentSearchResult$$JsonObjectMapper extends JsonMapper<StoryContentSearchResult> {
  private static final JsonMapper<ContentSearchResult> parentObjectMapper = LoganSquare.mapperFor(ContentSearchResult.class);
  private static final JsonMapper<StoryContent> COM_CYVEVEX_MODEL_STORYCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(StoryContent.class);

  @Override
  public StoryContentSearchResult parse(JsonParser jsonParser) throws IOException {
    StoryContentSearchResult instance = new StoryContentSearchResult();
    // A fresh parser has no current token yet, so it is advanced once; a parser already placed by
    // an enclosing mapper is left as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, JSON null included, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past any object or array that parseField left unread, so the next loop step lands on
      // a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(StoryContentSearchResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("hits".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<StoryContent> collection1 = new ArrayList<StoryContent>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element comes back from the element mapper as null and is still added to
          // the list.
          collection1.add(COM_CYVEVEX_MODEL_STORYCONTENT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mHits = collection1;
      }
      else {
        instance.mHits = null;
      }
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(StoryContentSearchResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    {
      List<StoryContent> lista = object.getHits();
      if (lista != null) {
        jsonGenerator.writeFieldName("hits");
        jsonGenerator.writeStartArray();
        for (StoryContent element1 : lista) {
          if (element1 != null) {
            COM_CYVEVEX_MODEL_STORYCONTENT__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    // Passing false stops the parent from opening its own object, so its fields follow "hits" in
    // this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
