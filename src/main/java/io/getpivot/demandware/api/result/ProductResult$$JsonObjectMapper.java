/*
 * Turns a JSON object with count, total and a data array of products into a ProductResult and
 * back, delegating each product to the Product mapper.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ProductResult$$JsonObjectMapper extends JsonMapper<ProductResult> {
  /**
   * Resolved once at class load and used both to parse and to write every element of data.
   */
  private static final JsonMapper<Product> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Product.class);

  @Override
  public ProductResult parse(JsonParser jsonParser) throws IOException {
    ProductResult instance = new ProductResult();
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
  public void parseField(ProductResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      // count and total are read with getValueAsInt, so a missing key leaves 0, a non-numeric
      // value also gives 0, and a numeric string such as "12" gives 12.
      instance.mCount = jsonParser.getValueAsInt();
    } else if ("data".equals(fieldName)) {
      // Only an array fills data; null or any other value sets it to null rather than to an empty
      // list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Product> collection1 = new ArrayList<Product>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Whatever the Product mapper returns is added as is, so the list keeps the array's
          // order.
          collection1.add(IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mData = collection1;
      } else {
        instance.mData = null;
      }
    } else if ("total".equals(fieldName)) {
      instance.mTotal = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(ProductResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // count is written even when 0, while data is written only when the list is non-null.
    jsonGenerator.writeNumberField("count", object.mCount);
    // Read from the field: a subclass overrides getData() and writes its own "data".
    List<Product> lslocal = object.mData;
    if (lslocal != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (Product element1 : lslocal) {
        // Null entries are dropped on output, so a list [p1, null, p2] writes a two-element array.
        if (element1 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCT__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // total, unlike count, is read through getTotal().
    jsonGenerator.writeNumberField("total", object.getTotal());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
