/*
 * Reads and writes the top level of a reviews response as JSON. The "paging" object and each
 * element of the "results" array go to the mappers of those nested types, which LoganSquare looks
 * up once when the class loads. Other keys are skipped, and serialize leaves out any null field.
 */
package io.getpivot.powerreviews.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ReviewsResponse$$JsonObjectMapper extends JsonMapper<ReviewsResponse> {
  /**
   * Mappers for the nested types are stored in static fields, so parsing many responses does not
   * look them up again.
   */
  private static final JsonMapper<Paging> IO_GETPIVOT_POWERREVIEWS_API_RESPONSE_PAGING__JSONOBJECTMAPPER = LoganSquare.mapperFor(Paging.class);
  private static final JsonMapper<ReviewsResults> IO_GETPIVOT_POWERREVIEWS_API_RESPONSE_REVIEWSRESULTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(ReviewsResults.class);

  @Override
  public ReviewsResponse parse(JsonParser jsonParser) throws IOException {
    ReviewsResponse instance = new ReviewsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // An input that is not an object, such as a body of JSON null, parses to null instead of an
    // empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Nested mappers stop on their own END_OBJECT, and skipChildren does nothing there; it only
      // skips an object or array left unread, such as the value of an unknown key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ReviewsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("paging".equals(fieldName)) {
      // The paging mapper reads the whole nested object; if the value is JSON null it returns null
      // and mPaging stays null.
      instance.mPaging = IO_GETPIVOT_POWERREVIEWS_API_RESPONSE_PAGING__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("results".equals(fieldName)) {
      // A value that is not an array, such as null, leaves results null rather than an empty list.
      if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
        instance.mResults = null;
        return;
      }
      ArrayList<ReviewsResults> collection1 = new ArrayList<ReviewsResults>();
      // Each element is parsed in turn until END_ARRAY; an element that is JSON null gives a null
      // item, and it is still added, so the list can hold nulls.
      while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
        ReviewsResults item1 = IO_GETPIVOT_POWERREVIEWS_API_RESPONSE_REVIEWSRESULTS__JSONOBJECTMAPPER.parse(jsonParser);
        collection1.add(item1);
      }
      instance.mResults = collection1;
    }
  }

  @Override
  public void serialize(ReviewsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Paging and results are written only when non-null, and null list entries are dropped, so
    // parsing the output back can give a shorter list than the one that was serialized.
    if (object.getPaging() != null) {
      jsonGenerator.writeFieldName("paging");
      IO_GETPIVOT_POWERREVIEWS_API_RESPONSE_PAGING__JSONOBJECTMAPPER.serialize(object.getPaging(), jsonGenerator, true);
    }
    List<ReviewsResults> lslist1 = object.getResults();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("results");
      jsonGenerator.writeStartArray();
      for (ReviewsResults lslistItem1 : lslist1) {
        if (lslistItem1 != null) {
          IO_GETPIVOT_POWERREVIEWS_API_RESPONSE_REVIEWSRESULTS__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
