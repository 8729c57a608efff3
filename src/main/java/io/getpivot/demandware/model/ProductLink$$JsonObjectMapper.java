/*
 * Converts ProductLink objects to and from JSON through Jackson's streaming API as a LoganSquare
 * JsonMapper. parse checks for an object and then walks its field names, parseField matches five
 * string keys and stores each value, and serialize writes back only the fields that are non-null.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductLink$$JsonObjectMapper extends JsonMapper<ProductLink> {

  @Override
  public ProductLink parse(JsonParser jsonParser) throws IOException {
    ProductLink instance = new ProductLink();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, including a JSON null, is skipped and yields null rather than
    // an empty link.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // All five known fields are strings, so an object or array value reads as null through
      // getValueAsString(null); skipChildren then passes over its contents so the loop stays on
      // the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductLink instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("source_product_id".equals(fieldName)) {
      instance.mSourceProductId = jsonParser.getValueAsString(null);
    } else if ("source_product_link".equals(fieldName)) {
      instance.mSourceProductLink = jsonParser.getValueAsString(null);
    } else if ("target_product_id".equals(fieldName)) {
      instance.mTargetProductId = jsonParser.getValueAsString(null);
    } else if ("target_product_link".equals(fieldName)) {
      instance.mTargetProductLink = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.mType = jsonParser.getValueAsString(null);
    }
  }

  /**
   * Null fields are omitted instead of written as JSON null; when writeStartAndEnd is false, only
   * the fields are emitted, into an object the caller has already opened.
   */
  @Override
  public void serialize(ProductLink object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getSourceProductId() != null) {
      jsonGenerator.writeStringField("source_product_id", object.getSourceProductId());
    }
    if (object.getSourceProductLink() != null) {
      jsonGenerator.writeStringField("source_product_link", object.getSourceProductLink());
    }
    if (object.getTargetProductId() != null) {
      jsonGenerator.writeStringField("target_product_id", object.getTargetProductId());
    }
    if (object.getTargetProductLink() != null) {
      jsonGenerator.writeStringField("target_product_link", object.getTargetProductLink());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
