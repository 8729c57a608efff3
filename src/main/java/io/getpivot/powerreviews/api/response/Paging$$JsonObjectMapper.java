/*
 * Reads and writes Paging as JSON one token at a time with Jackson's streaming API. parse checks
 * for an opening object, then hands each key and its value to parseField, and serialize writes the
 * same keys back. Missing keys leave the ints at 0 and the URL at null.
 */
package io.getpivot.powerreviews.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Paging$$JsonObjectMapper extends JsonMapper<Paging> {
  @Override
  public Paging parse(JsonParser jsonParser) throws IOException {
    Paging instance = new Paging();
    // A freshly created parser has no current token yet, so it is advanced once to reach the first
    // one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped over and yields
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves onto its value and parses it; skipChildren then skips any
    // nested object or array the field step left unread, so an unknown key like "links": {...}
    // does not break the loop.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Paging instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys not matched here are ignored; getValueAsInt gives 0 when a value cannot be read as a
    // number.
    if ("current_page_number".equals(fieldName)) {
      instance.mCurrentPageNumber = jsonParser.getValueAsInt();
    } else if ("next_page_url".equals(fieldName)) {
      instance.mNextPageUrl = jsonParser.getValueAsString(null);
    } else if ("page_size".equals(fieldName)) {
      instance.mPageSize = jsonParser.getValueAsInt();
    } else if ("pages_total".equals(fieldName)) {
      instance.mPagesTotal = jsonParser.getValueAsInt();
    } else if ("total_results".equals(fieldName)) {
      instance.mTotalResults = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(Paging object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("current_page_number", object.getCurrentPageNumber());
    // The URL is written only when present, while the four ints are always written, including
    // zeros.
    if (object.getNextPageUrl() != null) {
      jsonGenerator.writeStringField("next_page_url", object.getNextPageUrl());
    }
    jsonGenerator.writeNumberField("page_size", object.getPageSize());
    jsonGenerator.writeNumberField("pages_total", object.getPagesTotal());
    jsonGenerator.writeNumberField("total_results", object.getTotalResults());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
