/*
 * Converts AfterPayCheckoutsRequest objects to and from JSON through the LoganSquare mapper
 * contract, using Jackson streaming tokens. parse walks the outer object key by key and hands each
 * value to parseField, which sends nested objects and list elements to the per-type mappers in the
 * static fields and reads merchantReference directly. serialize writes the same keys in a fixed
 * order and leaves out any null property and any null list element. The static mappers are fetched
 * once when the class initializes and are shared by every call.
 */
package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AfterPayCheckoutsRequest$$JsonObjectMapper extends JsonMapper<AfterPayCheckoutsRequest> {
  /**
   * The amount mapper serves amount, shippingAmount and taxAmount, and the address mapper serves
   * both billing and shipping.
   */
  private static final JsonMapper<AfterPayCustomer> COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYCUSTOMER__JSONOBJECTMAPPER = LoganSquare.mapperFor(AfterPayCustomer.class);
  private static final JsonMapper<AfterPayItem> COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AfterPayItem.class);
  private static final JsonMapper<AfterPayAmount> COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYAMOUNT__JSONOBJECTMAPPER = LoganSquare.mapperFor(AfterPayAmount.class);
  private static final JsonMapper<AfterPayMerchant> COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYMERCHANT__JSONOBJECTMAPPER = LoganSquare.mapperFor(AfterPayMerchant.class);
  private static final JsonMapper<AfterPayAddress> COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYADDRESS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AfterPayAddress.class);
  private static final JsonMapper<AfterPayDiscount> COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYDISCOUNT__JSONOBJECTMAPPER = LoganSquare.mapperFor(AfterPayDiscount.class);

  @Override
  public AfterPayCheckoutsRequest parse(JsonParser jsonParser) throws IOException {
    AfterPayCheckoutsRequest object = new AfterPayCheckoutsRequest();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // by an outer mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped as a whole and
    // gives null rather than an empty request.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name, moves to its value and lets parseField consume it.
    // skipChildren then steps over an object or array that was not read, so an unknown key such as
    // "extra": {"a": 1} is passed over instead of derailing the loop; known nested values end on
    // their closing token, where skipChildren does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(AfterPayCheckoutsRequest object, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly and case-sensitively, unmatched keys have no effect, and a repeated
    // key overwrites the earlier value.
    if ("amount".equals(fieldName)) {
      object.setAmount(COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYAMOUNT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("billing".equals(fieldName)) {
      object.setBilling(COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYADDRESS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("consumer".equals(fieldName)) {
      object.setConsumer(COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYCUSTOMER__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("discounts".equals(fieldName)) {
      // Only an array is read as a list, and any other value, including JSON null, sets the list
      // to null. An element that is not an object parses to null and is still added, so [{...},
      // null] gives a two-entry list whose second entry is null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AfterPayDiscount> discounts = new ArrayList<AfterPayDiscount>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AfterPayDiscount discount = COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYDISCOUNT__JSONOBJECTMAPPER.parse(jsonParser);
          discounts.add(discount);
        }
        object.setDiscounts(discounts);
      } else {
        object.setDiscounts(null);
      }
    } else if ("items".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AfterPayItem> items = new ArrayList<AfterPayItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AfterPayItem item = COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYITEM__JSONOBJECTMAPPER.parse(jsonParser);
          items.add(item);
        }
        object.setItems(items);
      } else {
        object.setItems(null);
      }
    } else if ("merchant".equals(fieldName)) {
      object.setMerchant(COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYMERCHANT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("merchantReference".equals(fieldName)) {
      // getValueAsString turns scalars into text, so 42 becomes "42", while JSON null, an object
      // or an array gives null.
      object.setMerchantReference(jsonParser.getValueAsString(null));
    } else if ("shipping".equals(fieldName)) {
      object.setShipping(COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYADDRESS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("shippingAmount".equals(fieldName)) {
      object.setShippingAmount(COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYAMOUNT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("taxAmount".equals(fieldName)) {
      object.setTaxAmount(COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYAMOUNT__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(AfterPayCheckoutsRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false the braces are left to the caller, so these fields can go into
    // an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each property is written only when non-null, so a request with nothing set serializes to {}.
    if (object.getAmount() != null) {
      jsonGenerator.writeFieldName("amount");
      COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYAMOUNT__JSONOBJECTMAPPER.serialize(object.getAmount(), jsonGenerator, true);
    }
    if (object.getBilling() != null) {
      jsonGenerator.writeFieldName("billing");
      COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYADDRESS__JSONOBJECTMAPPER.serialize(object.getBilling(), jsonGenerator, true);
    }
    if (object.getConsumer() != null) {
      jsonGenerator.writeFieldName("consumer");
      COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYCUSTOMER__JSONOBJECTMAPPER.serialize(object.getConsumer(), jsonGenerator, true);
    }
    // An empty list still writes "discounts": [], while a null list omits the key. Null entries
    // are dropped, so a three-entry list holding one null writes two objects, and parsing that
    // output gives two.
    List<AfterPayDiscount> discounts = object.getDiscounts();
    if (discounts != null) {
      jsonGenerator.writeFieldName("discounts");
      jsonGenerator.writeStartArray();
      for (AfterPayDiscount discount : discounts) {
        if (discount != null) {
          COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYDISCOUNT__JSONOBJECTMAPPER.serialize(discount, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<AfterPayItem> items = object.getItems();
    if (items != null) {
      jsonGenerator.writeFieldName("items");
      jsonGenerator.writeStartArray();
      for (AfterPayItem item : items) {
        if (item != null) {
          COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYITEM__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getMerchant() != null) {
      jsonGenerator.writeFieldName("merchant");
      COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYMERCHANT__JSONOBJECTMAPPER.serialize(object.getMerchant(), jsonGenerator, true);
    }
    if (object.getMerchantReference() != null) {
      jsonGenerator.writeStringField("merchantReference", object.getMerchantReference());
    }
    if (object.getShipping() != null) {
      jsonGenerator.writeFieldName("shipping");
      COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYADDRESS__JSONOBJECTMAPPER.serialize(object.getShipping(), jsonGenerator, true);
    }
    if (object.getShippingAmount() != null) {
      jsonGenerator.writeFieldName("shippingAmount");
      COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYAMOUNT__JSONOBJECTMAPPER.serialize(object.getShippingAmount(), jsonGenerator, true);
    }
    if (object.getTaxAmount() != null) {
      jsonGenerator.writeFieldName("taxAmount");
      COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYAMOUNT__JSONOBJECTMAPPER.serialize(object.getTaxAmount(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
