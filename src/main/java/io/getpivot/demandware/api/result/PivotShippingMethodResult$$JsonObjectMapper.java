/*
 * Maps PivotShippingMethodResult to and from JSON with two keys: an array of shipping methods and
 * a default shipping method id. parse confirms an opening object and feeds each key's value to
 * parseField. parseField builds the list with the static PivotShippingMethod mapper and reads the
 * id as text. serialize writes the list from the field directly and the id through its getter,
 * omitting either when null.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.PivotShippingMethod;

import java.io.IOException;

public final class PivotShippingMethodResult$$JsonObjectMapper extends JsonMapper<PivotShippingMethodResult> {
  /**
   * Resolved once at class load and reused for every element in both parse and serialize.
   */
  private static final JsonMapper<PivotShippingMethod> IO_GETPIVOT_DEMANDWARE_MODEL_PIVOTSHIPPINGMETHOD__JSONOBJECTMAPPER = LoganSquare.mapperFor(PivotShippingMethod.class);

  @Override
  public PivotShippingMethodResult parse(JsonParser jsonParser) throws IOException {
    PivotShippingMethodResult instance = new PivotShippingMethodResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and produces null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // The parser is moved from the key onto its value before parseField. skipChildren afterwards
      // passes over nested values that were not read, such as objects under unknown keys.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PivotShippingMethodResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("applicable_shipping_methods".equals(fieldName)) {
      // JSON null or any non-array value sets the list to null. An element that is not an object
      // becomes a null entry, because the nested parse returns null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<PivotShippingMethod> collection1 = new java.util.ArrayList<PivotShippingMethod>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(IO_GETPIVOT_DEMANDWARE_MODEL_PIVOTSHIPPINGMETHOD__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mApplicableShippingMethods = collection1;
      } else {
        instance.mApplicableShippingMethods = null;
      }
    } else if ("default_shipping_method_id".equals(fieldName)) {
      // JSON null gives a Java null here, and serialize then leaves the key out.
      instance.mDefaultShippingMethodId = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(PivotShippingMethodResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<PivotShippingMethod> lslocalmApplicableShippingMethods = object.mApplicableShippingMethods;
    if (lslocalmApplicableShippingMethods != null) {
      jsonGenerator.writeFieldName("applicable_shipping_methods");
      jsonGenerator.writeStartArray();
      for (PivotShippingMethod element : lslocalmApplicableShippingMethods) {
        // Null entries are skipped, so [m1, null] is written as a one-element array.
        if (element != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_PIVOTSHIPPINGMETHOD__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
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
