/*
 * Converts the feature block between JSON and a Features object: two optional amounts, a date,
 * several on/off flags and two integer counts. Boxed values read a JSON null as null and are left
 * out on output when null. Primitives are always written, so a flag missing from the input still
 * comes out as its default. Dates go through LoganSquare's registered Date converter, which is
 * looked up lazily and kept in a static field.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.Date;

public final class BootResponse$Features$$JsonObjectMapper extends JsonMapper<BootResponse.Features> {
  /**
   * Null until the first call to getDateTypeConverter, which then caches the converter here.
   */
  private static TypeConverter<Date> java_util_Date_type_converter;
  public BootResponse.Features parse(JsonParser jsonParser) throws IOException {
    BootResponse.Features instance = new BootResponse.Features();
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

  public void parseField(BootResponse.Features instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The amounts are Double so that a missing or null value stays null instead of becoming 0.0. A
    // numeric string such as "150.5" is still read as 150.5.
    if ("apMaxThresholdAmount".equals(fieldName)) {
      Double value = null;
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        value = jsonParser.getValueAsDouble();
      }
      instance.apMaxThresholdAmount = value;
    }
    else if ("apMinThresholdAmount".equals(fieldName)) {
      Double value = null;
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        value = jsonParser.getValueAsDouble();
      }
      instance.apMinThresholdAmount = value;
    }
    else if ("apple_pay".equals(fieldName)) {
      // getValueAsBoolean turns a JSON null into false. An absent key keeps the field's initial
      // value, which is true only for checkout.
      instance.applePay = jsonParser.getValueAsBoolean();
    }
    else if ("basketClearDatetime".equals(fieldName)) {
      // Which date text is accepted is decided by the registered converter, not by this method.
      instance.basketClearDatetime = getDateTypeConverter().parse(jsonParser);
    }
    else if ("checkout".equals(fieldName)) {
      instance.checkout = jsonParser.getValueAsBoolean();
    }
    else if ("enableAfterpayApp".equals(fieldName)) {
      instance.enableAfterpayApp = jsonParser.getValueAsBoolean();
    }
    else if ("enableBasketClearing".equals(fieldName)) {
      instance.enableBasketClearing = jsonParser.getValueAsBoolean();
    }
    else if ("enablePayPalApp".equals(fieldName)) {
      instance.enablePayPalApp = jsonParser.getValueAsBoolean();
    }
    else if ("enableReserveInventory".equals(fieldName)) {
      instance.enableReserveInventory = jsonParser.getValueAsBoolean();
    }
    else if ("global".equals(fieldName)) {
      instance.global = jsonParser.getValueAsBoolean();
    }
    else if ("reserveInventoryBasket".equals(fieldName)) {
      // A missing key leaves 0, and a JSON null or non-numeric text also gives 0.
      instance.reserveInventoryBasket = jsonParser.getValueAsInt();
    }
    else if ("reserveInventoryCheckout".equals(fieldName)) {
      instance.reserveInventoryCheckout = jsonParser.getValueAsInt();
    }
  }

  public void serialize(BootResponse.Features object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.apMaxThresholdAmount != null) {
      jsonGenerator.writeNumberField("apMaxThresholdAmount", object.apMaxThresholdAmount);
    }
    if (object.apMinThresholdAmount != null) {
      jsonGenerator.writeNumberField("apMinThresholdAmount", object.apMinThresholdAmount);
    }
    // Primitive fields have no null state, so each is written every time. For example, a Features
    // parsed from {} writes "checkout":true and "reserveInventoryBasket":0.
    jsonGenerator.writeBooleanField("apple_pay", object.applePay);
    if (object.basketClearDatetime != null) {
      // The third argument tells the converter to write the field name itself, before the value.
      getDateTypeConverter().serialize(object.basketClearDatetime, "basketClearDatetime", true, jsonGenerator);
    }
    jsonGenerator.writeBooleanField("checkout", object.checkout);
    jsonGenerator.writeBooleanField("enableAfterpayApp", object.enableAfterpayApp);
    jsonGenerator.writeBooleanField("enableBasketClearing", object.enableBasketClearing);
    jsonGenerator.writeBooleanField("enablePayPalApp", object.enablePayPalApp);
    jsonGenerator.writeBooleanField("enableReserveInventory", object.enableReserveInventory);
    jsonGenerator.writeBooleanField("global", object.global);
    jsonGenerator.writeNumberField("reserveInventoryBasket", object.reserveInventoryBasket);
    jsonGenerator.writeNumberField("reserveInventoryCheckout", object.reserveInventoryCheckout);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Looks up the converter on first use and reuses it for all later parse and serialize calls.
   */
  private final static TypeConverter<Date> getDateTypeConverter() {
    if (java_util_Date_type_converter == null) {
      java_util_Date_type_converter = LoganSquare.typeConverterFor(Date.class);
    }
    return java_util_Date_type_converter;
  }
}
