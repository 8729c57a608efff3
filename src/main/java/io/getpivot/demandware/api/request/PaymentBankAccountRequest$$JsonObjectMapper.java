/*
 * Converts PaymentBankAccountRequest objects to and from JSON for LoganSquare. parse reads the
 * four string fields straight into the protected fields and skips unknown names, and serialize
 * writes back each field that is non-null.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PaymentBankAccountRequest$$JsonObjectMapper extends JsonMapper<PaymentBankAccountRequest> {
  public PaymentBankAccountRequest parse(JsonParser jsonParser) throws IOException {
    PaymentBankAccountRequest instance = new PaymentBankAccountRequest();
    // The parser is advanced when it has not been started yet; a nested parse already sits on the
    // value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as JSON null, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards any object or array left unread by parseField, so structured values under
      // unrecognized names do not break the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(PaymentBankAccountRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("drivers_license".equals(fieldName)) {
      // getValueAsString returns null for a JSON null and the text of other scalars, so a JSON
      // number such as 12345 is stored as the string "12345".
      instance.mDriversLicense = jsonParser.getValueAsString(null);
    } else if ("drivers_license_state_code".equals(fieldName)) {
      instance.mDriversLicenseStateCode = jsonParser.getValueAsString(null);
    } else if ("holder".equals(fieldName)) {
      instance.mHolder = jsonParser.getValueAsString(null);
    } else if ("number".equals(fieldName)) {
      instance.mNumber = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(PaymentBankAccountRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted entirely instead of being written as JSON null.
    if (object.mDriversLicense != null) {
      jsonGenerator.writeStringField("drivers_license", object.mDriversLicense);
    }
    if (object.mDriversLicenseStateCode != null) {
      jsonGenerator.writeStringField("drivers_license_state_code", object.mDriversLicenseStateCode);
    }
    if (object.mHolder != null) {
      jsonGenerator.writeStringField("holder", object.mHolder);
    }
    if (object.mNumber != null) {
      jsonGenerator.writeStringField("number", object.mNumber);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
