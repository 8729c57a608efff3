/*
 * Converts between JSON objects and ShippingMethodResult, reading "applicable_shipping_methods" as
 * an array of ShippingMethod and "default_shipping_method_id" as a string. Each array element is
 * handed to the shared ShippingMethod mapper in both directions, and values go straight into the
 * result's protected fields, which this same-package class can reach.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.ShippingMethod;

import java.io.IOException;
import java.util.ArrayList;

public final class ShippingMethodResult$$JsonObjectMapper extends JsonMapper<ShippingMethodResult> {
  /**
   * Looked up once when the class loads and reused for every element of the methods array.
   */
  private static final JsonMapper<ShippingMethod> IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGMETHOD__JSONOBJECTMAPPER = LoganSquare.mapperFor(ShippingMethod.class);

  @Override
  public ShippingMethodResult parse(JsonParser jsonParser) throws IOException {
    ShippingMethodResult instance = new ShippingMethodResult();
    // A fresh parser has no current token yet, so it is moved onto the first token before the
    // object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // For a non-object value such as a JSON null or an array, the whole value is skipped and
      // null is returned instead of a partly filled instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of an unknown key when it is an object or array; after a parsed array the
      // parser already sits on END_ARRAY, so this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ShippingMethodResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("applicable_shipping_methods".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ShippingMethod> collection1 = new ArrayList<ShippingMethod>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is handed to the nested mapper while the parser sits on that element's
          // first token.
          collection1.add(IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGMETHOD__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mApplicableShippingMethods = collection1;
      } else {
        // A JSON null or any other non-array value clears the list rather than leaving an earlier
        // one in place.
        instance.mApplicableShippingMethods = null;
      }
    } else if ("default_shipping_method_id".equals(fieldName)) {
      instance.mDefaultShippingMethodId = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ShippingMethodResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields are written into an object the caller has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<ShippingMethod> lslocal = object.mApplicableShippingMethods;
    if (lslocal != null) {
      jsonGenerator.writeFieldName("applicable_shipping_methods");
      jsonGenerator.writeStartArray();
      for (ShippingMethod element1 : lslocal) {
        // Null elements are dropped, so a list holding nulls comes back shorter after a round
        // trip.
        if (element1 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGMETHOD__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getDefaultShippingMethodId() != null) {
      jsonGenerator.writeStringField("default_shipping_method_id", object.getDefaultShippingMethodId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
