/*
 * Reads and writes ProductListItemLink as a flat JSON object with two string fields, link and
 * title, using Jackson's streaming parser and generator. parse checks that an object starts, loops
 * over its fields and lets parseField copy the known ones. serialize emits each string only when
 * it is non-null.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductListItemLink$$JsonObjectMapper extends JsonMapper<ProductListItemLink> {
  @Override
  public ProductListItemLink parse(JsonParser jsonParser) throws IOException {
    ProductListItemLink instance = new ProductListItemLink();
    if (jsonParser.getCurrentToken() == null)jsonParser.nextToken();
    // A non-object value such as a JSON null returns null, after skipping any array contents.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the contents of any nested object or array under an unknown name, so the loop stays
      // on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductListItemLink instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("link".equals(fieldName)) {
      // getValueAsString(null) turns a JSON null into a Java null.
      instance.mLink = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.mTitle = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ProductListItemLink object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getLink() != null) {
      jsonGenerator.writeStringField("link", object.getLink());
    }

    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
