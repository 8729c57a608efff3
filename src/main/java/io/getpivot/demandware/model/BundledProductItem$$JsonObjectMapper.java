/*
 * JSON mapper for BundledProductItem, a type that can nest lists of itself. parse reads one object
 * field by field, and parseField recurses through the same mapper for each entry of
 * "bundled_product_items" while reading the other fields as strings or a double. serialize writes
 * the tree back depth first, and unknown fields are skipped.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BundledProductItem$$JsonObjectMapper extends JsonMapper<BundledProductItem> {

  /**
   * The mapper for its own type, looked up once, drives the recursion into nested items.
   */
  private static final JsonMapper<BundledProductItem> IO_GETPIVOT_DEMANDWARE_MODEL_BUNDLEDPRODUCTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(BundledProductItem.class);

  @Override
  public BundledProductItem parse(JsonParser jsonParser) throws IOException {
    BundledProductItem instance = new BundledProductItem();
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
  public void parseField(BundledProductItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bundled_product_items".equals(fieldName)) {
      // Only an array yields a list; JSON null or any other value sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BundledProductItem> collection1 = new ArrayList<BundledProductItem>();
        // Each element is parsed where it stands. An element that is not an object, such as null,
        // makes parse return null, and that null is still added, so [ {...}, null ] gives a
        // two-entry list whose second entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BundledProductItem value1 = IO_GETPIVOT_DEMANDWARE_MODEL_BUNDLEDPRODUCTITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.mBundledProductItems = collection1;
      } else {
        instance.mBundledProductItems = null;
      }
    } else if ("inventory_id".equals(fieldName)) {
      instance.mInventoryId = jsonParser.getValueAsString(null);
    } else if ("item_text".equals(fieldName)) {
      instance.mItemText = jsonParser.getValueAsString(null);
    } else if ("product_id".equals(fieldName)) {
      instance.mProductId = jsonParser.getValueAsString(null);
    } else if ("product_name".equals(fieldName)) {
      instance.mProductName = jsonParser.getValueAsString(null);
    } else if ("quantity".equals(fieldName)) {
      // If the field is absent the quantity remains 0.0.
      instance.mQuantity = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(BundledProductItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Read through the getter. Null elements are left out of the array, so a list of three items
    // with one null writes a two-element array.
    List<BundledProductItem> lslocalbundled_product_items = object.getBundledProductItems();
    if (lslocalbundled_product_items != null) {
      jsonGenerator.writeFieldName("bundled_product_items");
      jsonGenerator.writeStartArray();
      for (BundledProductItem element1 : lslocalbundled_product_items) {
        if (element1 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_BUNDLEDPRODUCTITEM__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // String fields are written only when non-null, so a null field is absent rather than written
    // as JSON null.
    if (object.getInventoryId() != null) {
      jsonGenerator.writeStringField("inventory_id", object.getInventoryId());
    }
    if (object.getItemText() != null) {
      jsonGenerator.writeStringField("item_text", object.getItemText());
    }
    if (object.getProductId() != null) {
      jsonGenerator.writeStringField("product_id", object.getProductId());
    }
    if (object.getProductName() != null) {
      jsonGenerator.writeStringField("product_name", object.getProductName());
    }
    // Always written, because quantity is a primitive double.
    jsonGenerator.writeNumberField("quantity", object.getQuantity());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
