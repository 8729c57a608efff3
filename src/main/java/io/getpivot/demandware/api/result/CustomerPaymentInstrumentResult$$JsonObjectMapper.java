/*
 * Converts between JSON and CustomerPaymentInstrumentResult using Jackson's streaming parser and
 * generator through LoganSquare. parse walks the top-level object one key at a time and hands each
 * value to parseField, which fills count, total and the data list. Each list element goes through
 * the payment-instrument mapper held in a static field. serialize does the reverse, writing count,
 * data and total in that order.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.CustomerPaymentInstrument;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CustomerPaymentInstrumentResult$$JsonObjectMapper extends JsonMapper<CustomerPaymentInstrumentResult> {
  /**
   * Looked up once when the class loads and shared by parse and serialize, so list elements are
   * read and written by the same mapping.
   */
  private static final JsonMapper<CustomerPaymentInstrument> IO_GETPIVOT_DEMANDWARE_MODEL_CUSTOMERPAYMENTINSTRUMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(CustomerPaymentInstrument.class);

  @Override
  public CustomerPaymentInstrumentResult parse(JsonParser jsonParser) throws IOException {
    CustomerPaymentInstrumentResult instance = new CustomerPaymentInstrumentResult();
    // A fresh parser has no current token yet, so it is advanced once onto the first token; a
    // parser already inside a larger document is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped whole and gives
    // null instead of an empty result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an unread nested object or array so the next nextToken lands on the following field
      // name, for example the whole value of an unknown key like "extra":{...}; after a fully read
      // array the parser is on END_ARRAY and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomerPaymentInstrumentResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      // getValueAsInt falls back to 0, so a null or non-numeric count becomes 0.
      instance.mCount = jsonParser.getValueAsInt();
    } else if ("data".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CustomerPaymentInstrument> list = new ArrayList<CustomerPaymentInstrument>();
        // Every element is passed to the element mapper and whatever it returns is appended, so
        // the list has one entry per array element.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CustomerPaymentInstrument item = IO_GETPIVOT_DEMANDWARE_MODEL_CUSTOMERPAYMENTINSTRUMENT__JSONOBJECTMAPPER.parse(jsonParser);

          list.add(item);
        }
        instance.mData = list;
      } else {
        // A non-array value such as null clears the list.
        instance.mData = null;
      }
    } else if ("total".equals(fieldName)) {
      instance.mTotal = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(CustomerPaymentInstrumentResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, only the fields are written, so a caller can place them inside an object it has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("count", object.getCount());
    List<CustomerPaymentInstrument> lslist = object.mData;
    // A null list is left out entirely, while count and total are always written, even when 0;
    // null elements are dropped, so a list holding a, null, b is written as a two-element array.
    if (lslist != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (CustomerPaymentInstrument lsElement : lslist) {
        if (lsElement != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_CUSTOMERPAYMENTINSTRUMENT__JSONOBJECTMAPPER.serialize(lsElement,jsonGenerator,true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("total", object.getTotal());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
