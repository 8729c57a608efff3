/*
 * Converts between Basket objects and their JSON form, using Jackson's streaming parser and
 * generator as driven by LoganSquare. parse walks one JSON object token by token and hands each
 * key to parseField. parseField matches the key against fixed names and fills the matching Basket
 * field, passing nested objects and array elements to the mappers held in the static fields.
 * serialize does the reverse, writing each non-null field under the same key names and again
 * handing nested values to those mappers. The key names in parseField and serialize must stay in
 * step with the @JsonField names on Basket, or a value that is written out will not be read back.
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

public final class Basket$$JsonObjectMapper extends JsonMapper<Basket> {
  /**
   * Mappers for each nested model type, looked up once through LoganSquare.mapperFor when the
   * class loads and shared by every parse and serialize call; each one handles a single JSON
   * object, so the array branches call it once per element.
   */
  private static final JsonMapper<CouponItem> IO_GETPIVOT_DEMANDWARE_MODEL_COUPONITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(CouponItem.class);
  private static final JsonMapper<ShippingItem> IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(ShippingItem.class);
  private static final JsonMapper<OrderAddress> IO_GETPIVOT_DEMANDWARE_MODEL_ORDERADDRESS__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderAddress.class);
  private static final JsonMapper<CustomerInfo> IO_GETPIVOT_DEMANDWARE_MODEL_CUSTOMERINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CustomerInfo.class);
  private static final JsonMapper<SimpleLink> IO_GETPIVOT_DEMANDWARE_MODEL_SIMPLELINK__JSONOBJECTMAPPER = LoganSquare.mapperFor(SimpleLink.class);
  private static final JsonMapper<OrderPaymentInstrument> IO_GETPIVOT_DEMANDWARE_MODEL_ORDERPAYMENTINSTRUMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderPaymentInstrument.class);
  private static final JsonMapper<ProductItem> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductItem.class);
  private static final JsonMapper<GiftCertificateItem> IO_GETPIVOT_DEMANDWARE_MODEL_GIFTCERTIFICATEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(GiftCertificateItem.class);
  private static final JsonMapper<Flash> IO_GETPIVOT_DEMANDWARE_MODEL_FLASH__JSONOBJECTMAPPER = LoganSquare.mapperFor(Flash.class);
  private static final JsonMapper<PriceAdjustment> IO_GETPIVOT_DEMANDWARE_MODEL_PRICEADJUSTMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(PriceAdjustment.class);
  private static final JsonMapper<Shipment> IO_GETPIVOT_DEMANDWARE_MODEL_SHIPMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Shipment.class);

  @Override
  public Basket parse(JsonParser jsonParser) throws IOException {
    // The Basket is created before any token is checked, but it is dropped and null is returned
    // when the input turns out not to be an object.
    Basket instance = new Basket();
    // A parser that has not yet been advanced has no current token, so it is stepped once; when
    // this is called on a nested value the parser already sits on the value's first token and this
    // step is skipped.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object start, such as a JSON null or a number, yields null;
    // skipChildren steps past the whole value when it is an array, so the caller's parser is left
    // after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves onto its value and lets parseField consume it; the loop ends on
    // this object's own closing brace, because nested objects are consumed completely inside
    // parseField.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // A key that parseField does not know leaves the parser on its value's opening token, and
      // skipChildren jumps over that whole object or array so the next nextToken lands on the
      // following key; after a handled value the parser sits on a closing or scalar token, where
      // skipChildren does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Basket instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adjusted_merchant_total_tax".equals(fieldName)) {
      // Numeric fields are boxed Doubles, so a JSON null can be kept as null rather than 0.0;
      // getValueAsDouble reads a number or a numeric string, and other tokens fall back to
      // Jackson's default of 0.0.
      instance.mAdjustedMerchantTotalTax = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("adjusted_shipping_total_tax".equals(fieldName)) {
      instance.mAdjustedShippingTotalTax = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("agent_basket".equals(fieldName)) {
      // The Boolean gets the same null handling; getValueAsBoolean gives false for tokens it
      // cannot read as true.
      instance.mAgentBasket = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("basket_id".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null and for an object or array start, so
      // those never become a string here.
      instance.mBasketId = jsonParser.getValueAsString(null);
    } else if ("billing_address".equals(fieldName)) {
      // The nested mapper reads the whole address object and, as in parse above, returns null when
      // the value is not an object.
      instance.mBillingAddress = IO_GETPIVOT_DEMANDWARE_MODEL_ORDERADDRESS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("channel_type".equals(fieldName)) {
      instance.mChannelType = jsonParser.getValueAsString(null);
    } else if ("coupon_items".equals(fieldName)) {
      // Only an array start produces a list, and a JSON null or any other value stores null. An
      // empty array and a missing list therefore stay distinct: [] gives an empty ArrayList, while
      // null gives null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CouponItem> collection1 = new ArrayList<CouponItem>();
        // Each nextToken moves onto an element's first token, which the item mapper consumes
        // fully; a null or non-object element comes back as null and is still added, so the list
        // length matches the JSON array.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CouponItem item1 = IO_GETPIVOT_DEMANDWARE_MODEL_COUPONITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.mCouponItems = collection1;
      } else {
        instance.mCouponItems = null;
      }
    } else if ("currency".equals(fieldName)) {
      instance.mCurrency = jsonParser.getValueAsString(null);
    } else if ("customer_info".equals(fieldName)) {
      instance.mCustomerInfo = IO_GETPIVOT_DEMANDWARE_MODEL_CUSTOMERINFO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("_flash".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Flash> collection2 = new ArrayList<Flash>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Flash item2 = IO_GETPIVOT_DEMANDWARE_MODEL_FLASH__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.mFlashes = collection2;
      } else {
        instance.mFlashes = null;
      }
    } else if ("gift_certificate_items".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GiftCertificateItem> collection3 = new ArrayList<GiftCertificateItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GiftCertificateItem item3 = IO_GETPIVOT_DEMANDWARE_MODEL_GIFTCERTIFICATEITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection3.add(item3);
        }
        instance.mGiftCertificateItems = collection3;
      } else {
        instance.mGiftCertificateItems = null;
      }
    } else if ("merchendize_total_tax".equals(fieldName)) {
      // The key merchendize_total_tax is matched exactly as written, and serialize writes the same
      // spelling, so the two must stay identical.
      instance.mMerchandizeTotalTax = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("notes".equals(fieldName)) {
      // notes is read as a single SimpleLink object, not as an array.
      instance.mNotes = IO_GETPIVOT_DEMANDWARE_MODEL_SIMPLELINK__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("order_price_adjustments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PriceAdjustment> collection4 = new ArrayList<PriceAdjustment>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PriceAdjustment item4 = IO_GETPIVOT_DEMANDWARE_MODEL_PRICEADJUSTMENT__JSONOBJECTMAPPER.parse(jsonParser);
          collection4.add(item4);
        }
        instance.mOrderPriceAdjustments = collection4;
      } else {
        instance.mOrderPriceAdjustments = null;
      }
    } else if ("order_total".equals(fieldName)) {
      instance.mOrderTotal = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("payment_instruments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<OrderPaymentInstrument> collection5 = new ArrayList<OrderPaymentInstrument>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          OrderPaymentInstrument item5 = IO_GETPIVOT_DEMANDWARE_MODEL_ORDERPAYMENTINSTRUMENT__JSONOBJECTMAPPER.parse(jsonParser);
          collection5.add(item5);
        }
        instance.mPaymentInstruments = collection5;
      } else {
        instance.mPaymentInstruments = null;
      }
    } else if ("product_items".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ProductItem> collection6 = new ArrayList<ProductItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ProductItem item6 = IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection6.add(item6);
        }
        instance.mProductItems = collection6;
      } else {
        instance.mProductItems = null;
      }
    } else if ("product_sub_total".equals(fieldName)) {
      instance.mProductSubTotal = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("product_total".equals(fieldName)) {
      instance.mProductTotal = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("shipments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Shipment> collection7 = new ArrayList<Shipment>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Shipment item7 = IO_GETPIVOT_DEMANDWARE_MODEL_SHIPMENT__JSONOBJECTMAPPER.parse(jsonParser);
          collection7.add(item7);
        }
        instance.mShipments = collection7;
      } else {
        instance.mShipments = null;
      }
    } else if ("shipping_items".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ShippingItem> collection8 = new ArrayList<ShippingItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ShippingItem item8 = IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection8.add(item8);
        }
        instance.mShippingItems = collection8;
      } else {
        instance.mShippingItems = null;
      }
    } else if ("shipping_total".equals(fieldName)) {
      instance.mShippingTotal = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("shipping_total_tax".equals(fieldName)) {
      instance.mShippingTotalTax = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("tax_total".equals(fieldName)) {
      instance.mTaxTotal = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("taxation".equals(fieldName)) {
      instance.mTaxation = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Basket object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are left out entirely rather than written as JSON null, and reading the output
    // back leaves them null all the same. Example: a basket holding only basketId "b1" and
    // orderTotal 12.5 writes {"basket_id":"b1","order_total":12.5}.
    if (object.getAdjustedMerchantTotalTax() != null) {
      jsonGenerator.writeNumberField("adjusted_merchant_total_tax", object.getAdjustedMerchantTotalTax());
    }

    if (object.getAdjustedShippingTotalTax() != null) {
      jsonGenerator.writeNumberField("adjusted_shipping_total_tax", object.getAdjustedShippingTotalTax());
    }

    if (object.getAgentBasket() != null) {
      jsonGenerator.writeBooleanField("agent_basket", object.getAgentBasket());
    }

    if (object.getBasketId() != null) {
      jsonGenerator.writeStringField("basket_id", object.getBasketId());
    }

    if (object.getBillingAddress() != null) {
      // The key is written first, then the nested mapper writes the object with its own braces,
      // which is why it is passed true.
      jsonGenerator.writeFieldName("billing_address");
      IO_GETPIVOT_DEMANDWARE_MODEL_ORDERADDRESS__JSONOBJECTMAPPER.serialize(object.getBillingAddress(), jsonGenerator, true);
    }

    if (object.getChannelType() != null) {
      jsonGenerator.writeStringField("channel_type", object.getChannelType());
    }

    // A null list is omitted, while an empty list writes an empty array, so the difference kept by
    // parseField survives a round trip.
    List<CouponItem> lslist1 = object.getCouponItems();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("coupon_items");
      jsonGenerator.writeStartArray();
      for (CouponItem lslistitem1 : lslist1) {
        // Null elements are dropped on output, so a list [a, null, b] is written as two objects
        // and comes back one shorter after a write and re-read.
        if (lslistitem1 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_COUPONITEM__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getCurrency() != null) {
      jsonGenerator.writeStringField("currency", object.getCurrency());
    }

    if (object.getCustomerInfo() != null) {
      jsonGenerator.writeFieldName("customer_info");
      IO_GETPIVOT_DEMANDWARE_MODEL_CUSTOMERINFO__JSONOBJECTMAPPER.serialize(object.getCustomerInfo(), jsonGenerator, true);
    }

    List<Flash> lslist2 = object.getFlashes();
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("_flash");
      jsonGenerator.writeStartArray();
      for (Flash lslistitem2 : lslist2) {
        if (lslistitem2 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_FLASH__JSONOBJECTMAPPER.serialize(lslistitem2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<GiftCertificateItem> lslist3 = object.getGiftCertificateItems();
    if (lslist3 != null) {
      jsonGenerator.writeFieldName("gift_certificate_items");
      jsonGenerator.writeStartArray();
      for (GiftCertificateItem lslistitem3 : lslist3) {
        if (lslistitem3 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_GIFTCERTIFICATEITEM__JSONOBJECTMAPPER.serialize(lslistitem3, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getMerchandizeTotalTax() != null) {
      jsonGenerator.writeNumberField("merchendize_total_tax", object.getMerchandizeTotalTax());
    }

    if (object.getNotes() != null) {
      jsonGenerator.writeFieldName("notes");
      IO_GETPIVOT_DEMANDWARE_MODEL_SIMPLELINK__JSONOBJECTMAPPER.serialize(object.getNotes(), jsonGenerator, true);
    }

    List<PriceAdjustment> lslist4 = object.getOrderPriceAdjustments();
    if (lslist4 != null) {
      jsonGenerator.writeFieldName("order_price_adjustments");
      jsonGenerator.writeStartArray();
      for (PriceAdjustment lslistitem4 : lslist4) {
        if (lslistitem4 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_PRICEADJUSTMENT__JSONOBJECTMAPPER.serialize(lslistitem4, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getOrderTotal() != null) {
      jsonGenerator.writeNumberField("order_total", object.getOrderTotal());
    }

    // These lists are read straight from the fields rather than through the getters, because the
    // getters' wildcard element types would not fit the declared List types here.
    List<OrderPaymentInstrument> lslist5 = object.mPaymentInstruments;
    if (lslist5 != null) {
      jsonGenerator.writeFieldName("payment_instruments");
      jsonGenerator.writeStartArray();
      for (OrderPaymentInstrument lslistitem5 : lslist5) {
        if (lslistitem5 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_ORDERPAYMENTINSTRUMENT__JSONOBJECTMAPPER.serialize(lslistitem5, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<ProductItem> lslist6 = object.mProductItems;
    if (lslist6 != null) {
      jsonGenerator.writeFieldName("product_items");
      jsonGenerator.writeStartArray();
      for (ProductItem lslistitem6 : lslist6) {
        if (lslistitem6 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTITEM__JSONOBJECTMAPPER.serialize(lslistitem6, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getProductSubTotal() != null) {
      jsonGenerator.writeNumberField("product_sub_total", object.getProductSubTotal());
    }

    if (object.getProductTotal() != null) {
      jsonGenerator.writeNumberField("product_total", object.getProductTotal());
    }

    List<Shipment> lslist7 = object.mShipments;
    if (lslist7 != null) {
      jsonGenerator.writeFieldName("shipments");
      jsonGenerator.writeStartArray();
      for (Shipment lslistitem7 : lslist7) {
        if (lslistitem7 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_SHIPMENT__JSONOBJECTMAPPER.serialize(lslistitem7, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<ShippingItem> lslist8 = object.getShippingItems();
    if (lslist8 != null) {
      jsonGenerator.writeFieldName("shipping_items");
      jsonGenerator.writeStartArray();
      for (ShippingItem lslistitem8 : lslist8) {
        if (lslistitem8 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGITEM__JSONOBJECTMAPPER.serialize(lslistitem8, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getShippingTotal() != null) {
      jsonGenerator.writeNumberField("shipping_total", object.getShippingTotal());
    }

    if (object.getShippingTotalTax() != null) {
      jsonGenerator.writeNumberField("shipping_total_tax", object.getShippingTotalTax());
    }

    if (object.getTaxTotal() != null) {
      jsonGenerator.writeNumberField("tax_total", object.getTaxTotal());
    }

    if (object.getTaxation() != null) {
      jsonGenerator.writeStringField("taxation", object.getTaxation());
    }

    // Closes the object only when this call opened it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
