/*
 * Reads and writes LushCustomerPaymentInstrumentResult JSON, with its own "data" list of
 * LushCustomerPaymentInstrument so each element keeps its gift card fields. parseField handles
 * "data" by running the element mapper once per array item and passes every other key to the
 * CustomerPaymentInstrumentResult mapper. serialize writes "data" first and then the parent's
 * keys, all inside the same object.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.api.result.CustomerPaymentInstrumentResult;

import java.io.IOException;
import java.util.ArrayList;

public final class LushCustomerPaymentInstrumentResult$$JsonObjectMapper extends JsonMapper<LushCustomerPaymentInstrumentResult> {
  private static final JsonMapper<CustomerPaymentInstrumentResult> parentObjectMapper = LoganSquare.mapperFor(CustomerPaymentInstrumentResult.class);
  /**
   * This is the element mapper for "data". It in turn passes inherited instrument fields to the
   * CustomerPaymentInstrument mapper.
   */
  private static final JsonMapper<LushCustomerPaymentInstrument> instrument = LoganSquare.mapperFor(LushCustomerPaymentInstrument.class);

  public LushCustomerPaymentInstrumentResult parse(JsonParser jsonParser) throws IOException {
    LushCustomerPaymentInstrumentResult instance = new LushCustomerPaymentInstrumentResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass handles one key: step to the value, parse it, then skip any nested content still
    // unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(LushCustomerPaymentInstrumentResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Only an array is read. Any other value, including JSON null, sets mData to null rather
      // than keeping an earlier list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LushCustomerPaymentInstrument> collection1 = new ArrayList<LushCustomerPaymentInstrument>();
        // Each nextToken moves onto the next element's first token, where instrument.parse expects
        // to start. Non-object elements give null entries, so [{...}, 5] yields one instance and
        // one null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(instrument.parse(jsonParser));
        }
        // A JSON [] gives an empty list, not null.
        instance.mData = collection1;
      } else {
        instance.mData = null;
      }
    }
    else {parentObjectMapper.parseField(instance, fieldName, jsonParser);}
  }

  public void serialize(LushCustomerPaymentInstrumentResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    ArrayList<LushCustomerPaymentInstrument> lushCustomerPaymentInstruments = object.getData();
    if (lushCustomerPaymentInstruments != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();

      for (LushCustomerPaymentInstrument element : lushCustomerPaymentInstruments) {
        // Null elements are dropped from the output, so a three-item list holding one null writes
        // two objects.
        if (element != null) {
          instrument.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false keeps the parent's keys inside this same object, after "data".
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
