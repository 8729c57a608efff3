/*
 * Converts ProductListItemResult to and from JSON with the keys count, data, next and total. parse
 * checks for an opening object, then for each key moves onto the value and calls parseField,
 * skipping anything left unread. Each element of the data array is handed to the static
 * ProductListItem mapper. serialize writes count and total always and data and next only when
 * non-null, reading data straight from the field and the rest through getters.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.ProductListItem;

import java.io.IOException;

public final class ProductListItemResult$$JsonObjectMapper extends JsonMapper<ProductListItemResult> {
  private static final JsonMapper<ProductListItem> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductListItem.class);

  @Override
  public ProductListItemResult parse(JsonParser jsonParser) throws IOException {
    ProductListItemResult instance = new ProductListItemResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as JSON null, is skipped and returns null.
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
  public void parseField(ProductListItemResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      // getValueAsInt yields 0 for JSON null or non-numeric text, so an unreadable count reads as
      // 0.
      instance.mCount = jsonParser.getValueAsInt();
    } else if ("data".equals(fieldName)) {
      // Only an array fills data; any other value, JSON null included, sets it to null, while []
      // gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<ProductListItem> collection1 = new java.util.ArrayList<ProductListItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mData = collection1;
      } else {
        instance.mData = null;
      }
    } else if ("next".equals(fieldName)) {
      // JSON null becomes a Java null, and serialize then omits next.
      instance.mNext = jsonParser.getValueAsString(null);
    } else if ("total".equals(fieldName)) {
      instance.mTotal = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(ProductListItemResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // count and total are written even when 0.
    jsonGenerator.writeNumberField("count", object.getCount());
    java.util.List<ProductListItem> lslocalmData = object.mData;
    if (lslocalmData != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (ProductListItem element : lslocalmData) {
        // Null items are dropped on write, so a list [a, null] comes back from JSON with one
        // entry.
        if (element != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getNext() != null) {
      jsonGenerator.writeStringField("next", object.getNext());
    }
    jsonGenerator.writeNumberField("total", object.getTotal());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
