/*
 * Converts ProductListLink objects to and from JSON using Jackson's streaming API. parse walks a
 * JSON object, and parseField fills the scalar fields directly, delegating the nested items_link
 * object to a shared ProductListItemsLink mapper. public is a primitive boolean, so reading folds
 * null and missing values into false, and writing always emits it. The string fields, by contrast,
 * are written only when non-null.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductListLink$$JsonObjectMapper extends JsonMapper<ProductListLink> {
  /**
   * Fetched once at class load and shared by parse and serialize for the nested items_link.
   */
  private static final JsonMapper<ProductListItemsLink> ITEMS_LINK_MAPPER = LoganSquare.mapperFor(ProductListItemsLink.class);

  @Override
  public ProductListLink parse(JsonParser jsonParser) throws IOException {
    ProductListLink instance = new ProductListLink();
    if (jsonParser.getCurrentToken() == null)jsonParser.nextToken();
    // Non-object input such as a JSON null yields null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any object or array left unread by an unknown field.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductListLink instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.mDescription = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("items_link".equals(fieldName)) {
      // The nested mapper consumes the whole items_link object. A JSON null there leaves
      // mItemsLink null, because the nested parse returns null for anything that is not an object.
      instance.mItemsLink = ITEMS_LINK_MAPPER.parse(jsonParser);
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    } else if ("public".equals(fieldName)) {
      // true gives true, and false or null gives false. Any other token goes through
      // getValueAsBoolean, so the number 1 gives true and 0 gives false.
      instance.mPublic = jsonParser.getCurrentToken() == JsonToken.VALUE_TRUE || jsonParser.getCurrentToken() != JsonToken.VALUE_FALSE && jsonParser.getCurrentToken() != JsonToken.VALUE_NULL && jsonParser.getValueAsBoolean();
    } else if ("title".equals(fieldName)) {
      instance.mTitle = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.mType = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ProductListLink object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }

    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }

    if (object.getItemsLink() != null) {
      // Writes the field name, then lets the nested mapper write the full object with its own
      // braces.
      jsonGenerator.writeFieldName("items_link");
      ITEMS_LINK_MAPPER.serialize(object.getItemsLink(), jsonGenerator, true);
    }

    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }

    // Written even when false, so the output always has a public field, whatever the input had.
    jsonGenerator.writeBooleanField("public", object.isPublic());

    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }

    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
