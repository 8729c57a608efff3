/*
 * Converts Hit.ArticleBannerImage to and from JSON, and Hit's mapper delegates the
 * c_article-banner value here. parse reads one object's keys through parseField, which fills the
 * small, medium and large fields, and serialize writes back only the non-null ones.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Hit$ArticleBannerImage$$JsonObjectMapper extends JsonMapper<Hit.ArticleBannerImage> {
  @Override
  public Hit.ArticleBannerImage parse(JsonParser jsonParser) throws IOException {
    Hit.ArticleBannerImage instance = new Hit.ArticleBannerImage();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Hit's mapper calls parse with the parser already on the value, so a banner given as a
      // string or null ends here as null rather than an error.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Every field here is a string, so this only matters when a key holds an object or array,
      // whose contents are then skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Hit.ArticleBannerImage instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("large".equals(fieldName)) {
      instance.mLarge = jsonParser.getValueAsString(null);
    } else if ("medium".equals(fieldName)) {
      instance.mMedium = jsonParser.getValueAsString(null);
    } else if ("small".equals(fieldName)) {
      instance.mSmall = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Hit.ArticleBannerImage object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Hit's mapper passes true, so this writes the braces after Hit has already written the field
    // name.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if(object.getLarge() != null) {
      jsonGenerator.writeStringField("large", object.getLarge());
    }
    if(object.getMedium() != null) {
      jsonGenerator.writeStringField("medium", object.getMedium());
    }
    if(object.getSmall() != null) {
      jsonGenerator.writeStringField("small", object.getSmall());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
