/*
 * Converts ProductDetailsLink to and from JSON with three string fields. The parse method walks
 * the object and sends each name to parseField, which fills the matching field. The serialize
 * method writes only the fields that are not null. The JSON key "title" goes to the product title
 * field in both directions.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductDetailsLink$$JsonObjectMapper extends JsonMapper<ProductDetailsLink> {

  @Override
  public ProductDetailsLink parse(JsonParser jsonParser) throws IOException {
    ProductDetailsLink instance = new ProductDetailsLink();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object gives null. Any array or other value there is skipped first.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the whole object or array value of any unrecognized key so that the next loop step
      // lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductDetailsLink instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("link".equals(fieldName)) {
      instance.mLink = jsonParser.getValueAsString(null);
    } else if ("product_description".equals(fieldName)) {
      instance.mProductDescription = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      // The JSON key is "title", not "product_title".
      instance.mProductTitle = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ProductDetailsLink object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the fields are written into an object the caller has already started.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLink() != null) {
      jsonGenerator.writeStringField("link", object.getLink());
    }
    if (object.getProductDescription() != null) {
      jsonGenerator.writeStringField("product_description", object.getProductDescription());
    }
    if (object.getProductTitle() != null) {
      jsonGenerator.writeStringField("title", object.getProductTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
