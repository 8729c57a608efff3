/*
 * Converts JSON review objects to and from Review instances, handing the nested "badges",
 * "details" and "metrics" objects to those types' mappers. The mappers are looked up once into
 * static fields. parse walks the object's fields and routes each value token through parseField.
 * serialize writes a nested object only when it is present, but always writes both id numbers,
 * because they are primitive longs.
 */
package io.getpivot.powerreviews.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Review$$JsonObjectMapper extends JsonMapper<Review> {
  /**
   * Resolved once at class initialisation through LoganSquare.mapperFor and shared by every call.
   */
  private static final JsonMapper<ReviewBadges> IO_GETPIVOT_POWERREVIEWS_MODEL_REVIEWBADGES__JSONOBJECTMAPPER = LoganSquare.mapperFor(ReviewBadges.class);
  private static final JsonMapper<ReviewDetails> IO_GETPIVOT_POWERREVIEWS_MODEL_REVIEWDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(ReviewDetails.class);
  private static final JsonMapper<ReviewMetrics> IO_GETPIVOT_POWERREVIEWS_MODEL_REVIEWMETRICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(ReviewMetrics.class);

  @Override
  public Review parse(JsonParser jsonParser) throws IOException {
    Review instance = new Review();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object input, such as JSON null, gives null instead of an empty Review.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested mapper returns, the parser sits on that object's END_OBJECT and this is a
      // no-op; it matters for unknown fields that hold objects or arrays.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Review instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("badges".equals(fieldName)) {
      // The nested mapper returns null for JSON null or a non-object value, which leaves mBadges
      // null.
      instance.mBadges = IO_GETPIVOT_POWERREVIEWS_MODEL_REVIEWBADGES__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("details".equals(fieldName)) {
      instance.mDetails = IO_GETPIVOT_POWERREVIEWS_MODEL_REVIEWDETAILS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("internal_review_id".equals(fieldName)) {
      // getValueAsLong gives 0 for JSON null or a value it cannot convert, so a null id reads the
      // same as 0.
      instance.mInternalReviewId = jsonParser.getValueAsLong();
    } else if ("metrics".equals(fieldName)) {
      instance.mMetrics = IO_GETPIVOT_POWERREVIEWS_MODEL_REVIEWMETRICS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("review_id".equals(fieldName)) {
      instance.mReviewId = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(Review object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBadges() != null) {
      jsonGenerator.writeFieldName("badges");
      // true makes the nested mapper open and close its own object after the field name written
      // above.
      IO_GETPIVOT_POWERREVIEWS_MODEL_REVIEWBADGES__JSONOBJECTMAPPER.serialize(object.getBadges(), jsonGenerator, true);
    }
    if (object.getDetails() != null) {
      jsonGenerator.writeFieldName("details");
      IO_GETPIVOT_POWERREVIEWS_MODEL_REVIEWDETAILS__JSONOBJECTMAPPER.serialize(object.getDetails(), jsonGenerator, true);
    }
    // A long cannot be null, so this field is always written, as 0 if it was never set.
    jsonGenerator.writeNumberField("internal_review_id", object.getInternalReviewId());
    if (object.getMetrics() != null) {
      jsonGenerator.writeFieldName("metrics");
      IO_GETPIVOT_POWERREVIEWS_MODEL_REVIEWMETRICS__JSONOBJECTMAPPER.serialize(object.getMetrics(), jsonGenerator, true);
    }
    // Like internal_review_id, always written even when the JSON had no "review_id".
    jsonGenerator.writeNumberField("review_id", object.getReviewId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
