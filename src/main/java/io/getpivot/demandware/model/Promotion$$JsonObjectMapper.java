/*
 * Converts Promotion objects to and from JSON with Jackson's streaming API. parse walks the fields
 * of one object and passes each to parseField, which sets strings directly and hands end_date and
 * start_date to a Date converter. serialize writes only non-null values and routes the dates
 * through that same converter. The converter is shared static state, looked up from LoganSquare on
 * first use and reused by every later parse and serialize call.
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

public final class Promotion$$JsonObjectMapper extends JsonMapper<Promotion> {
  /**
   * Stays null until the first date field is read or written, so it should be reached only through
   * its getter.
   */
  private static TypeConverter<Date> java_util_Date_type_converter;
  
  @Override
  public Promotion parse(JsonParser jsonParser) throws IOException {
    Promotion instance = new Promotion();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null, is skipped and produces null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the body of any unrecognised object or array field, so parsing continues at the next
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Promotion instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("callout_msg".equals(fieldName)) {
      instance.mCalloutMsg = jsonParser.getValueAsString(null);
    } else if ("currency".equals(fieldName)) {
      instance.mCurrency = jsonParser.getValueAsString(null);
    } else if ("details".equals(fieldName)) {
      instance.mDetails = jsonParser.getValueAsString(null);
    } else if ("discounted_products_link".equals(fieldName)) {
      instance.mDiscountedProductsLink = jsonParser.getValueAsString(null);
    } else if ("end_date".equals(fieldName)) {
      // The converter reads the current token itself, so the accepted JSON form of the date is
      // whatever the registered Date converter handles.
      instance.mEndDate = getjava_util_Date_type_converter().parse(jsonParser);
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.mImage = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    } else if ("start_date".equals(fieldName)) {
      instance.mStartDate = getjava_util_Date_type_converter().parse(jsonParser);
    }
  }

  @Override
  public void serialize(Promotion object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out of the output, so a round trip through JSON keeps them null.
    if (object.getCalloutMsg() != null) {
      jsonGenerator.writeStringField("callout_msg", object.getCalloutMsg());
    }
    if (object.getCurrency() != null) {
      jsonGenerator.writeStringField("currency", object.getCurrency());
    }
    if (object.getDetails() != null) {
      jsonGenerator.writeStringField("details", object.getDetails());
    }
    if (object.getDiscountedProductsLink() != null) {
      jsonGenerator.writeStringField("discounted_products_link", object.getDiscountedProductsLink());
    }
    if (object.getEndDate() != null) {
      // Passing the field name with the flag set to true lets the converter write both the name
      // and the value, so the name is not written here first.
      getjava_util_Date_type_converter().serialize(object.getEndDate(), "end_date", true, jsonGenerator);
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getImage() != null) {
      jsonGenerator.writeStringField("image", object.getImage());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getStartDate() != null) {
      getjava_util_Date_type_converter().serialize(object.getStartDate(), "start_date", true, jsonGenerator);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  // Looked up lazily from the converters registered with LoganSquare.
  private static final TypeConverter<Date> getjava_util_Date_type_converter() {
    if (java_util_Date_type_converter == null) {
      java_util_Date_type_converter = LoganSquare.typeConverterFor(Date.class);
    }
    return java_util_Date_type_converter;
  }
}
