/*
 * Converts between JSON objects and ShippingItem instances with Jackson's streaming parser and
 * generator. parse walks the object's fields and passes each value to parseField, which matches
 * the key against fixed names, fills the model's protected fields and ignores any other key.
 * Nested price adjustments go through a shared PriceAdjustment mapper in both directions.
 * serialize always writes the numeric fields and writes strings or the list only when they are
 * non-null.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ShippingItem$$JsonObjectMapper extends JsonMapper<ShippingItem> {
  /**
   * Looked up once when the class loads, then reused for every price_adjustments element on both
   * parse and serialize.
   */
  private static final JsonMapper<PriceAdjustment> IO_GETPIVOT_DEMANDWARE_MODEL_PRICEADJUSTMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(PriceAdjustment.class);

  @Override
  public ShippingItem parse(JsonParser jp) throws IOException {
    ShippingItem instance = new ShippingItem();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on an
    // object, as for a nested value, is used as it is.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Any other token, such as a JSON null or a scalar, gives null; skipChildren steps past an
    // array or object so the caller's stream stays aligned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // If parseField left a nested object or array unread, as for an unknown key, this skips to
      // its end so the next step lands on a field name.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ShippingItem instance, String fieldName, JsonParser jp) throws IOException {
    if ("adjusted_tax".equals(fieldName)) {
      // getValueAsDouble gives 0.0 for a JSON null or unreadable text, so a null amount ends up
      // the same as zero.
      instance.mAdjustedTax = ((double) jp.getValueAsDouble());
    } else if ("base_price".equals(fieldName)) {
      instance.mBasePrice = ((double) jp.getValueAsDouble());
    } else if ("item_id".equals(fieldName)) {
      instance.mItemId = jp.getValueAsString(null);
    } else if ("item_text".equals(fieldName)) {
      instance.mItemText = jp.getValueAsString(null);
    } else if ("price".equals(fieldName)) {
      instance.mPrice = ((double) jp.getValueAsDouble());
    } else if ("price_adjustments".equals(fieldName)) {
      // Each element is parsed by the nested mapper and whatever it returns is appended in order;
      // a non-array value, including null, clears the list.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<PriceAdjustment> collection1 = new java.util.ArrayList<PriceAdjustment>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          PriceAdjustment item1 = IO_GETPIVOT_DEMANDWARE_MODEL_PRICEADJUSTMENT__JSONOBJECTMAPPER.parse(jp);
          collection1.add(item1);
        }
        instance.mPriceAdjustments = collection1;
      } else {
        instance.mPriceAdjustments = null;
      }
    } else if ("price_after_item_discount".equals(fieldName)) {
      instance.mPriceAfterItemDiscount = ((double) jp.getValueAsDouble());
    } else if ("shipment_id".equals(fieldName)) {
      instance.mShipmentId = jp.getValueAsString(null);
    } else if ("tax".equals(fieldName)) {
      instance.mTax = ((double) jp.getValueAsDouble());
    } else if ("tax_basis".equals(fieldName)) {
      instance.mTaxBasis = ((double) jp.getValueAsDouble());
    } else if ("tax_class_id".equals(fieldName)) {
      instance.mTaxClassId = jp.getValueAsString(null);
    } else if ("tax_rate".equals(fieldName)) {
      instance.mTaxRate = ((double) jp.getValueAsDouble());
    }
  }

  @Override
  public void serialize(ShippingItem object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Primitive doubles are written unconditionally, so a key that was missing from parsed input
    // is written back out as 0.0.
    jgen.writeNumberField("adjusted_tax", object.getAdjustedTax());
    jgen.writeNumberField("base_price", object.getBasePrice());
    if (object.getItemId() != null) {
      jgen.writeStringField("item_id", object.getItemId());
    }
    if (object.getItemText() != null) {
      jgen.writeStringField("item_text", object.getItemText());
    }
    jgen.writeNumberField("price", object.getPrice());
    if (object.getPriceAdjustments() != null) {
      jgen.writeFieldName("price_adjustments");
      jgen.writeStartArray();
      // Null entries are dropped, so the written array can be shorter than the list.
      for (PriceAdjustment element : object.getPriceAdjustments()) {
        if (element != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_PRICEADJUSTMENT__JSONOBJECTMAPPER.serialize(element, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    jgen.writeNumberField("price_after_item_discount", object.getPriceAfterItemDiscount());
    if (object.getShipmentId() != null) {
      jgen.writeStringField("shipment_id", object.getShipmentId());
    }
    jgen.writeNumberField("tax", object.getTax());
    jgen.writeNumberField("tax_basis", object.getTaxBasis());
    if (object.getTaxClassId() != null) {
      jgen.writeStringField("tax_class_id", object.getTaxClassId());
    }
    jgen.writeNumberField("tax_rate", object.getTaxRate());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
