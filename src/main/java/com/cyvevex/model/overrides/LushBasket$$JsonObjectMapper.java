/*
 * Maps a basket with this app's extra fields to and from JSON, layered over the mapper of the
 * parent basket type. parse loops over the fields of one object and calls parseField, which reads
 * the two dates through a shared Date converter, builds the payment instrument, product item and
 * shipment lists through their element mappers, and keeps the extension field as raw text. Every
 * other name goes to the parent mapper. serialize writes the same fields, skipping nulls, then
 * asks the parent mapper to add its fields to the same object.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.cyvevex.model.LushProductItem;
import com.cyvevex.model.LushShipment;

import io.getpivot.demandware.model.Basket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class LushBasket$$JsonObjectMapper extends JsonMapper<LushBasket> {
  private static final JsonMapper<Basket> parentObjectMapper = LoganSquare.mapperFor(Basket.class);
  private static final JsonMapper<LushShipment> COM_CYVEVEX_MODEL_LUSHSHIPMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(LushShipment.class);
  private static final JsonMapper<LushOrderPaymentInstrument> COM_CYVEVEX_MODEL_OVERRIDES_LUSHORDERPAYMENTINSTRUMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(LushOrderPaymentInstrument.class);
  private static final JsonMapper<LushProductItem> COM_CYVEVEX_MODEL_LUSHPRODUCTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(LushProductItem.class);

  @Override
  public LushBasket parse(JsonParser jsonParser) throws IOException {
    LushBasket instance = new LushBasket();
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
      // Moves past any object or array a field handler left unread, so the loop resumes at the
      // next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LushBasket instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_basket_creation_date".equals(fieldName)) {
      // The Date converter reads the current value token; the date format it accepts is set by
      // whatever converter LoganSquare has registered for Date.
      instance.mBasketCreationTimestamp = getjava_util_Date_type_converter().parse(jsonParser);
    }
    else if ("c_inventory_reservation_timestamp".equals(fieldName)) {
      instance.mInventoryReservationTimestamp = getjava_util_Date_type_converter().parse(jsonParser);
    }
    else if ("payment_instruments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LushOrderPaymentInstrument> collection1 = new ArrayList<LushOrderPaymentInstrument>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Elements that are not objects become null entries in the list.
          collection1.add(COM_CYVEVEX_MODEL_OVERRIDES_LUSHORDERPAYMENTINSTRUMENT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mPaymentInstruments = collection1;
      }
      else {
        instance.mPaymentInstruments = null;
      }
    }
    else if ("c_pivotExtension".equals(fieldName)) {
      // getValueAsString keeps a string, or the text of a number or boolean, and gives null for
      // JSON null, an object or an array; an object value is then skipped by the loop in parse.
      // LushBasket decodes this text later on demand.
      instance.mPivotExtension = jsonParser.getValueAsString(null);
    }
    else if ("product_items".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LushProductItem> collection1 = new ArrayList<LushProductItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_CYVEVEX_MODEL_LUSHPRODUCTITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        // Unlike the other lists, which are assigned straight to their fields, product items go
        // through the setter.
        instance.setProductItems(collection1);
      }
      else {
        instance.setProductItems(null);
      }
    }
    else if ("shipments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LushShipment> collection1 = new ArrayList<LushShipment>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_CYVEVEX_MODEL_LUSHSHIPMENT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mShipments = collection1;
      }
      else {
        instance.mShipments = null;
      }
    }
    else {
      // Only names not matched above reach the parent mapper, so the parent never sees the six
      // fields handled here.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LushBasket object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBasketCreationTimestamp() != null) {
      // The converter writes both the field name and the value, so no separate writeFieldName call
      // is needed.
      getjava_util_Date_type_converter().serialize(object.getBasketCreationTimestamp(), "c_basket_creation_date", true, jsonGenerator);
    }
    if (object.getInventoryReservationTimestamp() != null) {
      getjava_util_Date_type_converter().serialize(object.getInventoryReservationTimestamp(), "c_inventory_reservation_timestamp", true, jsonGenerator);
    }
    {
      List<LushOrderPaymentInstrument> lista = object.getPaymentInstruments();
      if (lista != null) {
        jsonGenerator.writeFieldName("payment_instruments");
        jsonGenerator.writeStartArray();
        for (LushOrderPaymentInstrument element1 : lista) {
          // Null elements are dropped, so a list holding a null entry is written shorter than it
          // is.
          if (element1 != null) {
            COM_CYVEVEX_MODEL_OVERRIDES_LUSHORDERPAYMENTINSTRUMENT__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    if (object.mPivotExtension != null) {
      // The extension is written back as a JSON string, which matches how parseField reads it.
      jsonGenerator.writeStringField("c_pivotExtension", object.mPivotExtension);
    }
    {
      List<LushProductItem> lista = object.getProductItems();
      if (lista != null) {
        jsonGenerator.writeFieldName("product_items");
        jsonGenerator.writeStartArray();
        for (LushProductItem element1 : lista) {
          if (element1 != null) {
            COM_CYVEVEX_MODEL_LUSHPRODUCTITEM__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    {
      List<LushShipment> lista = object.getShipments();
      if (lista != null) {
        jsonGenerator.writeFieldName("shipments");
        jsonGenerator.writeStartArray();
        for (LushShipment element1 : lista) {
          if (element1 != null) {
            COM_CYVEVEX_MODEL_LUSHSHIPMENT__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    // Because false suppresses the parent's own braces, the parent's fields follow the subclass
    // fields inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  private static TypeConverter<Date> java_util_Date_type_converter;
  /**
   * The converter is looked up from LoganSquare on first use and then reused from the static
   * field.
   */
  private static final TypeConverter<Date> getjava_util_Date_type_converter() {
    if (java_util_Date_type_converter == null) {
      java_util_Date_type_converter = LoganSquare.typeConverterFor(Date.class);
    }
    return java_util_Date_type_converter;
  }
}
