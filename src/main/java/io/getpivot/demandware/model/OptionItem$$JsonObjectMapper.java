/*
 * Converts OptionItem to and from JSON. parse reads an object token by token and passes each key
 * to parseField, which sets the matching field. Array elements go to the mappers for
 * BundledProductItem, PriceAdjustment and OptionItem itself, so option items can nest to any
 * depth. serialize mirrors this with the same keys. Numbers and the boolean are always written,
 * even when absent from the input and so left at 0.0 or false, while strings and lists are written
 * only when non-null.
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

public final class OptionItem$$JsonObjectMapper extends JsonMapper<OptionItem> {
  /**
   * Mapper for this same type, used for the nested "option_items" array; it is fetched from the
   * LoganSquare registry once at class load.
   */
  private static final JsonMapper<OptionItem> OPTION_ITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(OptionItem.class);
  private static final JsonMapper<BundledProductItem> BUNDLEDPRODUCTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(BundledProductItem.class);
  private static final JsonMapper<PriceAdjustment> PRICEADJUSTMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(PriceAdjustment.class);

  @Override
  public OptionItem parse(JsonParser jsonParser) throws IOException {
    OptionItem instance = new OptionItem();
    // Advance once when the parser has not read a token yet, as happens with a freshly created
    // parser.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a JSON null element inside an enclosing array, is skipped and
    // yields null, so the lists built in parseField can hold null entries.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested structure parseField left unread, which happens for unknown keys whose
      // value is an object or array. For scalars and fully consumed arrays this is a no-op.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OptionItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adjusted_tax".equals(fieldName)) {
      // getValueAsDouble gives 0.0 when the value cannot be read as a number, for example a JSON
      // null, instead of throwing.
      instance.mAdjustedTax = jsonParser.getValueAsDouble();
    } else if ("base_price".equals(fieldName)) {
      instance.mBasePrice = jsonParser.getValueAsDouble();
    } else if ("bonus_product_line_item".equals(fieldName)) {
      // getValueAsBoolean gives false for a null or unrecognised value, so the field cannot tell
      // an absent key from false.
      instance.mBonusProductLineItem = jsonParser.getValueAsBoolean();
    } else if ("bundle_product_items".equals(fieldName)) {
      // Each element is parsed by the item mapper, which leaves the parser on that element's
      // END_OBJECT. The next nextToken then moves to the following element or to the closing
      // bracket. A null or non-array value sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BundledProductItem> collection1 = new ArrayList<BundledProductItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(BUNDLEDPRODUCTITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mBundledProductItems = collection1;
      } else {
        instance.mBundledProductItems = null;
      }
    } else if ("inventory_id".equals(fieldName)) {
      instance.mInventoryId = jsonParser.getValueAsString(null);
    } else if ("item_id".equals(fieldName)) {
      instance.mItemId = jsonParser.getValueAsString(null);
    } else if ("item_text".equals(fieldName)) {
      instance.mItemText = jsonParser.getValueAsString(null);
    } else if ("option_id".equals(fieldName)) {
      instance.mOptionId = jsonParser.getValueAsString(null);
    } else if ("option_items".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<OptionItem> collection1 = new ArrayList<OptionItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Recurses through this class's own mapper, so an element like {"option_items": [...]}
          // is read fully before the outer loop continues.
          collection1.add(OPTION_ITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mOptionItems = collection1;
      } else {
        instance.mOptionItems = null;
      }
    } else if ("option_value_id".equals(fieldName)) {
      instance.mOptionValueId = jsonParser.getValueAsString(null);
    } else if ("price".equals(fieldName)) {
      instance.mPrice = jsonParser.getValueAsDouble();
    } else if ("price_adjustments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PriceAdjustment> collection1 = new ArrayList<PriceAdjustment>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(PRICEADJUSTMENT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mPriceAdjustments = collection1;
      } else {
        instance.mPriceAdjustments = null;
      }
    } else if ("price_after_item_discount".equals(fieldName)) {
      instance.mPriceAfterItemDiscount = jsonParser.getValueAsDouble();
    } else if ("price_after_order_discount".equals(fieldName)) {
      instance.mPriceAfterOrderDiscount = jsonParser.getValueAsDouble();
    } else if ("product_id".equals(fieldName)) {
      instance.mProductId = jsonParser.getValueAsString(null);
    } else if ("product_name".equals(fieldName)) {
      instance.mProductName = jsonParser.getValueAsString(null);
    } else if ("quantity".equals(fieldName)) {
      instance.mQuantity = jsonParser.getValueAsDouble();
    } else if ("shipment_id".equals(fieldName)) {
      instance.mShipmentId = jsonParser.getValueAsString(null);
    } else if ("shipping_item_id".equals(fieldName)) {
      instance.mShippingItemId = jsonParser.getValueAsString(null);
    } else if ("tax".equals(fieldName)) {
      instance.mTax = jsonParser.getValueAsDouble();
    } else if ("tax_basis".equals(fieldName)) {
      instance.mTaxBasis = jsonParser.getValueAsDouble();
    } else if ("tax_class_id".equals(fieldName)) {
      instance.mTaxClassId = jsonParser.getValueAsString(null);
    } else if ("tax_rate".equals(fieldName)) {
      // Keys that match none of the branches are ignored here, and parse skips their values.
      instance.mTaxRate = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(OptionItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written unconditionally, so an item parsed from {} serializes with "adjusted_tax": 0.0 and
    // every other numeric field also at zero.
    jsonGenerator.writeNumberField("adjusted_tax", object.getAdjustedTax());
    jsonGenerator.writeNumberField("base_price", object.getBasePrice());
    jsonGenerator.writeBooleanField("bonus_product_line_item", object.isBonusProductLineItem());
    List<BundledProductItem> lslist = object.getBundledProductItems();
    if (lslist != null) {
      // The key is "bundle_product_items" both when reading and when writing, matching the
      // annotation on the field.
      jsonGenerator.writeFieldName("bundle_product_items");
      jsonGenerator.writeStartArray();
      for (BundledProductItem lslistElement : lslist) {
        // Null elements are left out, so the written array can be shorter than the list.
        if (lslistElement != null) {
          BUNDLEDPRODUCTITEM__JSONOBJECTMAPPER.serialize(lslistElement, jsonGenerator, true);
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
    if (object.getOptionId() != null) {
      jsonGenerator.writeStringField("option_id", object.getOptionId());
    }
    List<OptionItem> lslist1 = object.getOptionItems();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("option_items");
      jsonGenerator.writeStartArray();
      // Nested items are written as full objects, and each one recurses into this method for its
      // own option_items.
      for (OptionItem lslistElement1 : lslist1) {
        if (lslistElement1 != null) {
          OPTION_ITEM__JSONOBJECTMAPPER.serialize(lslistElement1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getOptionValueId() != null) {
      jsonGenerator.writeStringField("option_value_id", object.getOptionValueId());
    }
    jsonGenerator.writeNumberField("price", object.getPrice());
    List<PriceAdjustment> lslist2 = object.getPriceAdjustments();
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("price_adjustments");
      jsonGenerator.writeStartArray();
      for (PriceAdjustment lslistElement2 : lslist2) {
        if (lslistElement2 != null) {
          PRICEADJUSTMENT__JSONOBJECTMAPPER.serialize(lslistElement2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("price_after_item_discount", object.getPriceAfterItemDiscount());
    jsonGenerator.writeNumberField("price_after_order_discount", object.getPriceAfterOrderDiscount());
    if (object.getProductId() != null) {
      jsonGenerator.writeStringField("product_id", object.getProductId());
    }
    if (object.getProductName() != null) {
      jsonGenerator.writeStringField("product_name", object.getProductName());
    }
    jsonGenerator.writeNumberField("quantity", object.getQuantity());
    if (object.getShipmentId() != null) {
      jsonGenerator.writeStringField("shipment_id", object.getShipmentId());
    }
    if (object.getShippingItemId() != null) {
      jsonGenerator.writeStringField("shipping_item_id", object.getShippingItemId());
    }
    jsonGenerator.writeNumberField("tax", object.getTax());
    jsonGenerator.writeNumberField("tax_basis", object.getTaxBasis());
    if (object.getTaxClassId() != null) {
      jsonGenerator.writeStringField("tax_class_id", object.getTaxClassId());
    }
    jsonGenerator.writeNumberField("tax_rate", object.getTaxRate());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
