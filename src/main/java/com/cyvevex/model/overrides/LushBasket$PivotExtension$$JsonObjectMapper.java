/*
 * Maps the nested extension object that LushBasket keeps as a JSON string: three string fields, a
 * list of restricted product ids and a shipping method result. parse walks one object and passes
 * each field to parseField. There is no parent mapper, so a name that is not recognized is simply
 * not assigned, and the skipChildren call in parse steps over any object or array it carries.
 * serialize writes only the values that are not null, each under the same name parse reads.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.api.result.PivotShippingMethodResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LushBasket$PivotExtension$$JsonObjectMapper extends JsonMapper<LushBasket.PivotExtension> {
  private static final JsonMapper<PivotShippingMethodResult> IO_GETPIVOT_DEMANDWARE_API_RESULT_PIVOTSHIPPINGMETHODRESULT__JSONOBJECTMAPPER = LoganSquare.mapperFor(PivotShippingMethodResult.class);

  @Override
  public LushBasket.PivotExtension parse(JsonParser jsonParser) throws IOException {
    LushBasket.PivotExtension instance = new LushBasket.PivotExtension();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object input such as JSON null gives null, which LushBasket's extension getters then
      // pass on as null results.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever a field left unread, which matters most for unknown fields, since
      // parseField does not read them at all.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LushBasket.PivotExtension instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("pp_cancel_url".equals(fieldName)) {
      instance.mPayPalCancelUrl = jsonParser.getValueAsString(null);
    }
    else if ("pp_return_url".equals(fieldName)) {
      instance.mPayPalReturnUrl = jsonParser.getValueAsString(null);
    }
    else if ("paypal_url".equals(fieldName)) {
      instance.mPayPalUrl = jsonParser.getValueAsString(null);
    }
    else if ("restrictedProducts".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is read as text: a string as is, a number or boolean as its text, and
          // JSON null as a null entry.
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.mRestrictedProductIds = collection1;
      }
      else {
        instance.mRestrictedProductIds = null;
      }
    }
    else if ("shippingMethods".equals(fieldName)) {
      // The nested mapper returns null when this value is not an object.
      instance.mShippingMethodResult = IO_GETPIVOT_DEMANDWARE_API_RESULT_PIVOTSHIPPINGMETHODRESULT__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(LushBasket.PivotExtension object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getPayPalCancelUrl() != null) {
      jsonGenerator.writeStringField("pp_cancel_url", object.getPayPalCancelUrl());
    }
    if (object.getPayPalReturnUrl() != null) {
      jsonGenerator.writeStringField("pp_return_url", object.getPayPalReturnUrl());
    }
    if (object.getPayPalUrl() != null) {
      jsonGenerator.writeStringField("paypal_url", object.getPayPalUrl());
    }
    {
      List<String> lista = object.getRestrictedProductIds();
      if (lista != null) {
        jsonGenerator.writeFieldName("restrictedProducts");
        jsonGenerator.writeStartArray();
        for (String element1 : lista) {
          if (element1 != null) {
            // Null ids are dropped on output.
            jsonGenerator.writeString(element1);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    if (object.getShippingMethodResult() != null) {
      // The field name is written here and the nested mapper is told to write its own braces,
      // which produces a nested object.
      jsonGenerator.writeFieldName("shippingMethods");
      IO_GETPIVOT_DEMANDWARE_API_RESULT_PIVOTSHIPPINGMETHODRESULT__JSONOBJECTMAPPER.serialize(object.getShippingMethodResult(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
