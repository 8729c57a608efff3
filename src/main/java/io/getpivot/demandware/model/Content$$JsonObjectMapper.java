/*
 * Converts Content objects to and from JSON by streaming tokens through a Jackson parser and
 * generator, following LoganSquare's JsonMapper contract. parse checks that the current value is
 * an object, then walks its fields and hands each value to parseField, which writes the matching
 * string into the instance's protected fields. serialize reads the same data back through the
 * getters and writes only non-null fields, so a null field is left out rather than written as JSON
 * null.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Content$$JsonObjectMapper extends JsonMapper<Content> {
  @Override
  public Content parse(JsonParser jsonParser) throws IOException {
    Content instance = new Content();
    // A fresh parser has no current token yet, so it is advanced once onto the root value before
    // the type check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object gives null; skipChildren moves past an array or object value
    // so a caller looping over an enclosing array stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the following nextToken moves onto that field's
    // value before dispatch.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards any object or array value that parseField did not consume, such as an unknown
      // "extra": {"a": 1}, so the next pass lands on a field name; for scalar values it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Content instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("body".equals(fieldName)) {
      instance.mBody = jsonParser.getValueAsString(null);
    }
    else if ("description".equals(fieldName)) {
      instance.mDescription = jsonParser.getValueAsString(null);
    }
    else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    }
    else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    }
    else if ("page_description".equals(fieldName)) {
      instance.mPageDescription = jsonParser.getValueAsString(null);
    }
    else if ("page_keywords".equals(fieldName)) {
      instance.mPageKeywords = jsonParser.getValueAsString(null);
    }
    else if ("page_title".equals(fieldName)) {
      instance.mPageTitle = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Content object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBody() != null) {
      jsonGenerator.writeStringField("body", object.getBody());
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPageDescription() != null) {
      jsonGenerator.writeStringField("page_description", object.getPageDescription());
    }
    if (object.getPageKeywords() != null) {
      jsonGenerator.writeStringField("page_keywords", object.getPageKeywords());
    }
    if (object.getPageTitle() != null) {
      jsonGenerator.writeStringField("page_title", object.getPageTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
