/*
 * Reads and writes a rating rollup as JSON: average rating, recommended ratio, review count and
 * name. parse checks for an opening object and gives each key's value to parseField; serialize
 * writes the numbers always and the name only when it is non-null.
 */
package io.getpivot.powerreviews.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Rollup$$JsonObjectMapper extends JsonMapper<Rollup> {
  @Override
  public Rollup parse(JsonParser jsonParser) throws IOException {
    Rollup instance = new Rollup();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as JSON null, is skipped and parses to null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any unread nested value, so an unknown key holding an object or array does not knock
      // the loop out of step.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Rollup instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("average_rating".equals(fieldName)) {
      // The value is read as a double and narrowed to float, so for example 4.37 is stored as the
      // nearest float to it; a non-numeric value reads as 0.
      instance.mAverageRating = (float) jsonParser.getValueAsDouble();
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    } else if ("recommended_ratio".equals(fieldName)) {
      instance.mRecommendedRatio = (float) jsonParser.getValueAsDouble();
    } else if ("review_count".equals(fieldName)) {
      // Keys not listed here are ignored, and fields whose key is missing keep their Java
      // defaults, 0 or null.
      instance.mReviewCount = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(Rollup object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The float fields are always written, including a default 0, so parsing the output gives back
    // the same numbers.
    jsonGenerator.writeNumberField("average_rating", object.getAverageRating());
    if (object.getmName() != null) {
      jsonGenerator.writeStringField("name", object.getmName());
    }
    jsonGenerator.writeNumberField("recommended_ratio", object.getRecommendedRatio());
    jsonGenerator.writeNumberField("review_count", object.getReviewCount());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
