/*
 * Converts ProductListEvent objects to and from JSON as a LoganSquare mapper over the Jackson
 * streaming API. parse walks one JSON object field by field, and parseField assigns the matching
 * event field. The date goes through LoganSquare's Date type converter, which both directions
 * share. serialize writes each non-null field, so a value that is absent or null stays absent.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.Date;

public final class ProductListEvent$$JsonObjectMapper extends JsonMapper<ProductListEvent> {
  /**
   * This field is filled on first use by getjava_util_Date_type_converter and reused after that.
   */
  private static TypeConverter<Date> java_util_Date_type_converter;

  /**
   * Tokens are handled the same way as in the ProductList mapper. A non-object value, including
   * JSON null, is skipped and yields null, and unknown fields are skipped by skipChildren.
   */
  public ProductListEvent parse(JsonParser jsonParser) throws IOException {
    ProductListEvent instance = new ProductListEvent();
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

  public void parseField(ProductListEvent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("city".equals(fieldName)) {
      instance.mCity = jsonParser.getValueAsString(null);
    } else if ("country".equals(fieldName)) {
      instance.mCountry = jsonParser.getValueAsString(null);
    } else if ("date".equals(fieldName)) {
      // The converter reads the date from the current value token, using whatever text format
      // LoganSquare has registered for Date.
      instance.mDate = getjava_util_Date_type_converter().parse(jsonParser);
    } else if ("state".equals(fieldName)) {
      instance.mState = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.mType = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(ProductListEvent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    if (object.getCountry() != null) {
      jsonGenerator.writeStringField("country", object.getCountry());
    }
    if (object.getDate() != null) {
      // The converter writes both the field name and the value; passing true asks it to include
      // the name.
      getjava_util_Date_type_converter().serialize(object.getDate(), "date", true, jsonGenerator);
    }
    if (object.getState() != null) {
      jsonGenerator.writeStringField("state", object.getState());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Looks up the converter only when a date is first parsed or written, not when the class loads.
   */
  private static final TypeConverter<Date> getjava_util_Date_type_converter() {
    if (java_util_Date_type_converter == null) {
      java_util_Date_type_converter = LoganSquare.typeConverterFor(Date.class);
    }
    return java_util_Date_type_converter;
  }
}
