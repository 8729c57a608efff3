/*
 * Converts between JSON objects and Shipment instances using Jackson's streaming API. It follows
 * the same pattern as the other mappers: parse positions the parser, rejects non-objects with
 * null, and passes each name/value pair to parseField. parseField fills some fields directly and
 * others through Shipment's setters, and delegates "shipping_address" and "shipping_method" to
 * LoganSquare mappers for OrderAddress and ShippingMethod. serialize always writes the numeric and
 * boolean fields, but writes strings and nested objects only when they are non-null.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Shipment$$JsonObjectMapper extends JsonMapper<Shipment> {
  /**
   * Fetched once when the class loads and reused for every nested address and method, both in and
   * out.
   */
  private static final JsonMapper<ShippingMethod> IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGMETHOD__JSONOBJECTMAPPER = LoganSquare.mapperFor(ShippingMethod.class);
  private static final JsonMapper<OrderAddress> IO_GETPIVOT_DEMANDWARE_MODEL_ORDERADDRESS__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderAddress.class);

  @Override
  public Shipment parse(JsonParser jsonParser) throws IOException {
    Shipment instance = new Shipment();
    // A parser that has not yet read a token is advanced so it stands on the object's start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, including JSON null, is skipped and reported as null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array left unread under an unknown key. It does nothing once a nested
      // mapper has already consumed its object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(Shipment instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adjusted_merchandize_total_tax".equals(fieldName)) {
      // getValueAsDouble returns 0.0 for JSON null or for text that is not a number, and parses
      // numeric strings, so "12.5" becomes 12.5.
      instance.mAdjustedMerchandizeTotalTax = jsonParser.getValueAsDouble();
    } else if ("adjusted_shipping_total_tax".equals(fieldName)) {
      instance.mAdjustedShippingTotalTax = jsonParser.getValueAsDouble();
    } else if ("gift".equals(fieldName)) {
      // The setters used for gift, gift_message, shipment_id, shipping_address and shipping_method
      // only assign and return this, so they have the same effect as the direct assignments used
      // for the other keys. getValueAsBoolean yields false for JSON null.
      instance.setGift(jsonParser.getValueAsBoolean());
    } else if ("gift_message".equals(fieldName)) {
      instance.setGiftMessage(jsonParser.getValueAsString(null));
    } else if ("merchandize_total_tax".equals(fieldName)) {
      instance.mMerchandizeTotalTax = jsonParser.getValueAsDouble();
    } else if ("product_sub_total".equals(fieldName)) {
      instance.mProductSubTotal = jsonParser.getValueAsDouble();
    } else if ("product_total".equals(fieldName)) {
      instance.mProductTotal = jsonParser.getValueAsDouble();
    } else if ("shipment_id".equals(fieldName)) {
      instance.setShipmentId(jsonParser.getValueAsString(null));
    } else if ("shipment_no".equals(fieldName)) {
      // Goes straight into the field because Shipment has no setter for shipment_no.
      instance.mShipmentNo = jsonParser.getValueAsString(null);
    } else if ("shipment_total".equals(fieldName)) {
      instance.mShipmentTotal = jsonParser.getValueAsDouble();
    } else if ("shipping_address".equals(fieldName)) {
      // The nested mapper returns null for a non-object value, so "shipping_address": null stores
      // null.
      instance.setShippingAddress(IO_GETPIVOT_DEMANDWARE_MODEL_ORDERADDRESS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("shipping_method".equals(fieldName)) {
      instance.setShippingMethod(IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGMETHOD__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("shipping_status".equals(fieldName)) {
      instance.mShippingStatus = jsonParser.getValueAsString(null);
    } else if ("shipping_total".equals(fieldName)) {
      instance.mShippingTotal = jsonParser.getValueAsDouble();
    } else if ("shipping_total_tax".equals(fieldName)) {
      instance.mShippingTotalTax = jsonParser.getValueAsDouble();
    } else if ("tax_total".equals(fieldName)) {
      instance.mTaxTotal = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(Shipment object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The doubles and the boolean are primitives and cannot be null, so they are always written. A
    // total missing from the parsed JSON comes out as 0.0, and a missing gift flag comes out as
    // false.
    jsonGenerator.writeNumberField("adjusted_merchandize_total_tax", object.getAdjustedMerchandizeTotalTax());
    jsonGenerator.writeNumberField("adjusted_shipping_total_tax", object.getAdjustedShippingTotalTax());
    jsonGenerator.writeBooleanField("gift", object.isGift());
    // Strings and nested objects are written only when non-null; a null field produces no key
    // rather than JSON null.
    if (object.getGiftMessage() != null) {
      jsonGenerator.writeStringField("gift_message", object.getGiftMessage());
    }
    jsonGenerator.writeNumberField("merchandize_total_tax", object.getMerchandizeTotalTax());
    jsonGenerator.writeNumberField("product_sub_total", object.getProductSubTotal());
    jsonGenerator.writeNumberField("product_total", object.getProductTotal());
    if (object.getShipmentId() != null) {
      jsonGenerator.writeStringField("shipment_id", object.getShipmentId());
    }
    if (object.getShipmentNo() != null) {
      jsonGenerator.writeStringField("shipment_no", object.getShipmentNo());
    }
    jsonGenerator.writeNumberField("shipment_total", object.getShipmentTotal());
    if (object.getShippingAddress() != null) {
      jsonGenerator.writeFieldName("shipping_address");
      // true makes the address mapper write its own braces after the field name.
      IO_GETPIVOT_DEMANDWARE_MODEL_ORDERADDRESS__JSONOBJECTMAPPER.serialize(object.getShippingAddress(), jsonGenerator, true);
    }
    if (object.getShippingMethod() != null) {
      jsonGenerator.writeFieldName("shipping_method");
      IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGMETHOD__JSONOBJECTMAPPER.serialize(object.getShippingMethod(), jsonGenerator, true);
    }
    if (object.getShippingStatus() != null) {
      jsonGenerator.writeStringField("shipping_status", object.getShippingStatus());
    }
    jsonGenerator.writeNumberField("shipping_total", object.getShippingTotal());
    jsonGenerator.writeNumberField("shipping_total_tax", object.getShippingTotalTax());
    jsonGenerator.writeNumberField("tax_total", object.getTaxTotal());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
