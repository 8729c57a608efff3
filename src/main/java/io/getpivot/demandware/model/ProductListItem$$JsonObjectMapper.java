/*
 * Converts ProductListItem objects to and from JSON with Jackson's streaming parser and generator,
 * under LoganSquare's JsonMapper contract. parse walks one JSON object field by field and hands
 * each name and value to parseField, which fills the matching field of a fresh item. The nested
 * product_details_link object goes to a shared ProductDetailsLink mapper. serialize writes only
 * the fields that are non-null, so after a round trip an absent value and a JSON null look the
 * same.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductListItem$$JsonObjectMapper extends JsonMapper<ProductListItem> {
  /**
   * Looked up once when the class loads and reused for every nested product_details_link, both
   * when reading and when writing.
   */
  private static final JsonMapper<ProductDetailsLink> PRODUCT_DETAILS_LINK_MAPPER = LoganSquare.mapperFor(ProductDetailsLink.class);

  @Override
  public ProductListItem parse(JsonParser jsonParser) throws IOException {
    ProductListItem instance = new ProductListItem();
    // A parser that has not been advanced yet has no current token, so the first token is read
    // here. When this is called for a nested value, the parser already sits on that value.
    if (jsonParser.getCurrentToken() == null)jsonParser.nextToken();
    // Anything but an object, such as a JSON null or an array, yields null. skipChildren moves
    // past an array's contents so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name onto its value, which is where parseField expects the parser to
      // be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unknown field whose value is an object or array is skipped here, so the next loop turn
      // lands on a field name. After a scalar or a nested parse, this call has nothing to do.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductListItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Field names not listed in this chain fall through and are ignored, leaving that field null.
    if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("priority".equals(fieldName)) {
      // A boxed Integer keeps a JSON null as null instead of 0. Other values go through
      // getValueAsInt, so the string "3" becomes 3.
      instance.mPriority = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("product_details_link".equals(fieldName)) {
      instance.setProductDetailsLink(PRODUCT_DETAILS_LINK_MAPPER.parse(jsonParser));
    } else if ("product_id".equals(fieldName)) {
      instance.setProductId(jsonParser.getValueAsString(null));
    } else if ("public".equals(fieldName)) {
      instance.mPublic = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("purchased_quantity".equals(fieldName)) {
      // Quantities are kept as Double, so a JSON 2 reads as 2.0 and is written back as 2.0.
      instance.mPurchasedQuantity = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("quantity".equals(fieldName)) {
      instance.mQuantity = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("type".equals(fieldName)) {
      instance.mType = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ProductListItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, only the fields are written and the caller must supply the
    // surrounding braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }

    if (object.getPriority() != null) {
      jsonGenerator.writeNumberField("priority", object.getPriority().intValue());
    }

    if (object.getProductDetailsLink() != null) {
      // The field name is written first. The nested mapper then writes the whole object, including
      // its braces, because it is called with true.
      jsonGenerator.writeFieldName("product_details_link");
      PRODUCT_DETAILS_LINK_MAPPER.serialize(object.getProductDetailsLink(), jsonGenerator, true);
    }

    if (object.getProductId() != null) {
      jsonGenerator.writeStringField("product_id", object.getProductId());
    }

    if (object.mPublic != null) {
      jsonGenerator.writeBooleanField("public", object.mPublic);
    }

    if (object.getPurchasedQuantity() != null) {
      jsonGenerator.writeNumberField("purchased_quantity", object.getPurchasedQuantity().doubleValue());
    }

    if (object.getQuantity() != null) {
      jsonGenerator.writeNumberField("quantity", object.getQuantity().doubleValue());
    }

    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
