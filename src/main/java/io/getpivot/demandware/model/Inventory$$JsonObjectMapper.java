/*
 * Converts between JSON objects and Inventory, covering two numbers, three flags, an id string and
 * an in-stock date. parse walks the object's fields and passes each to parseField, which sets the
 * matching protected field; the date goes through the Date type converter LoganSquare supplies,
 * fetched on first use and kept in a static field.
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

public final class Inventory$$JsonObjectMapper extends JsonMapper<Inventory> {
  /**
   * Null until getDateTypeConverter first runs.
   */
  private static TypeConverter<Date> dateTypeConverter = null;

  public Inventory parse(JsonParser jsonParser) throws IOException {
    Inventory instance = new Inventory();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, advances to its value, and skipChildren afterwards passes over
    // any object or array value so the loop resumes at the next name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(Inventory instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ats".equals(fieldName)) {
      // getValueAsDouble returns 0.0 for a value it cannot convert, such as null or an object, so
      // "ats": null reads as 0.0.
      instance.mAts = jsonParser.getValueAsDouble();
    } else if ("backorderable".equals(fieldName)) {
      // getValueAsBoolean gives false for null or unconvertible values, so a null flag ends the
      // same as a missing one.
      instance.mBackorderable = jsonParser.getValueAsBoolean();
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("in_stock_date".equals(fieldName)) {
      instance.mInStockDate = getDateTypeConverter().parse(jsonParser);
    } else if ("orderable".equals(fieldName)) {
      instance.mOrderable = jsonParser.getValueAsBoolean();
    } else if ("preorderable".equals(fieldName)) {
      instance.mPreorderable = jsonParser.getValueAsBoolean();
    } else if ("stock_level".equals(fieldName)) {
      instance.mStockLevel = jsonParser.getValueAsDouble();
    }
  }

  public void serialize(Inventory object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Numbers and flags are always written, even when their keys were absent on input: an object
    // with no "stock_level" parses to 0.0 and is written back as "stock_level": 0.0.
    jsonGenerator.writeNumberField("ats", object.getAts());
    jsonGenerator.writeBooleanField("backorderable", object.isBackorderable());
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getInStockDate() != null) {
      // The true argument makes the converter write the "in_stock_date" key before the value.
      getDateTypeConverter().serialize(object.getInStockDate(), "in_stock_date", true, jsonGenerator);
    }
    jsonGenerator.writeBooleanField("orderable", object.isOrderable());
    jsonGenerator.writeBooleanField("preorderable", object.isPreorderable());
    jsonGenerator.writeNumberField("stock_level", object.getStockLevel());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Looks up the converter lazily, so LoganSquare is asked only when a date is first parsed or
   * written.
   */
  private static final TypeConverter<Date> getDateTypeConverter() {
    if (dateTypeConverter == null) {
      dateTypeConverter = LoganSquare.typeConverterFor(Date.class);
    }
    return dateTypeConverter;
  }
}
