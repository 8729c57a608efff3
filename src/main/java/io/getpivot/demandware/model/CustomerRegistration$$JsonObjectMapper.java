/*
 * Converts a CustomerRegistration to and from a JSON object with the Jackson streaming API,
 * holding a customer object under "customer" and a string under "password". parse puts the parser
 * on an object and hands each field's value to parseField, which fills the instance and passes the
 * nested customer to a Customer mapper fetched once from LoganSquare; serialize writes the same
 * two keys back and leaves out any null member.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomerRegistration$$JsonObjectMapper extends JsonMapper<CustomerRegistration> {
  private static final JsonMapper<io.getpivot.demandware.model.Customer> IO_GETPIVOT_DEMANDWARE_MODEL_CUSTOMER__JSONOBJECTMAPPER = LoganSquare.mapperFor(io.getpivot.demandware.model.Customer.class);

  public CustomerRegistration parse(JsonParser jp) throws IOException {
    CustomerRegistration instance = new CustomerRegistration();
    if (jp.getCurrentToken() == null) jp.nextToken();
    // A JSON null, array or scalar in place of the object makes parse return null rather than an
    // empty instance; skipChildren moves past an array so the caller's parser stays in step.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) { jp.skipChildren(); return null;}
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  public void parseField(CustomerRegistration instance, String fieldName, JsonParser jp) throws IOException {
    if ("customer".equals(fieldName)) {
      instance.mCustomer = IO_GETPIVOT_DEMANDWARE_MODEL_CUSTOMER__JSONOBJECTMAPPER.parse(jp);
    } else if ("password".equals(fieldName)) {
      instance.mPassword = jp.getValueAsString(null);
    }
  }

  public void serialize(CustomerRegistration object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.mCustomer != null) {
      jgen.writeFieldName("customer");
      IO_GETPIVOT_DEMANDWARE_MODEL_CUSTOMER__JSONOBJECTMAPPER.serialize(object.mCustomer, jgen, true);
    }
    String lMPassword = object.mPassword;
    if (lMPassword != null) {
      jgen.writeStringField("password", lMPassword);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
