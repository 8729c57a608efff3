/*
 * Converts a stored basket result to and from JSON with the keys "coupon_codes", an array of
 * strings, and "items", an array of product objects. Product objects are handed to the ProductInfo
 * mapper, which works on the same parser or generator stream. parse loops over the fields and
 * parseField builds each list. serialize writes a list only when it is non-null.
 */
package com.cyvevex.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StorableBasket$Result$$JsonObjectMapper extends JsonMapper<StorableBasket.Result> {
  /**
   * Looked up once when the class loads and then reused for every item, both when reading and when
   * writing.
   */
  private static final JsonMapper<StorableBasket.ProductInfo> COM_CYVEVEX_DATA_STORABLEBASKET_PRODUCTINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(StorableBasket.ProductInfo.class);

  @Override
  public StorableBasket.Result parse(JsonParser jsonParser) throws IOException {
    StorableBasket.Result instance = new StorableBasket.Result();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // After each field, skipChildren leaves the parser on that value's last token, so the next
    // nextToken lands on the following field name or on END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(StorableBasket.Result instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("coupon_codes".equals(fieldName)) {
      // A value that is not an array, including JSON null, makes the list null rather than empty.
      // An empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection11 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element becomes a null entry in the list.
          String item1 = jsonParser.getValueAsString(null);
          collection11.add(item1);
        }
        instance.mCouponCodes = collection11;
      } else {
        instance.mCouponCodes = null;
      }
    } else if ("items".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<StorableBasket.ProductInfo> collection1 = new ArrayList<StorableBasket.ProductInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The parser already sits on the element's START_OBJECT here, so the nested parse skips
          // its first step. An element that is not an object is added as null.
          StorableBasket.ProductInfo item1 = COM_CYVEVEX_DATA_STORABLEBASKET_PRODUCTINFO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.mItems = collection1;
      } else {
        instance.mItems = null;
      }
    }
  }

  @Override
  public void serialize(StorableBasket.Result object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<String> lista = object.getCouponCodes();
    if (lista != null) {
      jsonGenerator.writeFieldName("coupon_codes");
      jsonGenerator.writeStartArray();
      for (String item1 : lista) {
        // Null entries are dropped when writing, so a list of "A" and null comes back as just "A".
        // Null product items below are treated the same way.
        if (item1 != null) {
          jsonGenerator.writeString(item1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<StorableBasket.ProductInfo> lista1 = object.getItems();
    if (lista1 != null) {
      jsonGenerator.writeFieldName("items");
      jsonGenerator.writeStartArray();
      for (StorableBasket.ProductInfo item2 : lista1) {
        if (item2 != null) {
          // Passing true wraps each product in its own braces inside the array.
          COM_CYVEVEX_DATA_STORABLEBASKET_PRODUCTINFO__JSONOBJECTMAPPER.serialize(item2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
