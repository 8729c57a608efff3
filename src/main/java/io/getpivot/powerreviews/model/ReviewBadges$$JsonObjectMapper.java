/*
 * Maps JSON objects holding three optional boolean flags onto ReviewBadges and back. Each flag is
 * a nullable Boolean, so an absent key, JSON null and false stay distinct through parse and
 * serialize.
 */
package io.getpivot.powerreviews.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ReviewBadges$$JsonObjectMapper extends JsonMapper<ReviewBadges> {
  @Override
  public ReviewBadges parse(JsonParser jsonParser) throws IOException {
    ReviewBadges instance = new ReviewBadges();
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
      // Steps past an array or object held by an unknown key, so the loop resumes at the next
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ReviewBadges instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("is_staff_reviewer".equals(fieldName)) {
      // The VALUE_NULL check keeps JSON null as null, since getValueAsBoolean alone would give
      // false; other values use Jackson's conversion, where for example 1 gives true and 0 gives
      // false.
      instance.mIsStaffReviewer = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("is_verified_buyer".equals(fieldName)) {
      instance.mIsVerifiedBuyer = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("is_verified_reviewer".equals(fieldName)) {
      instance.mIsVerifiedReviewer = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    }
  }

  @Override
  public void serialize(ReviewBadges object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // An absent flag produces no key at all rather than "is_staff_reviewer": null.
    if (object.mIsStaffReviewer != null) {
      // Unboxing is only reached after the null check above; moving it out of the check would
      // throw on an absent flag.
      jsonGenerator.writeBooleanField("is_staff_reviewer", object.mIsStaffReviewer);
    }
    if (object.mIsVerifiedBuyer != null) {
      jsonGenerator.writeBooleanField("is_verified_buyer", object.mIsVerifiedBuyer);
    }
    if (object.mIsVerifiedReviewer != null) {
      jsonGenerator.writeBooleanField("is_verified_reviewer", object.mIsVerifiedReviewer);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
