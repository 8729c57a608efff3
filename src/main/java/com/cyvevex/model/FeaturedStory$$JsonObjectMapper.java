/*
 * Converts FeaturedStory objects to and from JSON as a LoganSquare mapper over Jackson's streaming
 * API. parse walks one JSON object and hands each key and its value to parseField, which writes
 * the matching protected field directly. serialize writes the same four keys back and leaves out
 * null strings.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FeaturedStory$$JsonObjectMapper extends JsonMapper<FeaturedStory> {
  @Override
  public FeaturedStory parse(JsonParser jsonParser) throws IOException {
    FeaturedStory instance = new FeaturedStory();
    // At top level the parser may not have been advanced yet, so one step moves it onto the first
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A JSON null, array or scalar in place of an object yields null after that value is
      // skipped, so callers must expect a null result.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This does nothing after a scalar. For an object or array under an unmatched key it skips
      // the whole subtree, so the next loop step lands on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FeaturedStory instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_article-banner".equals(fieldName)) {
      instance.mArticleBanner = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    } else if ("rank".equals(fieldName)) {
      // getValueAsInt gives 0 when the value can't be read as a number, and an absent key also
      // leaves 0.
      instance.mRank = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(FeaturedStory object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if(object.getArticleBanner() != null) {
      jsonGenerator.writeStringField("c_article-banner", object.getArticleBanner());
    }
    if(object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if(object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    // rank is primitive, so it is always written, as 0 when it was never set.
    jsonGenerator.writeNumberField("rank", object.getRank());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
