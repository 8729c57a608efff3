/*
 * Converts PivotShippingMethod to and from JSON through the streaming parser and generator,
 * writing the object's fields directly. The parse method walks the object's fields and hands each
 * name and value to parseField. Any nested promotion objects go to the ShippingPromotion mapper,
 * which is held in a static field. The serialize method does the reverse, and a field that is null
 * is left out, not written as a JSON null.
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

public final class PivotShippingMethod$$JsonObjectMapper extends JsonMapper<PivotShippingMethod> {
  /**
   * Looked up once when the class loads and shared by both parse and serialize, so each promotion
   * element uses the same mapper.
   */
  private static final JsonMapper<ShippingPromotion> IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGPROMOTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(ShippingPromotion.class);

  @Override
  public PivotShippingMethod parse(JsonParser jsonParser) throws IOException {
    PivotShippingMethod instance = new PivotShippingMethod();
    // A parser that has not yet been advanced has no current token, so it is moved onto the first
    // token before the type check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or an array, is skipped whole and the
    // method returns null, not an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which is where parseField expects the parser to
      // sit.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For a known field the parser already rests on a scalar or a closing token, so this does
      // nothing. For an unknown field whose value is an object or array, it skips that whole value
      // so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PivotShippingMethod instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.mDescription = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    } else if ("price".equals(fieldName)) {
      // Price goes through the setter, while the other strings are assigned to the fields
      // directly.
      instance.setPrice(jsonParser.getValueAsString(null));
    } else if ("shipping_promotions".equals(fieldName)) {
      // A value that is not an array, including JSON null, clears the list to null, not to an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ShippingPromotion> list = new ArrayList<ShippingPromotion>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed on its own start token. An element that is not an object comes
          // back as null and is still added, so the list can hold nulls.
          ShippingPromotion item = IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGPROMOTION__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.mShippingPromotions = list;
      }
      else {
        instance.mShippingPromotions = null;
      }
    }
  }

  @Override
  public void serialize(PivotShippingMethod object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are omitted, so parsing the output leaves those fields null again.
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPrice() != null) {
      jsonGenerator.writeStringField("price", object.getPrice());
    }
    List<ShippingPromotion> lslist = object.getShippingPromotions();
    if (lslist != null) {
      jsonGenerator.writeFieldName("shipping_promotions");
      jsonGenerator.writeStartArray();
      for (ShippingPromotion lsitem : lslist) {
        // Null entries are dropped. A list of three items with one null is written as a
        // two-element array.
        if (lsitem != null) {
        IO_GETPIVOT_DEMANDWARE_MODEL_SHIPPINGPROMOTION__JSONOBJECTMAPPER.serialize(lsitem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
