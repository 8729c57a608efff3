/*
 * Converts between JSON and ShippingMethod with Jackson's streaming API. parse requires an object
 * and passes each value to parseField, which sets the fields for known keys and ignores all
 * others. Price is a nullable Double, so a JSON null stays null after parsing and is left out
 * again when serializing. Shipping promotions are read and written through a shared
 * ShippingPromotion mapper.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ShippingMethod$$JsonObjectMapper extends JsonMapper<ShippingMethod> {
  private static final JsonMapper<ShippingPromotion> IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGPROMOTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(ShippingPromotion.class);

  @Override
  public ShippingMethod parse(JsonParser jp) throws IOException {
    ShippingMethod instance = new ShippingMethod();
    // A fresh parser is advanced once onto its first token; a non-object token then returns null
    // after skipping any nested structure.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips the unread body of an unknown key's object or array so the loop stays on field
      // names.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ShippingMethod instance, String fieldName, JsonParser jp) throws IOException {
    if ("description".equals(fieldName)) {
      instance.mDescription = jp.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.mId = jp.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.mName = jp.getValueAsString(null);
    } else if ("price".equals(fieldName)) {
      // A JSON null leaves price null instead of 0.0; other values go through getValueAsDouble, so
      // 12.5 or "12.5" give 12.5 and unreadable text gives 0.0.
      instance.mPrice = jp.getCurrentToken() != JsonToken.VALUE_NULL ? (double) jp.getValueAsDouble() : null;
    } else if ("shipping_promotions".equals(fieldName)) {
      // A non-array value, including null, clears the list; otherwise every parsed element is
      // appended in order.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<ShippingPromotion> collection1 = new java.util.ArrayList<ShippingPromotion>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          ShippingPromotion item1 = IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGPROMOTION__JSONOBJECTMAPPER.parse(jp);
          collection1.add(item1);
        }
        instance.mShippingPromotions = collection1;
      } else {
        instance.mShippingPromotions = null;
      }
    }
  }

  @Override
  public void serialize(ShippingMethod object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getDescription() != null) {
      jgen.writeStringField("description", object.getDescription());
    }
    if (object.getId() != null) {
      jgen.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jgen.writeStringField("name", object.getName());
    }
    // The field is read directly because the model has no price getter; the null check keeps
    // unboxing from throwing.
    if (object.mPrice != null) {
      jgen.writeNumberField("price", object.mPrice);
    }
    if (object.getShippingPromotions() != null) {
      jgen.writeFieldName("shipping_promotions");
      jgen.writeStartArray();
      for (ShippingPromotion element : object.getShippingPromotions()) {
        // Null list entries are skipped, so they are not written to the JSON array.
        if (element != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGPROMOTION__JSONOBJECTMAPPER.serialize(element, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
