/*
 * Reads and writes one entry of a response's "results" array as JSON: the page id, a list of
 * reviews and a rating rollup. Reviews and the rollup are handed to their own generated mappers,
 * which LoganSquare looks up once when the class loads. Parsing follows the same
 * object-then-fields pattern as the other response mappers, and serialize leaves out null fields.
 */
package io.getpivot.powerreviews.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.powerreviews.model.Review;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ReviewsResults$$JsonObjectMapper extends JsonMapper<ReviewsResults> {
  private static final JsonMapper<Rollup> IO_GETPIVOT_POWERREVIEWS_API_RESPONSE_ROLLUP__JSONOBJECTMAPPER = LoganSquare.mapperFor(Rollup.class);
  private static final JsonMapper<Review> IO_GETPIVOT_POWERREVIEWS_MODEL_REVIEW__JSONOBJECTMAPPER = LoganSquare.mapperFor(Review.class);

  @Override
  public ReviewsResults parse(JsonParser jsonParser) throws IOException {
    ReviewsResults instance = new ReviewsResults();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a null array element, is skipped and returns null,
    // which the parent mapper adds to its list as a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, so unknown nested keys are
      // passed over and the next pass starts at a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ReviewsResults instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("page_id".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null value.
      instance.mPageId = jsonParser.getValueAsString(null);
    } else if ("reviews".equals(fieldName)) {
      // A non-array "reviews" value, for example null, leaves mReviews null rather than empty.
      if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
        instance.mReviews = null;
        return;
      }
      ArrayList<Review> collection1 = new ArrayList<Review>();
      // Loops until END_ARRAY, parsing each element with Review's mapper; null results are kept in
      // the list.
      while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
        Review item1 = IO_GETPIVOT_POWERREVIEWS_MODEL_REVIEW__JSONOBJECTMAPPER.parse(jsonParser);
        collection1.add(item1);
      }
      instance.mReviews = collection1;
    } else if ("rollup".equals(fieldName)) {
      // The rollup mapper reads the whole nested object; JSON null gives a null rollup.
      instance.mRollup = IO_GETPIVOT_POWERREVIEWS_API_RESPONSE_ROLLUP__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(ReviewsResults object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getPageId() != null) {
      jsonGenerator.writeStringField("page_id", object.getPageId());
    }
    List<Review> lslist1 = object.getReviews();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("reviews");
      jsonGenerator.writeStartArray();
      // Null reviews are skipped, so the written array can be shorter than the list.
      for (Review lslistItem1 : lslist1) {
        if (lslistItem1 != null) {
          IO_GETPIVOT_POWERREVIEWS_MODEL_REVIEW__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getRollup() != null) {
      jsonGenerator.writeFieldName("rollup");
      IO_GETPIVOT_POWERREVIEWS_API_RESPONSE_ROLLUP__JSONOBJECTMAPPER.serialize(object.getRollup(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
