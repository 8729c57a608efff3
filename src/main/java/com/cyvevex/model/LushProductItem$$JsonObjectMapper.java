/*
 * Converts LushProductItem to and from JSON. parseField fills the two store and shipment fields
 * through their setters and passes every other key to the ProductItem mapper. serialize writes the
 * two fields when they are non-null, then lets the parent add its fields inside the same object.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.ProductItem;

import java.io.IOException;

public final class LushProductItem$$JsonObjectMapper extends JsonMapper<LushProductItem> {
  /**
   * Handles every product field except the two defined in this subclass.
   */
  private static final JsonMapper<ProductItem> parentObjectMapper = LoganSquare.mapperFor(ProductItem.class);

  @Override
  public LushProductItem parse(JsonParser jsonParser) throws IOException {
    LushProductItem instance = new LushProductItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as JSON null, yields null and its children are skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any nested value that the parent mapper left unread, so the loop's next token is
      // a field name or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LushProductItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_fromStoreId".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or a structured value, so the field can
      // be reset to null.
      instance.setFromStoreId(jsonParser.getValueAsString(null));
    } else if ("c_shipmentType".equals(fieldName)) {
      instance.setShipmentType(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LushProductItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null values are omitted from the output rather than written as JSON null.
    if (object.getFromStoreId() != null) {
      jsonGenerator.writeStringField("c_fromStoreId", object.getFromStoreId());
    }
    if (object.getShipmentType() != null) {
      jsonGenerator.writeStringField("c_shipmentType", object.getShipmentType());
    }
    // Appended inside the object already open, since false stops the parent from writing its own
    // braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
