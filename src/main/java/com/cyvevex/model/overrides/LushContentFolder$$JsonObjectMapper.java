/*
 * Maps LushContentFolder to and from JSON. The c_featured_folder_article string is handled here,
 * and every other field goes to the mapper LoganSquare provides for ContentFolder. parse feeds
 * each field of one object to parseField. serialize writes the featured article first and the base
 * fields after it, in the same object.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.ContentFolder;

import java.io.IOException;

public final class LushContentFolder$$JsonObjectMapper extends JsonMapper<LushContentFolder> {
  private static final JsonMapper<ContentFolder> parentObjectMapper = LoganSquare.mapperFor(ContentFolder.class);

  @Override
  public LushContentFolder parse(JsonParser jsonParser) throws IOException {
    LushContentFolder _instance = new LushContentFolder();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, JSON null included, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(_instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return _instance;
  }

  @Override
  public void parseField(LushContentFolder instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_featured_folder_article".equals(fieldName)) {
      // A JSON null, or an object or array value, stores null.
      instance.mFeaturedFolderArticle = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LushContentFolder object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Omitted when null. Passing false below keeps the base fields inside this same object.
    if (object.getFeaturedFolderArticle() != null) {
      jsonGenerator.writeStringField("c_featured_folder_article", object.getFeaturedFolderArticle());
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
