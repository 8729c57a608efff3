/*
 * Converts between JSON objects and Store instances with Jackson streaming under LoganSquare's
 * JsonMapper. parse checks for an object start. Then, for each key, it advances to the value, lets
 * parseField assign the matching Store field, and skips any nested structure left unread.
 * serialize writes through the getters. It leaves out null strings but always writes the three
 * numeric fields distance, latitude and longitude.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Store$$JsonObjectMapper extends JsonMapper<Store> {
  @Override
  public Store parse(JsonParser jsonParser) throws IOException {
    Store instance = new Store();
    // Advances a fresh parser onto its first token, so this works both at the top level and when
    // an outer mapper has already positioned it on START_OBJECT.
    if (jsonParser.getCurrentToken() == null){
      jsonParser.nextToken();
    }
    // Any non-object value, such as JSON null, is skipped and yields null instead of an empty
    // Store.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField returns, this skips the rest of any object or array value so the loop
      // resumes at the next field name. It does nothing for scalars.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Store instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys not listed below are ignored. A repeated key overwrites the earlier value.
    if ("address1".equals(fieldName)) {
      instance.mAddress1 = jsonParser.getValueAsString(null);
    } else if ("address2".equals(fieldName)) {
      instance.mAddress2 = jsonParser.getValueAsString(null);
    } else if ("city".equals(fieldName)) {
      instance.mCity = jsonParser.getValueAsString(null);
    } else if ("country_code".equals(fieldName)) {
      instance.mCountryCode = jsonParser.getValueAsString(null);
    } else if ("distance".equals(fieldName)) {
      // getValueAsDouble coerces its input: the string "12.5" becomes 12.5, and null or
      // non-numeric text gives 0.0. A missing distance therefore looks the same as a distance of
      // zero.
      instance.mDistance = jsonParser.getValueAsDouble();
    } else if ("distance_unit".equals(fieldName)) {
      instance.mDistanceUnit = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      instance.mEmail = jsonParser.getValueAsString(null);
    } else if ("fax".equals(fieldName)) {
      instance.mFax = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.mImage = jsonParser.getValueAsString(null);
    } else if ("inventory_id".equals(fieldName)) {
      instance.mInventoryId = jsonParser.getValueAsString(null);
    } else if ("latitude".equals(fieldName)) {
      // Latitude and longitude get the same coercion, so a store without coordinates ends up at
      // 0.0, 0.0 rather than being marked as absent.
      instance.mLatitude = jsonParser.getValueAsDouble();
    } else if ("longitude".equals(fieldName)) {
      instance.mLongitude = jsonParser.getValueAsDouble();
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    } else if ("phone".equals(fieldName)) {
      instance.mPhone = jsonParser.getValueAsString(null);
    } else if ("postal_code".equals(fieldName)) {
      instance.mPostalCode = jsonParser.getValueAsString(null);
    } else if ("state_code".equals(fieldName)) {
      instance.mStateCode = jsonParser.getValueAsString(null);
    } else if ("store_events".equals(fieldName)) {
      // These are held as single strings. If the JSON sends an object or array here,
      // getValueAsString returns null and the loop in parse skips the structure.
      instance.mStoreEvents = jsonParser.getValueAsString(null);
    } else if ("store_hours".equals(fieldName)) {
      instance.mStoreHours = jsonParser.getValueAsString(null);
    }
  }

  /**
   * Passing false for writeStartAndEnd lets an enclosing mapper place these fields inside an
   * object it has already opened.
   */
  @Override
  public void serialize(Store object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings leave their key out entirely. Since parseField leaves absent keys null, a round
    // trip keeps them null.
    if (object.getAddress1() != null) {
      jsonGenerator.writeStringField("address1", object.getAddress1());
    }
    if (object.getAddress2() != null) {
      jsonGenerator.writeStringField("address2", object.getAddress2());
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    if (object.getCountryCode() != null) {
      jsonGenerator.writeStringField("country_code", object.getCountryCode());
    }
    // A primitive double has no null state, so it is always written and an unset distance goes out
    // as 0.0.
    jsonGenerator.writeNumberField("distance", object.getDistance());
    if (object.getDistanceUnit() != null) {
      jsonGenerator.writeStringField("distance_unit", object.getDistanceUnit());
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getFax() != null) {
      jsonGenerator.writeStringField("fax", object.getFax());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getImage() != null) {
      jsonGenerator.writeStringField("image", object.getImage());
    }
    if (object.getInventoryId() != null) {
      jsonGenerator.writeStringField("inventory_id", object.getInventoryId());
    }
    // Coordinates are likewise always written, which means a store parsed without them is
    // serialized back with 0.0 for both.
    jsonGenerator.writeNumberField("latitude", object.getLatitude());
    jsonGenerator.writeNumberField("longitude", object.getLongitude());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPhone() != null) {
      jsonGenerator.writeStringField("phone", object.getPhone());
    }
    if (object.getPostalCode() != null) {
      jsonGenerator.writeStringField("postal_code", object.getPostalCode());
    }
    if (object.getStateCode() != null) {
      jsonGenerator.writeStringField("state_code", object.getStateCode());
    }
    if (object.getStoreEvents() != null) {
      jsonGenerator.writeStringField("store_events", object.getStoreEvents());
    }
    if (object.getStoreHours() != null) {
      jsonGenerator.writeStringField("store_hours", object.getStoreHours());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
