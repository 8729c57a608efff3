/*
 * Converts ProductItem objects to and from JSON through Jackson's streaming parser and generator,
 * under LoganSquare's JsonMapper contract. parse checks that the stream sits on an object, then
 * walks it one field name at a time, advancing to each value and passing name and value to
 * parseField. parseField matches the name against a fixed set of keys and stores the value
 * straight into the item's fields; a key it does not know is ignored. Nested lists of bundled
 * products, options and price adjustments are handed element by element to three shared element
 * mappers. serialize mirrors this, writing each non-null field under the same key.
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

public final class ProductItem$$JsonObjectMapper extends JsonMapper<ProductItem> {
    /**
     * The three element mappers are looked up from LoganSquare once, when the class loads, and are
     * reused by every parse and serialize call; each handles one nested object at a time.
     */
    private static final JsonMapper<OptionItem> MAPPER_IO_GETPIVOT_DEMANDWARE_MODEL_OPTIONITEM = LoganSquare.mapperFor(OptionItem.class);
    private static final JsonMapper<BundledProductItem> MAPPER_IO_GETPIVOT_DEMANDWARE_MODEL_BUNDLEDPRODUCTITEM = LoganSquare.mapperFor(BundledProductItem.class);
    private static final JsonMapper<PriceAdjustment> MAPPER_IO_GETPIVOT_DEMANDWARE_MODEL_PRICEADJUSTMENT = LoganSquare.mapperFor(PriceAdjustment.class);

  @Override
  public ProductItem parse(JsonParser jsonParser) throws IOException {
    ProductItem instance = new ProductItem();
    // A fresh parser has no current token yet, so it is advanced once. When called mid-stream, as
    // from an enclosing array loop, the parser already sits on the value and must not be moved, or
    // the first token would be lost.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, including a JSON null, yields null rather than an empty
    // item. skipChildren passes over a whole array and does nothing for a scalar, so the caller's
    // position stays consistent; a null element inside a list therefore becomes a null entry in
    // that list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass: the loop's nextToken lands on a field name, the name is read, and nextToken moves
    // onto its value for parseField. skipChildren then jumps past any object or array that
    // parseField left unread, such as an unknown key holding a nested object, so the next
    // nextToken lands on the next field name. For list fields parseField leaves the parser on
    // END_ARRAY, where skipChildren does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    // For every number field an explicit JSON null stores null; anything else goes through
    // getValueAsDouble, which also accepts numeric strings, so "12.5" becomes 12.5, while a string
    // that cannot be parsed becomes 0.0, not null.
    if ("adjusted_tax".equals(fieldName)) {
      instance.mAdjustedTax = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("base_price".equals(fieldName)) {
      instance.mBasePrice = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("bonus_product_line_item".equals(fieldName)) {
      // An explicit JSON null stores null; other values are coerced by getValueAsBoolean, so a
      // value that is not recognisably true reads as false rather than null.
      instance.mBonusProductLineItem = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("bundled_product_items".equals(fieldName)) {
      // Any value that is not an array, a JSON null included, sets the list to null, while []
      // gives an empty list, so the two cases stay distinct. In the loop each nextToken steps onto
      // the next element, and the element mapper consumes that whole object, leaving the parser on
      // its END_OBJECT so the following nextToken reaches the next element or END_ARRAY.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BundledProductItem> collection1 = new ArrayList<BundledProductItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BundledProductItem instance1 = MAPPER_IO_GETPIVOT_DEMANDWARE_MODEL_BUNDLEDPRODUCTITEM.parse(jsonParser);
          collection1.add(instance1);
        }
        instance.mBundledProductItems = collection1;
      } else {
        instance.mBundledProductItems = null;
      }
    } else if ("inventory_id".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null and for an object or array, while
      // numbers and booleans come back as their text, so 42 is stored as "42".
      instance.mInventoryId = jsonParser.getValueAsString(null);
    } else if ("item_id".equals(fieldName)) {
      instance.mItemId = jsonParser.getValueAsString(null);
    } else if ("item_text".equals(fieldName)) {
      instance.mItemText = jsonParser.getValueAsString(null);
    } else if ("option_items".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<OptionItem> collection1 = new ArrayList<OptionItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          OptionItem instance1 = MAPPER_IO_GETPIVOT_DEMANDWARE_MODEL_OPTIONITEM.parse(jsonParser);
          collection1.add(instance1);
        }
        instance.mOptionItems = collection1;
      } else {
        instance.mOptionItems = null;
      }
    } else if ("price".equals(fieldName)) {
      instance.mPrice = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("price_adjustments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PriceAdjustment> collection1 = new ArrayList<PriceAdjustment>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PriceAdjustment instance1 = MAPPER_IO_GETPIVOT_DEMANDWARE_MODEL_PRICEADJUSTMENT.parse(jsonParser);
          collection1.add(instance1);
        }
        instance.mPriceAdjustments = collection1;
      } else {
        instance.mPriceAdjustments = null;
      }
    } else if ("price_after_item_discount".equals(fieldName)) {
      instance.mPriceAfterItemDiscount = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("price_after_order_discount".equals(fieldName)) {
      instance.mPriceAfterOrderDiscount = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("product_id".equals(fieldName)) {
      // Product and shipment ids go through their setters rather than direct field writes; the
      // setters only assign, so the effect is the same.
      instance.setProductId(jsonParser.getValueAsString(null));
    } else if ("product_name".equals(fieldName)) {
      instance.mProductName = jsonParser.getValueAsString(null);
    } else if ("quantity".equals(fieldName)) {
      instance.mQuantity = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("shipment_id".equals(fieldName)) {
      instance.setShipmentId(jsonParser.getValueAsString(null));
    } else if ("shipping_item_id".equals(fieldName)) {
      instance.mShippingItemId = jsonParser.getValueAsString(null);
    } else if ("tax".equals(fieldName)) {
      instance.mTax = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("tax_basis".equals(fieldName)) {
      instance.mTaxBasis = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("tax_class_id".equals(fieldName)) {
      instance.mTaxClassId = jsonParser.getValueAsString(null);
    } else if ("tax_rate".equals(fieldName)) {
      instance.mTaxRate = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    }
  }

  /**
   * When writeStartAndEnd is false, only the fields are written, so a caller can emit them inside
   * an object it has already opened. Fields that are null are left out rather than written as
   * null, so after a round trip an absent key and an explicit null give the same object.
   */
  @Override
  public void serialize(ProductItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAdjustedTax() != null) {
      jsonGenerator.writeNumberField("adjusted_tax", object.getAdjustedTax());
    }
    if (object.getBasePrice() != null) {
      jsonGenerator.writeNumberField("base_price", object.getBasePrice());
    }
    // The boolean is read from the field directly because ProductItem has no getter for it.
    if (object.mBonusProductLineItem != null) {
      jsonGenerator.writeBooleanField("bonus_product_line_item", object.mBonusProductLineItem);
    }
    // A null list is omitted, but an empty list is written as "bundled_product_items": []. Null
    // elements are dropped, so a list holding a, null and b serializes as an array of two objects.
    List<BundledProductItem> lslists = object.getBundledProductItems();
    if (lslists != null){
      jsonGenerator.writeFieldName("bundled_product_items");
      jsonGenerator.writeStartArray();

      for (BundledProductItem lslistsElement : lslists) {
        if (lslistsElement != null) {
          MAPPER_IO_GETPIVOT_DEMANDWARE_MODEL_BUNDLEDPRODUCTITEM.serialize(lslistsElement, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    if (object.getInventoryId() != null) {
      jsonGenerator.writeStringField("inventory_id", object.getInventoryId());
    }
    if (object.getItemId() != null) {
      jsonGenerator.writeStringField("item_id", object.getItemId());
    }
    if (object.getItemText() != null) {
      jsonGenerator.writeStringField("item_text", object.getItemText());
    }
    List<OptionItem> lslists2 = object.getOptionItems();
    if (lslists2 != null){
      jsonGenerator.writeFieldName("option_items");
      jsonGenerator.writeStartArray();

      for (OptionItem lslistsElement2 : lslists2) {
        if (lslistsElement2 != null) {
          MAPPER_IO_GETPIVOT_DEMANDWARE_MODEL_OPTIONITEM.serialize(lslistsElement2, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    // Keys are written in the same order parseField tests them; order carries no meaning on input
    // because parseField matches each key by name.
    if (object.getPrice() != null) {
      jsonGenerator.writeNumberField("price", object.getPrice());
    }
    List<PriceAdjustment> lslists3 = object.getPriceAdjustments();
    if (lslists3 != null){
      jsonGenerator.writeFieldName("price_adjustments");
      jsonGenerator.writeStartArray();

      for (PriceAdjustment lslistsElement3 : lslists3) {
        if (lslistsElement3 != null) {
          MAPPER_IO_GETPIVOT_DEMANDWARE_MODEL_PRICEADJUSTMENT.serialize(lslistsElement3, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    if (object.getPriceAfterItemDiscount() != null) {
      jsonGenerator.writeNumberField("price_after_item_discount", object.getPriceAfterItemDiscount());
    }
    if (object.getPriceAfterOrderDiscount() != null) {
      jsonGenerator.writeNumberField("price_after_order_discount", object.getPriceAfterOrderDiscount());
    }
    if (object.getProductId() != null) {
      jsonGenerator.writeStringField("product_id", object.getProductId());
    }
    if (object.getProductName() != null) {
      jsonGenerator.writeStringField("product_name", object.getProductName());
    }
    if (object.getQuantity() != null) {
      jsonGenerator.writeNumberField("quantity", object.getQuantity());
    }
    if (object.getShipmentId() != null) {
      jsonGenerator.writeStringField("shipment_id", object.getShipmentId());
    }
    if (object.getShippingItemId() != null) {
      jsonGenerator.writeStringField("shipping_item_id", object.getShippingItemId());
    }
    if (object.getTax() != null) {
      jsonGenerator.writeNumberField("tax", object.getTax());
    }
    if (object.getTaxBasis() != null) {
      jsonGenerator.writeNumberField("tax_basis", object.getTaxBasis());
    }
    if (object.getTaxClassId() != null) {
      jsonGenerator.writeStringField("tax_class_id", object.getTaxClassId());
    }
    if (object.getTaxRate() != null) {
      jsonGenerator.writeNumberField("tax_rate", object.getTaxRate());
    }
    // The object is closed only when this call opened it, keeping starts and ends paired.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
