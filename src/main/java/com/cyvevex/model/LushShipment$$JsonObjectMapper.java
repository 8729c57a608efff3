/*
 * Converts LushShipment objects to and from JSON with Jackson streaming calls. It reads and writes
 * the three keys the subclass adds and hands every other key to the mapper registered for
 * Shipment. parse walks one JSON object key by key and routes each value through parseField. The
 * nested shipping_method object is read and written by the LushShippingMethod mapper. serialize
 * writes the subclass keys first, then lets the Shipment mapper append its own keys into the same
 * open object.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Shipment;

import java.io.IOException;

public final class LushShipment$$JsonObjectMapper extends JsonMapper<LushShipment> {
  /**
   * Looked up once when the class loads. During parsing it receives every key parseField does not
   * recognise, and during serialize it writes the inherited fields.
   */
  private static final JsonMapper<Shipment> parentObjectMapper = LoganSquare.mapperFor(Shipment.class);
  private static final JsonMapper<LushShippingMethod> COM_CYVEVEX_MODEL_LUSHSHIPPINGMETHOD__JSONOBJECTMAPPER = LoganSquare.mapperFor(LushShippingMethod.class);

  public LushShipment parse(JsonParser jsonParser) throws IOException {
    LushShipment instance = new LushShipment();
    // A fresh parser has no current token yet, so it is advanced once. A parser that a caller has
    // already placed on the object, as for a nested value, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, JSON null included, yields null. skipChildren steps over an array
    // value so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past an object or array value that parseField left unread, so the next nextToken
      // lands on a key. After a scalar value, or a nested object already read to its END_OBJECT,
      // it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(LushShipment instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_fromStoreId".equals(fieldName)) {
      instance.setFromStoreId(jsonParser.getValueAsString(null));
    } else if ("c_shipmentType".equals(fieldName)) {
      instance.setShipmentType(jsonParser.getValueAsString(null));
    } else if ("shipping_method".equals(fieldName)) {
      // Assigned straight to the field. A non-object value makes the nested parse return null, so
      // the shipping method becomes null.
      instance.mShippingMethod = COM_CYVEVEX_MODEL_LUSHSHIPPINGMETHOD__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(LushShipment object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getFromStoreId() != null) {
      jsonGenerator.writeStringField("c_fromStoreId", object.getFromStoreId());
    }
    if (object.getShipmentType() != null) {
      jsonGenerator.writeStringField("c_shipmentType", object.getShipmentType());
    }
    if (object.getShippingMethod() != null) {
      jsonGenerator.writeFieldName("shipping_method");
      // true here because the shipping method is its own nested object and needs its own braces.
      COM_CYVEVEX_MODEL_LUSHSHIPPINGMETHOD__JSONOBJECTMAPPER.serialize(object.getShippingMethod(), jsonGenerator, true);
    }
    // false keeps the Shipment mapper from opening or closing a second object, so its keys join
    // this one after the three above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
