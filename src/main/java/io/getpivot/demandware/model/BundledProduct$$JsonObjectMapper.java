/*
 * JSON mapper for BundledProduct. parse reads one object field by field, hands the nested
 * "product" object to the Product mapper and reads "quantity" as a double, and serialize writes
 * the same two fields back.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BundledProduct$$JsonObjectMapper extends JsonMapper<BundledProduct> {

  /**
   * Fetched once from LoganSquare when the class loads, then reused for every nested product.
   */
  private static final JsonMapper<Product> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Product.class);

  @Override
  public BundledProduct parse(JsonParser jsonParser) throws IOException {
    BundledProduct instance = new BundledProduct();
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
  public void parseField(BundledProduct instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("product".equals(fieldName)) {
      // The Product mapper returns null for a non-object value such as JSON null, which leaves the
      // product null.
      instance.mProduct = IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("quantity".equals(fieldName)) {
      // A missing quantity stays 0.0, and Jackson's getValueAsDouble also yields 0.0 for values it
      // cannot convert.
      instance.mQuantity = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(BundledProduct object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getProduct() != null) {
      jsonGenerator.writeFieldName("product");
      IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCT__JSONOBJECTMAPPER.serialize(object.getProduct(), jsonGenerator, true);
    }
    // quantity is a primitive, so it is always written, even as 0.0, unlike the null-checked
    // product.
    jsonGenerator.writeNumberField("quantity", object.getQuantity());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
