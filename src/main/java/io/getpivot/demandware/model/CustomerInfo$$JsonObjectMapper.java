/*
 * Reads and writes CustomerInfo as a JSON object with Jackson streaming calls. parse advances
 * through each field and hands it to parseField. parseField stores customer_id, customer_name and
 * customer_no straight into the protected fields, since CustomerInfo has no setters for them, and
 * stores email through setEmail; it skips other keys. serialize writes only the non-null values
 * under the same keys.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomerInfo$$JsonObjectMapper extends JsonMapper<CustomerInfo> {
  @Override
  public CustomerInfo parse(JsonParser jsonParser) throws IOException {
    CustomerInfo instance = new CustomerInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null, returns null after any array is skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of an unrecognised field when it is an object or array, so the loop
      // resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomerInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("customer_id".equals(fieldName)) {
      instance.mCustomerId = jsonParser.getValueAsString(null);
    } else if ("customer_name".equals(fieldName)) {
      instance.mCustomerName = jsonParser.getValueAsString(null);
    } else if ("customer_no".equals(fieldName)) {
      instance.mCustomerNo = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CustomerInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller put these fields inside an object it has already started.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCustomerId() != null) {
      jsonGenerator.writeStringField("customer_id", object.getCustomerId());
    }
    if (object.getCustomerName() != null) {
      jsonGenerator.writeStringField("customer_name", object.getCustomerName());
    }
    if (object.getCustomerNo() != null) {
      jsonGenerator.writeStringField("customer_no", object.getCustomerNo());
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
