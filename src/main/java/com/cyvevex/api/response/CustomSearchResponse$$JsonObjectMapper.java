/*
 * LoganSquare mapper for CustomSearchResponse. parse returns null when the input is not an object,
 * otherwise it reads "hits" through the HitsResponse mapper and "query" as text. Values of unknown
 * fields are skipped after each field. serialize omits null fields.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomSearchResponse$$JsonObjectMapper extends JsonMapper<CustomSearchResponse> {
  private static final JsonMapper<HitsResponse> COM_CYVEVEX_API_RESPONSE_HITSRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(HitsResponse.class);

  @Override
  public CustomSearchResponse parse(JsonParser jsonParser) throws IOException {
    CustomSearchResponse instance = new CustomSearchResponse();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomSearchResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("hits".equals(fieldName)) {
      instance.mHits = COM_CYVEVEX_API_RESPONSE_HITSRESPONSE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("query".equals(fieldName)) {
      // getValueAsString(null) gives the text of scalars, so a query of 42 becomes "42", while
      // JSON null or an object gives null.
      instance.mQuery = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(CustomSearchResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Hits are written as a full object with their own braces, because writeStartAndEnd is true.
    if (object.getHits() != null) {
      jsonGenerator.writeFieldName("hits");
      COM_CYVEVEX_API_RESPONSE_HITSRESPONSE__JSONOBJECTMAPPER.serialize(object.getHits(), jsonGenerator, true);
    }
    if (object.getQuery() != null) {
      jsonGenerator.writeStringField("query", object.getQuery());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
